/*
 * Makes a Snap passable between Android components: one constructor copies an existing Snap field
 * by field, writeToParcel flattens every field in a fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Booleans travel as one
 * byte each, 1 for true and 0 for false, and the three lists are written with writeList and read
 * into fresh ArrayLists. A field added to Snap has to be added in all three places at the same
 * position.
 */
package jp.co.dradanor.Snapeee.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * スナップ一覧パッセルModel
 */
public class SnapParcelable extends Snap implements Parcelable {

    /**
     * Shallow copy: strings and lists are shared with the source, not duplicated. Channels go
     * through getChannels, so a null list in the source becomes an empty list here.
     */
    public SnapParcelable(Snap snap) {
        setUserseq(snap.getUserseq());
        setUser_nm(snap.getUser_nm());
        setUser_official_kbn(snap.getUser_official_kbn());
        setUser_image_url(snap.getUser_image_url());
        setSnapseq(snap.getSnapseq());
        setTitle(snap.getTitle());
        setSnap_url(snap.getSnap_url());
        setSnap_thum_url(snap.getSnap_thum_url());
        setSize_kbn(snap.getSize_kbn());
        setPushself_feeling_id(snap.getPushself_feeling_id());
        setPush_userseq(snap.getPush_userseq());
        setPush_user_nm(snap.getPush_user_nm());
        setPush_cnt(snap.getPush_cnt());
        setWant_cnt(snap.getWant_cnt());
        setPrivate_kbn(snap.getPrivate_kbn());
        setOriginal_snapseq(snap.getOriginal_snapseq());
        setIs_follow(snap.is_follow());
        setIs_like(snap.is_like());
        setIs_favorite(snap.is_favorite());
        setIs_want(snap.is_want());
        setHashtags(snap.getHashtagsStr());
        setPrcdate(snap.getPrcdate());
        setIs_business_user(snap.is_business_user());
        setComment_cnt(snap.getComment_cnt());
        setComments(snap.getComments());
        setChannels(snap.getChannels());
        setBusiness_itemseq(snap.getBusiness_itemseq());
        setBusiness_categories(snap.getBusiness_categories());
        setIs_business_test(snap.is_business_test());
        setItem_nm(snap.getItem_nm());
        setPrice(snap.getPrice());
        setLink_url(snap.getLink_url());
    }

    /**
     * Returns 0 because no file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Thirty-two values are written; reordering, adding or removing one here without the same
     * change in SnapParcelable(Parcel) shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getUserseq());
        dest.writeString(getUser_nm());
        dest.writeInt(getUser_official_kbn());
        dest.writeString(getUser_image_url());
        dest.writeLong(getSnapseq());
        dest.writeString(getTitle());
        dest.writeString(getSnap_url());
        dest.writeString(getSnap_thum_url());
        dest.writeInt(getSize_kbn());
        dest.writeInt(getPushself_feeling_id());
        dest.writeLong(getPush_userseq());
        dest.writeString(getPush_user_nm());
        dest.writeInt(getPush_cnt());
        dest.writeInt(getWant_cnt());
        dest.writeInt(getPrivate_kbn());
        dest.writeLong(getOriginal_snapseq());
        // Booleans are stored as bytes because the read side compares with 1; any byte other than
        // 1 reads back as false.
        dest.writeByte((byte) (is_follow() ? 1 : 0));
        dest.writeByte((byte) (is_like() ? 1 : 0));
        dest.writeByte((byte) (is_favorite() ? 1 : 0));
        dest.writeByte((byte) (is_want() ? 1 : 0));
        dest.writeString(getHashtagsStr());
        dest.writeLong(getPrcdate());
        dest.writeByte((byte) (is_business_user() ? 1 : 0));
        dest.writeInt(getComment_cnt());
        // Each list is written as its size followed by its elements, so the elements must be types
        // a Parcel can write.
        dest.writeList(getComments());
        dest.writeList(getChannels());

        dest.writeLong(getBusiness_itemseq());
        dest.writeList(getBusiness_categories());
        dest.writeByte((byte) (is_business_test() ? 1 : 0));
        dest.writeString(getItem_nm());
        dest.writeString(getPrice());
        dest.writeString(getLink_url());
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; createFromParcel
     * delegates to the private Parcel constructor and newArray supplies typed arrays.
     */
    public static final Creator CREATOR = new Creator() {

        @Override
        public SnapParcelable createFromParcel(Parcel source) {
            return new SnapParcelable(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new SnapParcelable[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes; a byte of 1 becomes true, anything else
     * false.
     */
    private SnapParcelable(Parcel in) {
        setUserseq(in.readLong());
        setUser_nm(in.readString());
        setUser_official_kbn(in.readInt());
        setUser_image_url(in.readString());
        setSnapseq(in.readLong());
        setTitle(in.readString());
        setSnap_url(in.readString());
        setSnap_thum_url(in.readString());
        setSize_kbn(in.readInt());
        setPushself_feeling_id(in.readInt());
        setPush_userseq(in.readLong());
        setPush_user_nm(in.readString());
        setPush_cnt(in.readInt());
        setWant_cnt(in.readInt());
        setPrivate_kbn(in.readInt());
        setOriginal_snapseq(in.readLong());
        setIs_follow(in.readByte() == 1);
        setIs_like(in.readByte() == 1);
        setIs_favorite(in.readByte() == 1);
        setIs_want(in.readByte() == 1);
        setHashtags(in.readString());
        setPrcdate(in.readLong());
        setIs_business_user(in.readByte() == 1);
        setComment_cnt(in.readInt());
        // リストは常に書き込まれているため、必ず読み込む
        comments = new ArrayList<>();
        // readList appends the decoded elements to the given empty list, using Comment's class
        // loader to resolve their classes.
        in.readList(comments, Comment.class.getClassLoader());
        setComments(comments);
        channels = new ArrayList<>();
        in.readList(channels, Channel.class.getClassLoader());
        setChannels(channels);

        setBusiness_itemseq(in.readLong());
        // Same pattern as the comment and channel lists, with BusinessCategory's class loader.
        business_categories = new ArrayList<>();
        in.readList(business_categories, BusinessCategory.class.getClassLoader());
        setBusiness_categories(business_categories);
        setIs_business_test((in.readByte() == 1));
        setItem_nm(in.readString());
        setPrice(in.readString());
        setLink_url(in.readString());
    }
}
