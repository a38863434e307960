/*
 * Stand-in for Realm Java (io.realm:realm-android, not served by any registry): the in-memory
 * "file" behind one configuration name, plus the reflection that maps model fields to columns.
 * Stores live in a static map for the whole process, so data survives Realm.close().
 */
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.ColumnType;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Tables here live only in process memory, in a static map keyed by configuration name. Realm Java
 * keeps a Realm in a file on disk by default, so data written here is gone once the process ends.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** Held from beginTransaction to commitTransaction/cancelTransaction. */
    final ReentrantLock writeLock = new ReentrantLock();

    /** Last committed tables; neither the map nor its tables change once published. */
    private volatile Map<String, Table> committed = new HashMap<>();

    static synchronized RealmStore get(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(name, store);
        }
        return store;
    }

    static synchronized void delete(String name) {
        STORES.remove(name);
    }

    Map<String, Table> committed() {
        return committed;
    }

    /** Writable copies of the committed tables for one write transaction. */
    Map<String, Table> beginWrite() {
        Map<String, Table> working = new HashMap<>();
        for (Table table : committed.values()) {
            working.put(table.getName(), table.copy(true));
        }
        return working;
    }

    void commit(Map<String, Table> working) {
        for (Table table : working.values()) {
            table.setWritable(false);
        }
        committed = working;
    }

    /** Publishes an empty table for a model class seen for the first time outside a transaction. */
    synchronized Table committedTable(Class<?> modelClass) {
        String name = tableName(modelClass);
        Table table = committed.get(name);
        if (table == null) {
            table = newTable(modelClass);
            table.setWritable(false);
            Map<String, Table> tables = new HashMap<>(committed);
            tables.put(name, table);
            committed = tables;
        }
        return table;
    }

    // ---- model classes ----

    /** The user's model class behind a generated proxy class. */
    static Class<?> modelClass(Class<?> clazz) {
        while (RealmObjectProxy.class.isAssignableFrom(clazz)) {
            clazz = clazz.getSuperclass();
        }
        return clazz;
    }

    static String tableName(Class<?> clazz) {
        return "class_" + modelClass(clazz).getSimpleName();
    }

    /** The persisted fields: every non-static, non-transient field below RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        Class<?> modelClass = modelClass(clazz);
        List<Field> fields = FIELDS.get(modelClass);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = modelClass; c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(modelClass, fields);
        }
        return fields;
    }

    static Table newTable(Class<?> clazz) {
        Table table = new Table(tableName(clazz));
        for (Field field : fields(clazz)) {
            Class<?> type = field.getType();
            long column = table.addColumn(columnType(field), field.getName(), !type.isPrimitive());
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                table.addSearchIndex(column);
                table.setPrimaryKey(field.getName());
            }
        }
        return table;
    }

    private static ColumnType columnType(Field field) {
        Class<?> type = field.getType();
        if (type == long.class || type == int.class || type == short.class || type == byte.class
                || type == Long.class || type == Integer.class || type == Short.class
                || type == Byte.class) {
            return ColumnType.INTEGER;
        } else if (type == boolean.class || type == Boolean.class) {
            return ColumnType.BOOLEAN;
        } else if (type == String.class) {
            return ColumnType.STRING;
        } else if (type == float.class || type == Float.class) {
            return ColumnType.FLOAT;
        } else if (type == double.class || type == Double.class) {
            return ColumnType.DOUBLE;
        } else if (type == Date.class) {
            return ColumnType.DATE;
        } else if (type == byte[].class) {
            return ColumnType.BINARY;
        }
        throw new IllegalArgumentException("Field " + field.getName() + " of type " + type.getName()
                + " is not supported by this Realm stand-in.");
    }

    /** Cell form of a value: whole numbers become Long. */
    static Object toCell(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    /** Field form of a cell, for the field's own (possibly primitive) type. */
    static Object fromCell(Object cell, Class<?> type) {
        if (cell instanceof Long) {
            Long value = (Long) cell;
            if (type == int.class || type == Integer.class) return value.intValue();
            if (type == short.class || type == Short.class) return value.shortValue();
            if (type == byte.class || type == Byte.class) return value.byteValue();
        }
        return cell;
    }

    /** A new row array holding the object's field values. */
    static Object[] toCells(Object object, Table table) {
        Object[] cells = table.newCells();
        try {
            for (Field field : fields(object.getClass())) {
                long column = table.getColumnIndex(field.getName());
                if (column != Table.NO_MATCH) {
                    cells[(int) column] = toCell(field.get(object));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cells;
    }

    /** Writes a row's cells into the object's fields. */
    static void fill(Object object, Table table, Object[] cells) {
        try {
            for (Field field : fields(object.getClass())) {
                long column = table.getColumnIndex(field.getName());
                if (column != Table.NO_MATCH) {
                    Object value = fromCell(cells[(int) column], field.getType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(object, value);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(
                    clazz.getName() + " needs a constructor without arguments.", e);
        }
    }
}
