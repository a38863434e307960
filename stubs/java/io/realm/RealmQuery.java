/*
 * Stand-in for Realm Java (io.realm:realm-android, not served by any registry): equality queries
 * on one model class, matched against the columns named after the model's fields.
 */
package io.realm;

import io.realm.internal.ColumnType;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, ColumnType.STRING, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, ColumnType.INTEGER, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, ColumnType.INTEGER, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, ColumnType.BOOLEAN, value);
    }

    /** First matching object, or null. */
    public E findFirst() {
        List<E> found = find(true);
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        // The results are fixed when findAll runs; real RealmResults are live and reflect later
        // commits.
        return new RealmResults<>(realm, find(false));
    }

    private RealmQuery<E> condition(String fieldName, ColumnType type, Object value) {
        realm.checkIfValid();
        Table table = realm.table(clazz);
        // Only plain field names resolve here; real Realm also accepts dotted paths through linked
        // objects.
        long column = table.getColumnIndex(fieldName);
        if (column == Table.NO_MATCH) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        if (table.getColumnType(column) != type) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + type + ", expected " + table.getColumnType(column) + ".");
        }
        fieldNames.add(fieldName);
        values.add(RealmStore.toCell(value));
        return this;
    }

    /** Copies of the matching rows, in table order. */
    private List<E> find(boolean firstOnly) {
        realm.checkIfValid();
        Table table = realm.table(clazz);
        long[] columns = new long[fieldNames.size()];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = table.getColumnIndex(fieldNames.get(i));
        }
        List<E> found = new ArrayList<>();
        for (long row = 0; row < table.size() && !(firstOnly && !found.isEmpty()); row++) {
            Object[] cells = table.getCells(row);
            boolean match = true;
            for (int i = 0; i < columns.length && match; i++) {
                match = Objects.equals(cells[(int) columns[i]], values.get(i));
            }
            if (match) {
                found.add(realm.managedCopy(clazz, table, cells));
            }
        }
        return found;
    }
}
