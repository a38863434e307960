/*
 * Campaign entry read by Jackson, with Lombok accessors for its fields and two derived getters.
 * getActionKbn maps the numeric action_id to the ActionKbn enum, and getElapsedSec turns prcdate
 * into elapsed-time text through Tool.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jp.co.dradanor.Snapeee.util.Constant.ActionKbn;
import jp.co.dradanor.Snapeee.util.Tool;

import lombok.Getter;
import lombok.Setter;

/**
 * Unread campaign of the news screen (user/news/unread_campaign_news and News.campaigns): its
 * dialog page and the screen its action opens. The action's keys are in the inherited key map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CampaignNews extends ActionKbnKey {

    @Getter
    @Setter
    private long campaignseq;

    @Getter
    @Setter
    private String title;

    @Getter
    @Setter
    private String message;

    @Getter
    @Setter
    private String dialog_view_url;

    @Getter
    @Setter
    private int action_id;

    @Getter
    @Setter
    private long prcdate;

    /**
     * Recomputed on each call from action_id, so changing action_id through its setter changes the
     * result.
     */
    public ActionKbn getActionKbn() {
        return ActionKbn.valueOfId(getAction_id());
    }

    /**
     * Time since prcdate as display text.
     */
    public String getElapsedSec() {
        return Tool.getElapsedsec(prcdate);
    }
}
