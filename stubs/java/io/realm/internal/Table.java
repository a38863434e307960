/*
 * Stand-in for Realm Java (io.realm:realm-android, not served by any registry): one in-memory
 * table. A row is an Object[] of cells (INTEGER cells are Long). Rows are never changed in place:
 * a write puts a new array in the row's slot, so a copy of the table made for a write transaction
 * can share the arrays of the committed one.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Schema and rows here are plain Java lists, and a writable flag allows or refuses writes. Realm's
 * Table is a handle on a table held in native storage.
 */
public class Table {

    public static final long NO_MATCH = -1;
    public static final long NO_PRIMARY_KEY = -2;

    private final String name;
    private final List<String> columnNames = new ArrayList<>();
    private final List<ColumnType> columnTypes = new ArrayList<>();
    private final List<Boolean> columnNullable = new ArrayList<>();
    private final Set<Long> searchIndices = new HashSet<>();
    private final List<Object[]> rows = new ArrayList<>();
    private long primaryKey = NO_PRIMARY_KEY;
    private boolean writable = true;

    public Table(String name) {
        this.name = name;
    }

    /**
     * Copy with the same schema and the same row arrays.
     */
    public Table copy(boolean writable) {
        Table copy = new Table(name);
        copy.columnNames.addAll(columnNames);
        copy.columnTypes.addAll(columnTypes);
        copy.columnNullable.addAll(columnNullable);
        copy.searchIndices.addAll(searchIndices);
        copy.rows.addAll(rows);
        copy.primaryKey = primaryKey;
        copy.writable = writable;
        return copy;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
    }

    public String getName() {
        return name;
    }

    public long addColumn(ColumnType type, String columnName, boolean isNullable) {
        columnNames.add(columnName);
        columnTypes.add(type);
        columnNullable.add(isNullable);
        for (int i = 0; i < rows.size(); i++) {
            Object[] cells = java.util.Arrays.copyOf(rows.get(i), columnNames.size());
            cells[cells.length - 1] = defaultValue(cells.length - 1);
            rows.set(i, cells);
        }
        return columnNames.size() - 1;
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public boolean isColumnNullable(long columnIndex) {
        return columnNullable.get((int) columnIndex);
    }

    public void addSearchIndex(long columnIndex) {
        searchIndices.add(columnIndex);
    }

    public boolean hasSearchIndex(long columnIndex) {
        return searchIndices.contains(columnIndex);
    }

    public void setPrimaryKey(String columnName) {
        primaryKey = getColumnIndex(columnName);
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public boolean hasPrimaryKey() {
        return primaryKey >= 0;
    }

    public long size() {
        return rows.size();
    }

    /**
     * The value a new row holds in the column: null if nullable, else 0, false or "".
     */
    public Object defaultValue(long columnIndex) {
        if (isColumnNullable(columnIndex)) {
            return null;
        }
        switch (getColumnType(columnIndex)) {
            case INTEGER: return 0L;
            case BOOLEAN: return Boolean.FALSE;
            case FLOAT: return 0f;
            case DOUBLE: return 0d;
            case STRING: return "";
            case BINARY: return new byte[0];
            default: return new java.util.Date(0);
        }
    }

    public Object[] newCells() {
        Object[] cells = new Object[columnNames.size()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = defaultValue(i);
        }
        return cells;
    }

    public Object[] getCells(long rowIndex) {
        return rows.get((int) rowIndex);
    }

    public Row getUncheckedRow(long rowIndex) {
        return new Row(this, rows.get((int) rowIndex));
    }

    /** Index of the first row whose cell equals value, or NO_MATCH. */
    public long findFirst(long columnIndex, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            if (Objects.equals(rows.get(i)[(int) columnIndex], value)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    /** Index of this very row array (by identity), or NO_MATCH. */
    public long indexOf(Object[] cells) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == cells) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public long addRow(Object[] cells) {
        checkWritable();
        rows.add(cells);
        return rows.size() - 1;
    }

    public void setRow(long rowIndex, Object[] cells) {
        checkWritable();
        rows.set((int) rowIndex, cells);
    }

    public void removeRow(long rowIndex) {
        checkWritable();
        rows.remove((int) rowIndex);
    }

    private void checkWritable() {
        if (!writable) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }
}
