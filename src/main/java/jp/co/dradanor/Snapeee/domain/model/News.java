/*
 * JSON binding for a page of news: user news entries, a paging cursor, a separate cursor for news
 * counts, the page limit and campaign news, with unknown properties ignored.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * ニュースのバインド用クラス
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class News {

    @Getter
    @Setter
    private List<UserNews> entities;

    @Getter
    @Setter
    private long cursor;

    @Getter
    @Setter
    private long news_count_cursor;

    @Getter
    @Setter
    private int limit;

    @Getter
    @Setter
    private List<CampaignNews> campaigns;

}
