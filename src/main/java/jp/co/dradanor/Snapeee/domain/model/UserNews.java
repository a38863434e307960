/*
 * News row mapped by Jackson. To the inherited fields it adds an action id, two image URLs, a
 * follow flag and a time, plus getters that derive the ActionKbn and the elapsed-time text.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jp.co.dradanor.Snapeee.util.Constant.ActionKbn;
import jp.co.dradanor.Snapeee.util.Tool;

import lombok.Getter;
import lombok.Setter;

/**
 * One row of the news list (News.entities). The text is the inherited one; the user and the other
 * targets of the action come from the inherited key map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserNews extends ActionKbnKey {

    @Getter
    @Setter
    private int action_id;

    @Getter
    @Setter
    private String icon_url;

    @Getter
    @Setter
    private String thumbnail_url;

    @Getter
    @Setter
    private long prcdate;

    /**
     * Jackson fills this from the is_follow key through setIs_follow, whose name yields that
     * property. The hand-written getter is named is_follow.
     */
    private boolean is_follow;

    public boolean is_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Derived on every call from action_id, so it always matches the current id.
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
