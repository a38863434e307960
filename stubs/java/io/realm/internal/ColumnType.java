/*
 * Stand-in for Realm Java (io.realm:realm-android, not served by any registry): the column types
 * of the in-memory tables.
 */
package io.realm.internal;

/**
 * Realm's own ColumnType also has link and link-list kinds, which this stub lacks.
 */
public enum ColumnType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    FLOAT,
    DOUBLE,
    DATE
}
