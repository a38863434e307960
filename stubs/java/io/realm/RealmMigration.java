/*
 * Stand-in for Realm Java (io.realm:realm-android, not served by any registry): the schema
 * migration callback (Realm 0.8x form).
 */
package io.realm;

public interface RealmMigration {

    /**
     * Migrates the Realm from the given schema version and returns the version reached.
     */
    long execute(Realm realm, long version);
}
