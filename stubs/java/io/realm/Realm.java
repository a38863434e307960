/*
 * Stand-in for Realm Java (io.realm:realm-android, not served by any registry): an in-memory
 * object store with the Realm 0.8x calls the app makes. Each configuration name has one store
 * for the life of the process. Objects go in and come out as copies; a write transaction works
 * on copies of the tables and publishes them on commit, so cancelTransaction drops its changes
 * and other threads keep reading the last committed data.
 */
package io.realm;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm implements Closeable {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final RealmConfiguration configuration;
    private final RealmStore store;
    /** The tables of the open write transaction, or null. */
    private Map<String, Table> working;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.get(configuration.getRealmFileName());
    }

    /**
     * A new instance is made on every call, where real Realm caches one instance per thread and
     * configuration and counts the references that close releases.
     */
    public static Realm getInstance(Context context) {
        return new Realm(new RealmConfiguration.Builder(context).build());
    }

    /**
     * Deletes every table of the store the configuration names.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Nothing here checks for open instances, and the result is always true; real Realm throws
        // IllegalStateException while the Realm is still open and returns false if its files could
        // not be deleted.
        RealmStore.delete(configuration.getRealmFileName());
        return true;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void beginTransaction() {
        checkIfValid();
        if (working != null || store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Nested transactions are not allowed. "
                    + "Use commitTransaction() after each beginTransaction().");
        }
        store.writeLock.lock();
        working = store.beginWrite();
    }

    public void commitTransaction() {
        checkIfValid();
        if (working == null) {
            throw new IllegalStateException("Not in a write transaction.");
        }
        store.commit(working);
        endTransaction();
    }

    /**
     * Drops every change made since beginTransaction.
     */
    public void cancelTransaction() {
        checkIfValid();
        if (working == null) {
            throw new IllegalStateException("Cannot cancel a non-write transaction.");
        }
        endTransaction();
    }

    /**
     * Closes this instance; an open write transaction is cancelled. The stored data stays.
     */
    @Override
    public void close() {
        if (working != null) {
            endTransaction();
        }
        closed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of the object as a new row; a primary key that is already stored throws.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        // Nothing here checks for a write transaction, which real Realm requires before it adds a
        // row.
        checkIfValid();
        Table table = table(object.getClass());
        Object[] cells = RealmStore.toCells(object, table);
        long primaryKey = table.getPrimaryKey();
        if (primaryKey >= 0 && table.findFirst(primaryKey, cells[(int) primaryKey]) != Table.NO_MATCH) {
            throw new IllegalArgumentException(
                    "Primary key constraint broken. Value already exists: " + cells[(int) primaryKey]);
        }
        table.addRow(cells);
        // The returned object is a copy that remembers its row, so later setter calls leave the
        // store unchanged; real Realm returns the managed object, whose setters write the row.
        return managedCopy(modelClass(object), table, cells);
    }

    /**
     * Stores a copy of the object, replacing the row with the same primary key if there is one.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        Table table = table(object.getClass());
        checkHasPrimaryKey(table, object.getClass());
        // Like copyToRealm, this needs no write transaction here, while real Realm requires one.
        return put(modelClass(object), table, RealmStore.toCells(object, table));
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    /**
     * Creates or updates (by primary key) one object from a JSON object whose keys are field
     * names; fields the JSON does not name keep their stored values (or the defaults of a new row).
     */
    public <E extends RealmObject> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        checkIfValid();
        Table table = table(clazz);
        checkHasPrimaryKey(table, clazz);
        JsonNode node;
        try {
            node = MAPPER.readTree(json);
        } catch (IOException e) {
            throw new IllegalArgumentException("Could not create JSON object from string", e);
        }
        if (node == null || !node.isObject()) {
            throw new IllegalArgumentException("Could not create JSON object from string");
        }
        int primaryKey = (int) table.getPrimaryKey();
        Object[] cells = table.newCells();
        Object key = jsonCell(node, RealmStore.fields(clazz), table.getColumnName(primaryKey));
        if (key != null) {
            long rowIndex = table.findFirst(primaryKey, key);
            if (rowIndex != Table.NO_MATCH) {
                cells = table.getCells(rowIndex).clone();
            }
        }
        for (Field field : RealmStore.fields(clazz)) {
            long column = table.getColumnIndex(field.getName());
            if (column != Table.NO_MATCH && node.has(field.getName())) {
                Object value = jsonCell(node, RealmStore.fields(clazz), field.getName());
                if (value == null && !table.isColumnNullable(column)) {
                    throw new IllegalArgumentException(
                            "Trying to set non-nullable field " + field.getName() + " to null.");
                }
                cells[(int) column] = value;
            }
        }
        return put(clazz, table, cells);
    }

    // ---- members the generated *RealmProxy classes use ----

    void checkIfValid() {
        // Only closing is checked; real Realm also throws when an instance is used from a thread
        // other than the one that opened it.
        if (closed) {
            throw new IllegalStateException(
                    "This Realm instance has already been closed, making it unusable.");
        }
    }

    Table getTable(Class<? extends RealmObject> clazz) {
        return table(clazz);
    }

    /**
     * Column indices of the class, from its generated proxy's validateTable.
     */
    ColumnInfo getColumnInfo(Class<? extends RealmObject> clazz) {
        checkIfValid();
        try {
            Class<?> proxy = Class.forName(proxyName(clazz));
            Map<String, Table> tables = working != null ? working : new HashMap<>(store.committed());
            return (ColumnInfo) proxy.getMethod("validateTable", ImplicitTransaction.class)
                    .invoke(null, new ImplicitTransaction(getPath(), tables));
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " has no generated proxy.", e);
        }
    }

    <E extends RealmObject> E createObject(Class<E> clazz) {
        // This is package-private here, so only io.realm classes can call it; real Realm makes
        // createObject(Class) public.
        return createObject(clazz, null);
    }

    /**
     * Adds a row of default values (with the given primary key, if any) and returns an object bound
     * to it: the generated proxy when there is one, so its setters write the row.
     */
    <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        Table table = table(clazz);
        Object[] cells = table.newCells();
        if (table.hasPrimaryKey()) {
            int primaryKey = (int) table.getPrimaryKey();
            if (primaryKeyValue != null) {
                cells[primaryKey] = RealmStore.toCell(primaryKeyValue);
            }
            if (table.findFirst(primaryKey, cells[primaryKey]) != Table.NO_MATCH) {
                throw new IllegalArgumentException(
                        "Primary key constraint broken. Value already exists: " + cells[primaryKey]);
            }
        }
        table.addRow(cells);
        try {
            Constructor<?> constructor =
                    Class.forName(proxyName(clazz)).getDeclaredConstructor(ColumnInfo.class);
            constructor.setAccessible(true);
            E object = clazz.cast(constructor.newInstance(getColumnInfo(clazz)));
            object.realm = this;
            object.row = new Row(table, cells);
            return object;
        } catch (ClassNotFoundException e) {
            return managedCopy(clazz, table, cells);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- shared with RealmObject, RealmQuery and RealmResults ----

    /** This instance's table for the model class (created empty on first use). */
    Table table(Class<?> clazz) {
        String name = RealmStore.tableName(clazz);
        if (working != null) {
            Table table = working.get(name);
            if (table == null) {
                table = RealmStore.newTable(clazz);
                working.put(name, table);
            }
            return table;
        }
        Table table = store.committed().get(name);
        return table != null ? table : store.committedTable(RealmStore.modelClass(clazz));
    }

    /** A new object of the class holding the row's values and bound to the row. */
    <E extends RealmObject> E managedCopy(Class<E> clazz, Table table, Object[] cells) {
        E object = RealmStore.newInstance(clazz);
        RealmStore.fill(object, table, cells);
        object.realm = this;
        object.row = new Row(table, cells);
        return object;
    }

    void remove(Row row) {
        Table table = table(row.getTable().getName());
        long rowIndex = table == null ? Table.NO_MATCH : row.indexIn(table);
        if (rowIndex == Table.NO_MATCH) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        table.removeRow(rowIndex);
    }

    boolean isAttached(Row row) {
        Table table = table(row.getTable().getName());
        return !closed && table != null && row.indexIn(table) != Table.NO_MATCH;
    }

    // ---- helpers ----

    private Table table(String name) {
        return working != null ? working.get(name) : store.committed().get(name);
    }

    private <E extends RealmObject> E put(Class<E> clazz, Table table, Object[] cells) {
        long rowIndex = table.findFirst(table.getPrimaryKey(), cells[(int) table.getPrimaryKey()]);
        if (rowIndex == Table.NO_MATCH) {
            table.addRow(cells);
        } else {
            table.setRow(rowIndex, cells);
        }
        return managedCopy(clazz, table, cells);
    }

    private void endTransaction() {
        working = null;
        store.writeLock.unlock();
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> Class<E> modelClass(E object) {
        return (Class<E>) RealmStore.modelClass(object.getClass());
    }

    private static String proxyName(Class<?> clazz) {
        return "io.realm." + RealmStore.modelClass(clazz).getSimpleName() + "RealmProxy";
    }

    private static void checkHasPrimaryKey(Table table, Class<?> clazz) {
        if (!table.hasPrimaryKey()) {
            throw new IllegalArgumentException(
                    "A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    /** The JSON value of the named field as a cell, or null when absent or null. */
    private static Object jsonCell(JsonNode node, List<Field> fields, String name) {
        JsonNode value = node.get(name);
        if (value == null || value.isNull()) {
            return null;
        }
        for (Field field : fields) {
            if (field.getName().equals(name)) {
                try {
                    return RealmStore.toCell(MAPPER.treeToValue(value, field.getType()));
                } catch (IOException e) {
                    throw new IllegalArgumentException("Bad JSON value for field " + name, e);
                }
            }
        }
        return null;
    }
}
