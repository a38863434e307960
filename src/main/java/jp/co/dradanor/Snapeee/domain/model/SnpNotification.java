/*
 * Holds one notification read from JSON: plain fields for the action id, title, message and flags,
 * plus an object map of string values under the keys declared below. getActionKbn turns the
 * numeric action id into an ActionKbn. The typed getters parse single entries of the map and fall
 * back to 0, an empty string or GENERAL when a key is absent. getActionKeyStr joins the two by
 * picking, for each action kind, the one value that identifies what the notification points at.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;

import jp.co.dradanor.Snapeee.util.Constant.ActionKbn;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SnpNotification {

    private int action_id = 0;
    private String bp = "";
    private int is_stand = 0;
    private String title = "";
    private String message = "";
    /**
     * String-to-string payload. Every key-based getter below reads it with no null check, so it
     * must be set before any of them is called. Jackson sets it when the JSON carries an object
     * field.
     */
    private HashMap<String,String> object;

    private int vb =0;


    /**
     * Keys looked up in the object map. They are protected, so subclasses in any package read the
     * same keys.
     */
    protected static final String SNAPSEQ = "snapseq";
    protected static final String ITEM_GROUP_ID = "item_group_id";
    protected static final String ITEMSEQ = "itemseq";
    protected static final String USERSEQ = "userseq";
    protected static final String LINK_URL = "link_url";
    protected static final String TAGSEQ = "tagseq";
    protected static final String CHANNEL_NAME = "channel_name";
    protected static final String USER_OFFICIAL_KBN = "user_official_kbn";
    protected static final String TARGET_USERSEQ = "target_userseq";
    protected static final String RANKING_TYPE = "ranking_type";

    public SnpNotification() {

    }

    public int getAction_id() {
        return action_id;
    }

    public void setAction_id(int action_id) {
        this.action_id = action_id;
    }

    public String getBp() {
        return bp;
    }

    public void setBp(String bp) {
        this.bp = bp;
    }

    public int getIs_stand() {
        return is_stand;
    }

    public void setIs_stand(int is_stand) {
        this.is_stand = is_stand;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HashMap<String, String> getObject() {
        return object;
    }

    public void setObject(HashMap<String, String> object) {
        this.object = object;
    }

    public int getVb() {
        return vb;
    }

    public void setVb(int vb) {
        this.vb = vb;
    }

    /**
     * Looks up the kind by the stored action id. The default action_id of 0 is passed on as is.
     */
    public ActionKbn getActionKbn() {
        return ActionKbn.valueOfId(getAction_id());
    }

    /**
     * Example: object {"snapseq":"42"} gives 42 and a missing key gives 0. A key that is present
     * with a non-numeric value throws NumberFormatException; the sibling getters behave the same
     * way.
     */
    public long getSnapseq() {
        return getObject().containsKey(SNAPSEQ) ? Long.valueOf(getObject().get(SNAPSEQ)) : 0;
    }

    public int getItemGroupId() {
        return getObject().containsKey(ITEM_GROUP_ID) ? Integer.parseInt(getObject().get(ITEM_GROUP_ID)) : 0;
    }

    public long getItemseq() {
        return getObject().containsKey(ITEMSEQ) ? Long.parseLong(getObject().get(ITEMSEQ)) : 0;
    }

    public long getUserseq() {
        return getObject().containsKey(USERSEQ) ? Long.parseLong(getObject().get(USERSEQ)) : 0;
    }

    public String getLinkUrl() {
        return getObject().containsKey(LINK_URL) ? getObject().get(LINK_URL) : "";
    }

    public long getTagseq() {
        return getObject().containsKey(TAGSEQ) ? Long.parseLong(getObject().get(TAGSEQ)) : 0;
    }

    public long getTargetUserseq() {
        return getObject().containsKey(TARGET_USERSEQ) ? Long.parseLong(getObject().get(TARGET_USERSEQ)) : 0;
    }

    /**
     * Only a present key is parsed and mapped through OfficialKbn.valueOfId. A missing key yields
     * GENERAL rather than a parsed value.
     */
    public OfficialKbn getOfficialKbn() {
        if (getObject().containsKey(USER_OFFICIAL_KBN)) {
            int officialKbn = Integer.parseInt(getObject().get(USER_OFFICIAL_KBN));
            return OfficialKbn.valueOfId(officialKbn);
        } else {
            return OfficialKbn.GENERAL;
        }
    }

    /**
     * The declared IllegalArgumentException covers the NumberFormatException that Integer.parseInt
     * throws for a non-numeric value.
     */
    public int getRankingType() throws IllegalArgumentException {
        return getObject().containsKey(RANKING_TYPE)
                ? Integer.parseInt(getObject().get(RANKING_TYPE))
                : 0;
    }


    /**
     * Chooses the value that identifies the target for the current action kind: the message, a
     * numeric id from the map turned into text, a fixed ranking label, or the link URL. Any action
     * kind without a case below leaves the result as the empty string.
     */
    public String getActionKeyStr() {

        String actionKeyStr = "";
        switch (getActionKbn()) {
            case DEFAULT:
                actionKeyStr = getMessage();
                break;
            case DECO_DETAIL:
                actionKeyStr = String.valueOf(getItemseq());
                break;
            case DECO_GROUP:
                actionKeyStr = String.valueOf(getItemGroupId());
                break;
            case SNAPEEE_CHANNEL:
                actionKeyStr = String.valueOf(getTagseq());
                break;
            case SNAP_DETAIL:
                actionKeyStr = String.valueOf(getSnapseq());
                break;
            case RANKING:
                // getRankingType is parsed up to twice here. Type 0 gives the first label and 1
                // gives the second. Any other value, for example 5, gives the third.
                actionKeyStr = getRankingType() == 0
                        ? "人気写真"
                        : getRankingType() == 1
                        ? "ユーザーランキング" : "欲しいランキング";
                break;
            case PROFILE:
                actionKeyStr = String.valueOf(getUserseq());
                break;
            case WEB:
                actionKeyStr = getLinkUrl();
                break;
        }
        return actionKeyStr;
    }

}
