/*
 * Generic page holder whose element type is chosen by the caller's mapping. Jackson fills the
 * entities, the paging cursor and the count date through Lombok setters, and getRankingDateStr
 * formats that date for display.
 */
package jp.co.dradanor.Snapeee.domain.model;

import android.content.Context;
import android.text.format.DateFormat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of a ranking (Ranking&lt;Snap&gt; for the photo and want rankings,
 * Ranking&lt;UserRankingDetail&gt; for the user ranking), mapped by AbstractApi.mapperRankingList.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Ranking<T> {

    @Getter
    @Setter
    private List<T> entities;

    /**
     * Sent back for the next page; 0 marks the last page.
     */
    @Getter
    @Setter
    private long cursor;

    /**
     * When the ranking was counted, in epoch milliseconds like the other dates of the API.
     */
    @Getter
    @Setter
    private long ranking_date;

    /**
     * The ranking date in the device's date format, shown before the ranking header text.
     */
    public String getRankingDateStr(Context context) {
        // DateFormat.getDateFormat follows the device's locale and date settings and shows only
        // the date part, with no time of day.
        return DateFormat.getDateFormat(context).format(new Date(ranking_date));
    }
}
