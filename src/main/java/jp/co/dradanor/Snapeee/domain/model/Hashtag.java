/*
 * Realm-persisted hashtag keyed by its text and read from JSON with unknown properties ignored.
 * history_date and isHistory mark a tag as a history entry.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Hashtag extends RealmObject {

    @PrimaryKey
    @Getter
    @Setter
    private String hashtag;

    @Getter
    @Setter
    @JsonIgnoreProperties
    private long history_date;

    @Getter
    @JsonIgnoreProperties
    private boolean isHistory = false;

    /**
     * Written by hand so that the setter keeps the full field name; Lombok would name it
     * setHistory.
     */
    public void setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }
}
