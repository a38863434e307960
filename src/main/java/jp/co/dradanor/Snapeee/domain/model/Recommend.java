/*
 * Holds one recommended user as Jackson binds it from JSON, ignoring unknown keys, together with
 * that user's snaps taken from the "entities" key. The follow state lives in one field that the
 * FollowManage methods and setIsFollow both read and write. An ImageView array can be attached
 * through its accessors but is kept out of JSON binding.
 */
package jp.co.dradanor.Snapeee.domain.model;

import android.widget.ImageView;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import jp.co.dradanor.Snapeee.domain.model.prototype.FollowManage;

/**
 * おすすめユーザー用Model
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class Recommend implements FollowManage {

    private long userseq; // ユーザー番号
    private String user_id; // ユーザーID
    private String user_nm; // ユーザー名
    private int user_official_kbn; // ユーザー公式区分
    /**
     * Shared by setFollow, setIsFollow and isFollow, so a change through either setter is seen by
     * the FollowManage getter.
     */
    private boolean isFollow; // ユーザーフォロー状態
    private boolean is_business_test; // ビジネスアカウントテスト
    private boolean is_business_user; // ビジネスアカウント認証済みフラグ
    /**
     * The JSON key "entities", not the field name, fills this list; it stays null when the key is
     * absent.
     */
    @JsonProperty("entities")
    private ArrayList<Snap> thum_list; // スナップ画像リスト

    /**
     * Excluded from Jackson reading and writing, so it holds only what setImage_view_arry puts
     * there and starts as null.
     */
    @JsonIgnore
    private ImageView[] image_view_arry; // 画像表示用ImageView

    private String user_image_url; // ユーザー画像

    /**
     * FollowManage entry point; it writes the same field as setIsFollow.
     */
    @Override
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    @Override
    public boolean isFollow() {
        return isFollow;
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

    public boolean is_business_test() {
        return is_business_test;
    }

    public void setIs_business_test(boolean is_business_test) {
        this.is_business_test = is_business_test;
    }

    public boolean is_business_user() {
        return is_business_user;
    }

    public void setIs_business_user(boolean is_business_user) {
        this.is_business_user = is_business_user;
    }

    public int getUser_official_kbn() {
        return user_official_kbn;
    }

    public void setUser_official_kbn(int user_official_kbn) {
        this.user_official_kbn = user_official_kbn;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public ArrayList<Snap> getThum_list() {
        return thum_list;
    }

    public void setThum_list(ArrayList<Snap> thum_list) {
        this.thum_list = thum_list;
    }

    public ImageView[] getImage_view_arry() {
        return image_view_arry;
    }

    public void setImage_view_arry(ImageView[] image_view_arry) {
        this.image_view_arry = image_view_arry;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }
}
