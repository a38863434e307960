/*
 * Notice item read from JSON. It extends ActionKbnKey with an action id, text and image URL.
 * getActionKeyStr picks the key that fits the action kind and turns it into display text.
 */
package jp.co.dradanor.Snapeee.domain.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jp.co.dradanor.Snapeee.util.Constant.ActionKbn;

import lombok.Getter;
import lombok.Setter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Information extends ActionKbnKey {

    @Setter
    @Getter
    private int action_id;
    @Getter
    @Setter
    private String text;
    @Getter
    @Setter
    private String image_url;

    public ActionKbn getActionKbn(){
        return ActionKbn.valueOfId(getAction_id());
    }

    /**
     * Numeric keys become decimal text, WEB gives the URL and DEFAULT gives text. RANKING maps
     * rankingType 0 and 1 to their own labels and any other value to the third label. Kinds not
     * listed return the empty string.
     */
    public String getActionKeyStr(){
        String val = "";
        switch (getActionKbn()){
            case PROFILE:
                val = String.valueOf(this.getUserseq());
                break;
            case RANKING:
                if (getRankingType() == 0) {
                    val = "人気写真";
                } else if (getRankingType() == 1) {
                    val = "ユーザーランキング";
                } else {
                    val = "欲しいランキング";
                }
                break;
            case WEB:
                val = this.getUrl();
                break;
            case SNAP_DETAIL:
                val = String.valueOf(this.getSnapseq());
                break;
            case DECO_DETAIL:
                val = String.valueOf(this.getItemseq());
                break;
            case SNAPEEE_CHANNEL:
                // The channel name is appended only when it is non-empty; for example, tagseq 12
                // with name abc gives "12: abc", and tagseq 12 with no name gives "12".
                val = String.valueOf(this.getTagseq()) + (TextUtils.isEmpty(getChannelName()) ? "" : ": " + getChannelName());
                break;
            case DECO_GROUP:
                val = String.valueOf(this.getItemGroupId());
                break;
            case DEFAULT:
                val = this.getText();
                break;

        }
        return val;
    }
}
