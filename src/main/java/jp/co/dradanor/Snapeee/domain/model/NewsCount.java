/*
 * Unread counts read from JSON. The summary and decoration counts are capped at 99 when read,
 * while the stored values stay uncapped.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsCount {

    // 99を上限として返す
    private int summary_count;
    /**
     * For example, a stored 150 reads as 99 and 42 reads as 42.
     */
    public int getSummary_count() {
        return (summary_count <= 99) ? this.summary_count : 99;
    }

    public void setSummary_count(int summary_count) {
        this.summary_count = summary_count;
    }

    // デコ作りカウント
    private int decoration_count;
    /**
     * Capped at 99 like summary_count; canpaign_count below has no cap.
     */
    public int getDecoration_count() {
        return (decoration_count <= 99) ? this.decoration_count : 99;
    }

    public void setDecoration_count(int decoration_count) {
        this.decoration_count = decoration_count;
    }

    @Setter
    @Getter
    private int canpaign_count;
}
