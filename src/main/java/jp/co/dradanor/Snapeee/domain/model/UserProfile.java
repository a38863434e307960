/*
 * Holds one user's profile as parsed from JSON, with Jackson skipping any keys that have no
 * matching property. Besides plain accessors, it implements FollowManage, whose setFollow and
 * isFollow read and write the same flag as setIs_follow and is_follow. Two accessors derive
 * values: getWeb_url1 moves the second web URL into the first slot when the first is blank, and
 * getOfficialKbn turns the stored int into an OfficialKbn.
 */
package jp.co.dradanor.Snapeee.domain.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jp.co.dradanor.Snapeee.domain.model.prototype.FollowManage;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserProfile implements FollowManage {
    private long userseq;

    private String user_id;

    private String user_nm;

    private String user_image_url;

    private String user_home_url;

    private String user_profile_memo;

    private boolean is_follow;

    private String web_url2;

    private String web_url1;

    private String user_full_image_url;

    /**
     * Raw official kind id; getOfficialKbn gives the enum form.
     */
    private int user_official_kbn;

    private int follow_cnt;

    private int follower_cnt;

    private int snap_cnt;

    private String memo;

    private Country live_in_country;

    private String contest_name;

    private int contest_rank;

    private long contest_tagseq;

    private int snapeee_rank;

    /**
     * Starts at 0, and birthday starts as an empty string, so both keep these values when the JSON
     * omits those keys.
     */
    private int total_pushed_count = 0;

    private String birthday = "";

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

    public String getUser_home_url() {
        return user_home_url;
    }

    public void setUser_home_url(String user_home_url) {
        this.user_home_url = user_home_url;
    }

    public String getUser_profile_memo() {
        return user_profile_memo;
    }

    public void setUser_profile_memo(String user_profile_memo) {
        this.user_profile_memo = user_profile_memo;
    }

    public boolean is_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Writes the same field as setIs_follow, so follow changes made through FollowManage show up
     * in is_follow and the other way round.
     */
    @Override
    public void setFollow(boolean follow) {
        this.is_follow = follow;
    }

    @Override
    public boolean isFollow() {
        return this.is_follow;
    }


    /**
     * This getter has a side effect. If the first URL is null or blank after stripping spaces, and
     * the second is non-empty, the second URL is moved into the first slot and the second is set
     * to an empty string. Example: web_url1 "  " and web_url2 "x" returns "x" and leaves web_url2
     * as "". Only spaces are stripped, so a URL made of tabs counts as non-blank. If both are
     * blank, the first is returned unchanged. Because of the move, getWeb_url2 can return
     * different values before and after this call.
     */
    public String getWeb_url1() {
        if((web_url1 == null || TextUtils.isEmpty(web_url1.replace(" ",""))) && !TextUtils.isEmpty(getWeb_url2())){
            web_url1 = getWeb_url2();
            setWeb_url2("");
        }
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

    public String getUser_full_image_url() {
        return user_full_image_url;
    }

    public void setUser_full_image_url(String user_full_image_url) {
        this.user_full_image_url = user_full_image_url;
    }

    public int getUser_official_kbn() {
        return user_official_kbn;
    }

    public void setUser_official_kbn(int user_official_kbn) {
        this.user_official_kbn = user_official_kbn;
    }

    public int getFollow_cnt() {
        return follow_cnt;
    }

    public void setFollow_cnt(int follow_cnt) {
        this.follow_cnt = follow_cnt;
    }

    public int getFollower_cnt() {
        return follower_cnt;
    }

    public void setFollower_cnt(int follower_cnt) {
        this.follower_cnt = follower_cnt;
    }

    public int getSnap_cnt() {
        return snap_cnt;
    }

    public void setSnap_cnt(int snap_cnt) {
        this.snap_cnt = snap_cnt;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Country getLive_in_country() {
        return live_in_country;
    }

    public void setLive_in_country(Country live_in_country) {
        this.live_in_country = live_in_country;
    }

    public String getContest_name() {
        return contest_name;
    }

    public void setContest_name(String contest_name) {
        this.contest_name = contest_name;
    }


    public int getContest_rank() {
        return contest_rank;
    }

    public void setContest_rank(int contest_rank) {
        this.contest_rank = contest_rank;
    }

    public long getContest_tagseq() {
        return contest_tagseq;
    }

    public void setContest_tagseq(long contest_tagseq) {
        this.contest_tagseq = contest_tagseq;
    }

    public int getSnapeee_rank() {
        return snapeee_rank;
    }

    public void setSnapeee_rank(int snapeee_rank) {
        this.snapeee_rank = snapeee_rank;
    }

    public int getTotal_pushed_count() {
        return total_pushed_count;
    }

    public void setTotal_pushed_count(int total_pushed_count) {
        this.total_pushed_count = total_pushed_count;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Converts the raw int through OfficialKbn.valueOfId on every call; nothing is cached.
     */
    public OfficialKbn getOfficialKbn() {
        return OfficialKbn.valueOfId(getUser_official_kbn());
    }
}
