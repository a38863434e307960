/*
 * Stand-in for Realm Java (io.realm:realm-android, not served by any registry): base class of the
 * stored models. An object returned by a Realm is a copy of its row that remembers the row (realm,
 * row); changing its fields does not change the store.
 */
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Row row;
    protected Realm realm;

    /**
     * Deletes this object's row from its Realm; needs an open write transaction.
     */
    public void removeFromRealm() {
        if (row == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. "
                    + "Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.checkIfValid();
        // Nothing here checks for a write transaction, which real Realm requires before a row is
        // removed.
        realm.remove(row);
    }

    /**
     * True while the object's row is still stored and its Realm is open; false for objects that
     * were never stored.
     */
    public boolean isValid() {
        return realm != null && row != null && realm.isAttached(row);
    }
}
