/*
 * Stand-in for Realm Java (io.realm:realm-android, not served by any registry): the @PrimaryKey
 * field annotation. Kept at run time so the in-memory store can find the key field by reflection.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field whose value identifies a row; copyToRealmOrUpdate and
 * createOrUpdateObjectFromJson replace the row with the same key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
