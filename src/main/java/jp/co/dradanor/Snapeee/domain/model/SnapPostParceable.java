/*
 * Carries the parameters of a snap post between Android components. A Builder collects enum-typed
 * post type, privacy and SNS choices, and build() converts them to integer ids; the instance can
 * then be written to a Parcel and rebuilt through CREATOR. getSnapPostTypeKbn maps the stored id
 * back to its enum, and getHashtagStr joins the hashtag list into one comma-separated string.
 */
package jp.co.dradanor.Snapeee.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.util.Constant.SnapPostTypeKbn;
import jp.co.dradanor.Snapeee.util.Constant.SnapPrivateKbn;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

/**
 * スナップ Post用Model
 */
public class SnapPostParceable implements Parcelable {

    // スナップ投稿種別
    private int snapPostTypeKbn;
    // タイトル
    private String title;
    // ハッシュタグ
    private ArrayList<String> hashtags = new ArrayList<>();
    // テンプレートタグseq
    private long tagseq;
    // SNS ID
    private ArrayList<Integer> snsids = new ArrayList<>();
    // 非公開区分
    private int privateKbn;
    // スナップ写真サイズ
    private int sizeKbn;

    /**
     * Returns 0: nothing written needs special content handling such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven values, sizeKbn last.
        // The order must match SnapPostParceable(Parcel).
        dest.writeInt(this.getSnapPostTypeKbnInt());
        dest.writeString(this.getTitle());
        dest.writeList(this.getHashtags());
        dest.writeLong(this.getTagseq());
        dest.writeList(this.getSnsids());
        dest.writeInt(this.getPrivateKbn());
        dest.writeInt(this.getSizeKbn());
    }

    /**
     * Public static CREATOR that Android uses to unmarshal; createFromParcel calls the private
     * Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {

        @Override
        public SnapPostParceable createFromParcel(Parcel source) {
            return new SnapPostParceable(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new SnapPostParceable[size];
        }
    };

    /**
     * Mirrors the write order exactly; readArrayList builds a new ArrayList for each list,
     * replacing the field's initial empty one.
     */
    private SnapPostParceable(Parcel in) {
        this.setSnapPostTypeKbn(in.readInt());
        this.setTitle(in.readString());
        this.setHashtags(in.readArrayList(String.class.getClassLoader()));
        this.setTagseq(in.readLong());
        this.setSnsids(in.readArrayList(Integer.class.getClassLoader()));
        this.setPrivateKbn(in.readInt());
        this.setSizeKbn(in.readInt());
    }

    /**
     * Builder requires snapPostTypeKbn and privateKbn; a missing one throws NullPointerException
     * at getId(). Builder.sizeKbn is copied as given.
     */
    private SnapPostParceable(Builder builder) {
        // The enum is reduced to its integer id here, since only ints are kept and parcelled.
        snapPostTypeKbn = builder.snapPostTypeKbn.getId();
        title = builder.title;
        // Shared, not copied, with the builder; it is null when hashtags() was never called, which
        // getHashtagStr tolerates.
        hashtags = builder.hashtags;
        tagseq = builder.tagseq;
        // A null or empty list leaves snsids as its initial empty list; otherwise each SnsId is
        // appended as its id, keeping the list order.
        List<SnsId> snsList = builder.snsids;
        if(snsList != null && snsList.size() > 0) {
            for(SnsId snsId : snsList) snsids.add(snsId.getId());
        }
        privateKbn = builder.privateKbn.getId();
        sizeKbn = builder.sizeKbn;
    }

    /**
     * Rebuilds the enum from the stored id via valueOfId on every call.
     */
    public SnapPostTypeKbn getSnapPostTypeKbn() {
        return SnapPostTypeKbn.valueOfId(snapPostTypeKbn);
    }
    /**
     * Raw id form, used by writeToParcel.
     */
    public int getSnapPostTypeKbnInt() {
        return snapPostTypeKbn;
    }
    public void setSnapPostTypeKbn(int snapPostTypeKbn) {
        this.snapPostTypeKbn = snapPostTypeKbn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getHashtags() {
        return hashtags;
    }

    public void setHashtags(ArrayList<String> hashtags) {
        this.hashtags = hashtags;
    }

    public long getTagseq() {
        return tagseq;
    }

    public void setTagseq(long tagseq) {
        this.tagseq = tagseq;
    }

    public ArrayList<Integer> getSnsids() {
        return snsids;
    }

    public void setSnsids(ArrayList<Integer> snsids) {
        this.snsids = snsids;
    }

    public int getPrivateKbn() {
        return privateKbn;
    }

    public void setPrivateKbn(int privateKbn) {
        this.privateKbn = privateKbn;
    }

    public int getSizeKbn() {
        return sizeKbn;
    }

    public void setSizeKbn(int sizeKbn) {
        this.sizeKbn = sizeKbn;
    }

    /**
     * ハッシュタグ文字列
     *
     * @return
     */
    public String getHashtagStr() {
        // A null or empty list gives "". Example: [summer, beach] builds "summer,beach," and the
        // substring drops the final comma to give "summer,beach".
        String str = "";
        ArrayList<String> hashtags = this.getHashtags();
        if(hashtags != null && hashtags.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for(String hashstr : hashtags) {
                sb.append(hashstr).append(",");
            }
            str = sb.substring(0, sb.length() - 1);
        }
        return str;
    }

    /**
     * パラメータクラス.
     */
    public static class Builder {

        // スナップ投稿種別
        private SnapPostTypeKbn snapPostTypeKbn;
        // タイトル
        private String title;
        // ハッシュタグ
        private ArrayList<String> hashtags;
        // テンプレートタグseq
        private long tagseq;
        // SNS ID
        private List<SnsId> snsids;
        // 非公開区分
        private SnapPrivateKbn privateKbn;
        // スナップ写真サイズ
        private int sizeKbn;

        /**
         * Each setter stores its argument and returns this for chaining; fields left unset stay
         * null or 0, and build() makes a new SnapPostParceable each time it is called.
         */
        public Builder snapPostTypeKbn(SnapPostTypeKbn snapPostTypeKbn) {
            this.snapPostTypeKbn = snapPostTypeKbn;
            return this;
        }
        public Builder title(String title) {
            this.title = title;
            return this;
        }
        public Builder hashtags(ArrayList<String> hashtags) {
            this.hashtags = hashtags;
            return this;
        }
        public Builder tagseq(long tagseq) {
            this.tagseq = tagseq;
            return this;
        }
        public Builder snsids(List<SnsId> snsids) {
            this.snsids = snsids;
            return this;
        }
        public Builder privateKbn(SnapPrivateKbn privateKbn) {
            this.privateKbn = privateKbn;
            return this;
        }
        public Builder sizeKbn(int sizeKbn) {
            this.sizeKbn = sizeKbn;
            return this;
        }

        public SnapPostParceable build() {
            return new SnapPostParceable(this);
        }
    }

}
