/*
 * Stand-in for Realm Java (io.realm:realm-android, not served by any registry): marker interface
 * of the generated *RealmProxy classes.
 */
package io.realm.internal;

public interface RealmObjectProxy {
}
