/*
 * Holds one linked social-network account as read from JSON, namely the network's numeric id and
 * the user name on it, with getSnsId mapping the id to the SnsId enum.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import jp.co.dradanor.Snapeee.util.Constant.SnsId;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SnsSetting implements Serializable {

    /**
     * Fixed, so that serialized forms stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = -5098127351662442064L;

    private int sns_id;
    private String sns_user_name;

    public int getSns_id() {
        return sns_id;
    }

    public void setSns_id(int sns_id) {
        this.sns_id = sns_id;
    }

    public String getSns_user_name() {
        return sns_user_name;
    }

    public void setSns_user_name(String sns_user_name) {
        this.sns_user_name = sns_user_name;
    }

    public SnsId getSnsId() {
        return SnsId.valueOfId(this.sns_id);
    }
}
