/*
 * Holds one user's entry in a ranking as parsed from JSON, including that user's snaps in
 * entities, with unknown JSON keys ignored. It implements FollowManage on the same is_follow flag
 * that setIs_follow and is_follow use. It also converts its raw int codes to enums on demand
 * through getRankingStatus and getOfficialKbn.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.prototype.FollowManage;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.RankingStatus;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserRankingDetail implements FollowManage {
    private long userseq;

    private String user_id;

    private String user_nm;

    private String user_image_url;

    private String user_full_image_url;

    private int user_official_kbn;

    private boolean is_follow;

    /**
     * Raw status code; getRankingStatus maps it to RankingStatus through valueOfId on every call.
     */
    private int ranking_status;

    /**
     * Snap list as deserialized; it stays null until set. The getter returns the stored list
     * itself, so edits made through it change this object.
     */
    private List<Snap> entities;

    /**
     * Writes the same field as setIs_follow, so both follow APIs stay in step.
     */
    @Override
    public void setFollow(boolean follow) {
        this.is_follow = follow;
    }

    @Override
    public boolean isFollow() {
        return this.is_follow;
    }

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

    public String getUser_full_image_url() {
        return user_full_image_url;
    }

    public void setUser_full_image_url(String user_full_image_url) {
        this.user_full_image_url = user_full_image_url;
    }

    public boolean is_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public int getUser_official_kbn() {
        return user_official_kbn;
    }

    public void setUser_official_kbn(int user_official_kbn) {
        this.user_official_kbn = user_official_kbn;
    }

    public int getRanking_status() {
        return ranking_status;
    }

    public void setRanking_status(int ranking_status) {
        this.ranking_status = ranking_status;
    }

    public RankingStatus getRankingStatus() {
        return RankingStatus.valueOfId(getRanking_status());
    }

    public List<Snap> getEntities() {
        return entities;
    }

    public void setEntities(List<Snap> entities) {
        this.entities = entities;
    }

    public OfficialKbn getOfficialKbn() {
        return OfficialKbn.valueOfId(getUser_official_kbn());
    }
}
