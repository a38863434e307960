/*
 * Holds a user account as read from JSON, with snake_case fields matching the keys. The four
 * is_news_* keys are mapped to shorter field names through @JsonProperty. Kinds such as official
 * status, network id and gender stay raw ints here and are not mapped to enums. The class is
 * Serializable, so a whole User can be written with Java serialization, including its SnsSetting
 * list and Country.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class User implements Serializable {

    /**
     * Fixed, so that stored serialized users stay readable as long as the field set does not
     * change incompatibly.
     */
    private static final long serialVersionUID = -3294921362686892244L;

    private long userseq;
    private String user_id;
    private String user_nm;
    private String user_image_url;
    private String user_full_url;
    /**
     * Raw official-kind number, not mapped here. UserFollow and SnpNotification turn the same kind
     * of value into OfficialKbn through OfficialKbn.valueOfId.
     */
    private int user_official_kbn;
    private String web_url1;
    private String web_url2;
    /**
     * Raw network id. SnsSetting.getSnsId shows the mapping to SnsId for the same kind of value.
     */
    private int sns_id;
    private String memo;
    private String email;
    private String authtoken;
    /**
     * Fields without initializers take JSON defaults. Strings and objects stay null when the key
     * is missing, numbers stay 0 and booleans false.
     */
    private boolean is_setting_userid;

    /**
     * The JSON key keeps its is_ prefix while the Java field drops it. The setter and
     * isNews_comment getter then work on the shorter name.
     */
    @JsonProperty("is_news_comment")
    private boolean news_comment;
    @JsonProperty("is_news_follow")
    private boolean news_follow;
    @JsonProperty("is_news_like")
    private boolean news_like;
    @JsonProperty("is_news_want")
    private boolean news_want;

    /**
     * The list is replaced as a whole by the setter. The getter hands back the same list, so
     * changes made through it affect this User.
     */
    private List<SnsSetting> sns_settings;

    private int gender_kbn;
    /**
     * Kept as the string received; no date parsing or format check happens here.
     */
    private String birthday;
    /**
     * Java serialization of a User includes this object, so Country must remain serializable for
     * it to succeed.
     */
    private Country live_in_country;

    private String user_home_url;

    public long getUserseq() {
        return userseq;
    }

    public void setUserseq(long userseq) {
        this.userseq = userseq;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nm() {
        return user_nm;
    }

    public void setUser_nm(String user_nm) {
        this.user_nm = user_nm;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    public String getUser_full_url() {
        return user_full_url;
    }

    public void setUser_full_url(String user_full_url) {
        this.user_full_url = user_full_url;
    }

    public int getUser_official_kbn() {
        return user_official_kbn;
    }

    public void setUser_official_kbn(int user_official_kbn) {
        this.user_official_kbn = user_official_kbn;
    }

    public String getWeb_url1() {
        return web_url1;
    }

    public void setWeb_url1(String web_url1) {
        this.web_url1 = web_url1;
    }

    public String getWeb_url2() {
        return web_url2;
    }

    public void setWeb_url2(String web_url2) {
        this.web_url2 = web_url2;
    }

    public int getSns_id() {
        return sns_id;
    }

    public void setSns_id(int sns_id) {
        this.sns_id = sns_id;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAuthtoken() {
        return authtoken;
    }

    public void setAuthtoken(String authtoken) {
        this.authtoken = authtoken;
    }

    /**
     * The getter name matches the field. The setter setIs_setting_userid is what lets Jackson fill
     * is_setting_userid from JSON.
     */
    public boolean is_setting_userid() {
        return is_setting_userid;
    }

    public void setIs_setting_userid(boolean is_setting_userid) {
        this.is_setting_userid = is_setting_userid;
    }

    public boolean isNews_comment() {
        return news_comment;
    }

    public void setNews_comment(boolean news_comment) {
        this.news_comment = news_comment;
    }

    public boolean isNews_follow() {
        return news_follow;
    }

    public void setNews_follow(boolean news_follow) {
        this.news_follow = news_follow;
    }

    public boolean isNews_like() {
        return news_like;
    }

    public void setNews_like(boolean news_like) {
        this.news_like = news_like;
    }

    public boolean isNews_want() {
        return news_want;
    }

    public void setNews_want(boolean news_want) {
        this.news_want = news_want;
    }

    public List<SnsSetting> getSns_settings() {
        return sns_settings;
    }

    public void setSns_settings(List<SnsSetting> sns_settings) {
        this.sns_settings = sns_settings;
    }

    public int getGender_kbn() {
        return gender_kbn;
    }

    public void setGender_kbn(int gender_kbn) {
        this.gender_kbn = gender_kbn;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Country getLive_in_country() {
        return live_in_country;
    }

    public void setLive_in_country(Country live_in_country) {
        this.live_in_country = live_in_country;
    }

    public String getUser_home_url() {
        return user_home_url;
    }

    public void setUser_home_url(String user_home_url) {
        this.user_home_url = user_home_url;
    }
}
