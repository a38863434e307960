/*
 * Realm row that keeps one cached API response with its key and save time. Lombok generates the
 * getters and setters that Jackson reads and writes.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

/**
 * Cached API response stored in Realm by ApiJsonChache: one row per CacheJsonId (the primary key),
 * with the JSON text and the time it was saved. ApiJsonChache writes it through Jackson, so the
 * JSON keys are the field names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CacheJson extends RealmObject {

    /**
     * Primary key, so at most one row can exist per id, and each cache id maps to a single stored
     * response.
     */
    @PrimaryKey
    @Getter
    @Setter
    private int id;

    @Getter
    @Setter
    private String jsonStr;

    /**
     * Save time in epoch milliseconds.
     */
    @Getter
    @Setter
    private long dateTime;
}
