/*
 * Stand-in for Realm Java (io.realm:realm-android, not served by any registry): a reference to
 * one row of an in-memory Table. A setter puts a changed copy of the row in the table's slot.
 */
package io.realm.internal;

/**
 * This row keeps its own cell array and, on each set, puts a changed copy into the table. Realm's
 * Row reads and writes the native table in place.
 */
public class Row {

    private final Table table;
    private Object[] cells;

    public Row(Table table, Object[] cells) {
        this.table = table;
        this.cells = cells;
    }

    public Table getTable() {
        return table;
    }

    /** The row's position in the given table (the same table or a later copy of it). */
    public long indexIn(Table other) {
        return other.indexOf(cells);
    }

    public long getIndex() {
        return table.indexOf(cells);
    }

    public boolean isAttached() {
        return getIndex() != Table.NO_MATCH;
    }

    public Object get(long columnIndex) {
        return cells[(int) columnIndex];
    }

    public String getString(long columnIndex) {
        return (String) cells[(int) columnIndex];
    }

    public long getLong(long columnIndex) {
        return ((Number) cells[(int) columnIndex]).longValue();
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) cells[(int) columnIndex];
    }

    public void setString(long columnIndex, String value) {
        set(columnIndex, value);
    }

    public void setLong(long columnIndex, long value) {
        set(columnIndex, value);
    }

    public void setBoolean(long columnIndex, boolean value) {
        set(columnIndex, value);
    }

    public void setNull(long columnIndex) {
        if (!table.isColumnNullable(columnIndex)) {
            throw new IllegalArgumentException(
                    "Column '" + table.getColumnName(columnIndex) + "' is not nullable.");
        }
        set(columnIndex, null);
    }

    private void set(long columnIndex, Object value) {
        long rowIndex = getIndex();
        if (rowIndex == Table.NO_MATCH) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        Object[] changed = cells.clone();
        changed[(int) columnIndex] = value;
        table.setRow(rowIndex, changed);
        cells = changed;
    }
}
