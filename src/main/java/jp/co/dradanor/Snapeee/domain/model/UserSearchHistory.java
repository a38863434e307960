/*
 * Stores one searched-for user as a Realm record keyed by userseq. Each record keeps the name,
 * image, official kind and follow flag needed to show the entry again, plus a create_date value.
 * Because userseq is the primary key, the database holds at most one record per user.
 */
package jp.co.dradanor.Snapeee.domain.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserSearchHistory extends RealmObject {
    @PrimaryKey
    private long userseq;

    private String user_id;

    private String user_image_url;

    private String user_nm;

    private int user_official_kbn;

    private boolean is_follow;

    /**
     * Stored exactly as set; this class neither fills nor checks it, so it stays 0 unless callers
     * set it before saving.
     */
    private long create_date;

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

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    public String getUser_nm() {
        return user_nm;
    }

    public void setUser_nm(String user_nm) {
        this.user_nm = user_nm;
    }

    public int getUser_official_kbn() {
        return user_official_kbn;
    }

    public void setUser_official_kbn(int user_official_kbn) {
        this.user_official_kbn = user_official_kbn;
    }

    public boolean is_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }
}
