/*
 * Carries the parameters of a timeline request between Android components as a Parcelable: the API
 * kind, target user, tag, hashtag and business item group. Instances come either from Builder,
 * which requires the TimelineApiUrl up front, or from CREATOR, which rebuilds one from a Parcel.
 * The API kind travels as its id string. writeToParcel writes apiStr, and the Parcel constructor
 * maps it back through TimelineApiUrl.valueOfTimelineApi.
 */
package jp.co.dradanor.Snapeee.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

public class TimelineParcelable implements Parcelable {
    private TimelineApiUrl apiUrl;
    /**
     * Id string of apiUrl, captured at build time. The public setters can change either field
     * later without updating the other one.
     */
    private String apiStr;
    private long targetUserseq;
    private long tagseq;
    private String hashtag;
    private int businessItemGroupId;


    private TimelineParcelable(Builder builder) {
        apiUrl = builder.apiUrl;
        // Calls getId on the builder's apiUrl, so a Builder created with null fails here with
        // NullPointerException.
        apiStr = builder.apiUrl.getId();
        targetUserseq = builder.targetUserseq;
        tagseq = builder.tagseq;
        hashtag = builder.hashtag;
        businessItemGroupId = builder.businessItemGroupId;
    }

    public TimelineApiUrl getApiUrl() {
        return apiUrl;
    }

    public String getApiStr() {
        return apiStr;
    }

    public long getTargetUserseq() {
        return targetUserseq;
    }

    public long getTagseq() {
        return tagseq;
    }

    public String getHashtag() {
        return hashtag;
    }

    public void setApiUrl(TimelineApiUrl apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setTargetUserseq(long targetUserseq) {
        this.targetUserseq = targetUserseq;
    }

    public void setTagseq(long tagseq) {
        this.tagseq = tagseq;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public void setApiStr(String apiStr) {
        this.apiStr = apiStr;
    }

    public int getBusinessItemGroupId() {
        return businessItemGroupId;
    }

    public void setBusinessItemGroupId(int businessItemGroupId) {
        this.businessItemGroupId = businessItemGroupId;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. The Parcel constructor must read a string, two
     * longs, a string and an int in exactly this order, or the values land in the wrong fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getApiStr());
        dest.writeLong(this.getTargetUserseq());
        dest.writeLong(this.getTagseq());
        dest.writeString(this.getHashtag());
        dest.writeInt(this.getBusinessItemGroupId());
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public TimelineParcelable createFromParcel(Parcel source) {
            return new TimelineParcelable(source);
        }

        public Object[] newArray(int size) {
            return new TimelineParcelable[size];
        }
    };

    /**
     * Only apiStr comes from the parcel, and apiUrl is derived from it. Unlike the Builder path,
     * the enum is looked up by string, not carried over.
     */
    private TimelineParcelable(Parcel in) {
        String apiUrl = in.readString();
        this.setApiStr(apiUrl);
        this.setApiUrl(TimelineApiUrl.valueOfTimelineApi(apiUrl));
        this.setTargetUserseq(in.readLong());
        this.setTagseq(in.readLong());
        this.setHashtag(in.readString());
        this.setBusinessItemGroupId(in.readInt());
    }

    /**
     * Optional values that are never set keep Java defaults: 0 for the numbers and null for
     * hashtag. build can be called more than once and shares these values.
     */
    public static class Builder {
        private TimelineApiUrl apiUrl;
        private long targetUserseq;
        private long tagseq;
        private String hashtag;
        private int businessItemGroupId;


        public Builder(TimelineApiUrl apiUrl) {
            this.apiUrl = apiUrl;
        }

        public Builder targetUserseq(long targetUserseq) {
            this.targetUserseq = targetUserseq;
            return this;
        }

        public Builder tagseq(long tagseq) {
            this.tagseq = tagseq;
            return this;
        }

        public Builder hashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public Builder businessItemGroupId(int businessItemGroupId) {
            this.businessItemGroupId = businessItemGroupId;
            return this;
        }

        public TimelineParcelable build() {
            return new TimelineParcelable(this);
        }
    }


}
