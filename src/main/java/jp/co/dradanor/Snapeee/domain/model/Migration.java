/*
 * Realm migration that changes no schema and returns the old version it was given.
 */
package jp.co.dradanor.Snapeee.domain.model;

import io.realm.Realm;
import io.realm.RealmMigration;

public class Migration implements RealmMigration {

    @Override
    public long execute(Realm realm, long oldVersion) {
        return oldVersion;
    }
}
