/*
 * Serializable base that reads typed values out of a string-to-string key map, plus a free text
 * field. Each getter checks whether its key is present, then parses the stored string; an absent
 * key gives 0, an empty string or OfficialKbn.GENERAL. setKey must be called before any getter
 * other than getText, since all of those dereference the map.
 */
package jp.co.dradanor.Snapeee.domain.model;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;

public abstract class ActionKbnKey implements Serializable {
    private static final long serialVersionUID = 8972753911178766284L;
    protected static final String USERSEQ = "userseq";
    protected static final String USER_OFFICIAL_KBN = "user_official_kbn";
    protected static final String ITEMSEQ = "itemseq";
    protected static final String TAGSEQ = "tagseq";
    protected static final String URL = "url";
    protected static final String CHANNEL_NAME = "channel_name";
    protected static final String SNAPSEQ = "snapseq";
    protected static final String RANKING_TYPE = "ranking_type";
    protected static final String ITEM_GROUP_ID = "item_group_id";
    protected String text;

    /**
     * Numeric values are kept as strings, so each read parses again.
     */
    private HashMap<String, String> key;

    public HashMap<String, String> getKey() {
        return key;
    }

    public void setKey(HashMap<String, String> key) {
        this.key = key;
    }

    public long getUserseq() throws IllegalArgumentException {
        // A present but non-numeric or null value makes Long.valueOf throw NumberFormatException,
        // a subclass of the declared IllegalArgumentException; for example "12" gives 12 and a
        // missing key gives 0.
        return getKey().containsKey(USERSEQ) ? Long.valueOf(getKey().get(USERSEQ)) : 0;
    }

    public OfficialKbn getOfficialUserKbn() throws IllegalArgumentException {
        // A present value such as "1" is parsed and passed to valueOfId(1); a missing key yields
        // GENERAL without calling valueOfId.
        return getKey().containsKey(USER_OFFICIAL_KBN) ? OfficialKbn.valueOfId(Integer.parseInt(getKey().get(USER_OFFICIAL_KBN))) : OfficialKbn.GENERAL;
    }

    public long getItemseq() throws IllegalArgumentException {
        return getKey().containsKey(ITEMSEQ) ? Long.valueOf(getKey().get(ITEMSEQ)) : 0;
    }

    public long getTagseq() throws IllegalArgumentException {
        return getKey().containsKey(TAGSEQ) ? Long.valueOf(getKey().get(TAGSEQ)) : 0;
    }

    public String getUrl() throws IllegalArgumentException {
        // A present key mapped to null returns null, not the empty default.
        return getKey().containsKey(URL) ? getKey().get(URL) : "";
    }

    public long getSnapseq() throws IllegalArgumentException {
        return getKey().containsKey(SNAPSEQ) ? Long.valueOf(getKey().get(SNAPSEQ)) : 0;
    }

    public String getChannelName() throws IllegalArgumentException {
        return getKey().containsKey(CHANNEL_NAME) ? getKey().get(CHANNEL_NAME) : "";
    }

    public int getRankingType() throws IllegalArgumentException {
        return getKey().containsKey(RANKING_TYPE) ? Integer.parseInt(getKey().get(RANKING_TYPE)) : 0;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getItemGroupId() {
        // Declares no throws clause, yet parseInt still throws NumberFormatException on a bad
        // value, as the other numeric getters do.
        return getKey().containsKey(ITEM_GROUP_ID) ? Integer.parseInt(getKey().get(ITEM_GROUP_ID)) : 0;
    }
}
