/*
 * Holds one snap row as Jackson binds it from JSON, ignoring unknown keys: poster, image URLs,
 * counts, the viewer's flags, hashtags, comments, channels and business item data. Besides plain
 * accessors it derives display values: count strings, a hashtag list split from one comma-joined
 * string, an elapsed-time string and post date from prcdate, and localized want and like texts
 * from string resources. Three lists are protected so SnapParcelable can fill them directly when
 * rebuilding from a Parcel.
 */
package jp.co.dradanor.Snapeee.domain.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.prototype.FollowManage;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.DateUtil;
import jp.co.dradanor.Snapeee.util.Tool;

/**
 * スナップリスト・スナップ更新情報 1行分データ
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class Snap implements FollowManage {

    private long userseq; // ユーザー番号
    private String user_nm; // ユーザー名
    private int user_official_kbn; // ユーザー公式区分
    private String user_image_url; // ユーザー写真URL
    private long snapseq; // スナップ番号
    private String title; // スナップタイトル
    private String snap_url; // スナップ写真URL
    private String snap_thum_url; // スナップサムネイル写真URL
    private int size_kbn; // スナップサイズ区分
    private int pushself_feeling_id; // 自分がPushした感情ID
    private long push_userseq; // 直近のpushユーザー番号
    private String push_user_nm; // 直近のPushユーザー名
    private int push_cnt; // Push数
    /**
     * Bound from the JSON key "want_push_cnt"; getWant_cnt() returns it raw and
     * getWant_cnt(Context) formats it.
     */
    @JsonProperty("want_push_cnt")
    private int want_cnt; // wantpush数
    private int private_kbn; // 公開区分
    private long original_snapseq; // 元スナップ番号
    /**
     * Read by both isFollow() and is_follow() and set through setIs_follow.
     */
    private boolean is_follow; // フォロー状態
    private boolean is_like; // いいね状態
    private boolean is_want; // 欲しい状態
    private boolean is_favorite; // お気に入り状態
    /**
     * Comma-separated tags in one string; getHashtagsStr returns it as is, getHashtags splits it.
     */
    private String hashtags; // ハッシュタグ
    /**
     * Time stamp fed to Tool.getElapsedsec and DateUtil.getPostDate.
     */
    private long prcdate; // 登録日時
    private boolean is_business_user; // ビジネスアカウント認証済みフラグ
    private int comment_cnt; // コメント数
    /**
     * This list, channels and business_categories are protected rather than private because
     * SnapParcelable assigns them directly while reading a Parcel.
     */
    protected List<Comment> comments; // コメントリスト
    protected List<Channel> channels; // チャンネルリスト

    // ビジネスアカウント追加項目
    private long business_itemseq; // ビジネスアイテム番号
    protected List<BusinessCategory> business_categories; // ビジネスアイテムカテゴリ
    private boolean is_business_test; // ビジネスアカウントテスト
    private String item_nm; // ビジネスアイテム名
    private String price; // 価格
    private String link_url; // リンク先URL

    @Override
    public void setFollow(boolean follow) {
    }

    /**
     * FollowManage view of is_follow; returns the same value as is_follow().
     */
    @Override
    public boolean isFollow() {
        return is_follow;
    }

    public long getUserseq() {
        return userseq;
    }

    public void setUserseq(long userseq) {
        this.userseq = userseq;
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

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    public long getSnapseq() {
        return snapseq;
    }

    public void setSnapseq(long snapseq) {
        this.snapseq = snapseq;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnap_url() {
        return snap_url;
    }

    public void setSnap_url(String snap_url) {
        this.snap_url = snap_url;
    }

    public String getSnap_thum_url() {
        return snap_thum_url;
    }

    public void setSnap_thum_url(String snap_thum_url) {
        this.snap_thum_url = snap_thum_url;
    }

    public int getSize_kbn() {
        return size_kbn;
    }

    public void setSize_kbn(int size_kbn) {
        this.size_kbn = size_kbn;
    }

    public int getPushself_feeling_id() {
        return pushself_feeling_id;
    }

    public void setPushself_feeling_id(int pushself_feeling_id) {
        this.pushself_feeling_id = pushself_feeling_id;
    }

    public long getPush_userseq() {
        return push_userseq;
    }

    public void setPush_userseq(long push_userseq) {
        this.push_userseq = push_userseq;
    }

    public String getPush_user_nm() {
        return push_user_nm;
    }

    public void setPush_user_nm(String push_user_nm) {
        this.push_user_nm = push_user_nm;
    }

    public int getPush_cnt() {
        return push_cnt;
    }

    public void setPush_cnt(int push_cnt) {
        this.push_cnt = push_cnt;
    }

    /**
     * Decimal text of push_cnt, e.g. 12 gives "12".
     */
    public String getPushCntStr() {
        return String.valueOf(push_cnt);
    }

    public int getPrivate_kbn() {
        return private_kbn;
    }

    public void setPrivate_kbn(int private_kbn) {
        this.private_kbn = private_kbn;
    }

    public long getOriginal_snapseq() {
        return original_snapseq;
    }

    public void setOriginal_snapseq(long original_snapseq) {
        this.original_snapseq = original_snapseq;
    }

    public boolean is_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public boolean is_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean is_want() {
        return is_want;
    }

    public void setIs_want(boolean is_want) {
        this.is_want = is_want;
    }

    /**
     * Returns the raw comma-joined string, null included; SnapParcelable copies and parcels this
     * form rather than the split list.
     */
    public String getHashtagsStr() {
        return hashtags;
    }

    /**
     * ハッシュタグ配列
     *
     * @return
     */
    public List<String> getHashtags() {
        // hashtags must be non-null here. String.split drops trailing empty pieces, so "a,b,"
        // gives [a, b], while "" gives a single empty string. Arrays.asList returns a fixed-size
        // list backed by the split array, so add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(hashtags.split(","));
    }

    public void setHashtags(String hashtags) {
        this.hashtags = hashtags;
    }

    public String getElapsed_sec() {
        // Converts prcdate through Tool.getElapsedsec; the format of the result is decided there.
        return Tool.getElapsedsec(this.prcdate);
    }

    public boolean is_business_user() {
        return is_business_user;
    }

    public void setIs_business_user(boolean is_business_user) {
        this.is_business_user = is_business_user;
    }

    public int getComment_cnt() {
        return comment_cnt;
    }

    /**
     * Decimal text of comment_cnt; it is the stored count, not the size of comments.
     */
    public String getCommentCountStr() {
        return String.valueOf(comment_cnt);
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public List<Channel> getChannels() {
        // Never returns null: when no list is set, each call hands back a new empty ArrayList that
        // is not stored, so adding to it changes nothing here.
        return (channels == null) ? new ArrayList<Channel>() : channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public long getBusiness_itemseq() {
        return business_itemseq;
    }

    public void setBusiness_itemseq(long business_itemseq) {
        this.business_itemseq = business_itemseq;
    }

    public List<BusinessCategory> getBusiness_categories() {
        return business_categories;
    }

    public void setBusiness_categories(List<BusinessCategory> business_categories) {
        this.business_categories = business_categories;
    }

    public boolean is_business_test() {
        return is_business_test;
    }

    public void setIs_business_test(boolean is_business_test) {
        this.is_business_test = is_business_test;
    }

    public String getItem_nm() {
        return item_nm;
    }

    public void setItem_nm(String item_nm) {
        this.item_nm = item_nm;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getWant_cnt(Context context) {
        // Formats the snap_want_count string resource with want_cnt as its argument, in the
        // context's locale.
        return context.getString(R.string.snap_want_count, want_cnt);
    }

    public int getWant_cnt() {
        return want_cnt;
    }

    public void setWant_cnt(int want_cnt) {
        this.want_cnt = want_cnt;
    }

    public long getPrcdate() {
        return prcdate;
    }

    public void setPrcdate(long prcdate) {
        this.prcdate = prcdate;
    }

    public OfficialKbn getOfficialKbn() {
        // Maps the stored integer code to an OfficialKbn through valueOfId; what an unknown code
        // yields depends on that method.
        return OfficialKbn.valueOfId(getUser_official_kbn());
    }

    public String[] getPostDate() {
        // Delegates prcdate to DateUtil.getPostDate, which builds the returned string array.
        return DateUtil.getPostDate(this.prcdate);
    }

    /**
     * いいねの文言を取得
     *
     * @return いいねの文言
     */
    public String getPushText(Context context) {
        // The local copy shadows the field; only a positive count gets the snap_like_count text,
        // so 5 formats the resource with 5 while 0 or any negative value yields an empty string.
        int push_cnt = getPush_cnt();
        getUser_nm();
        if(push_cnt > 0) {
            return context.getString(R.string.snap_like_count, push_cnt);
        } else {
            return "";
        }
    }
}
