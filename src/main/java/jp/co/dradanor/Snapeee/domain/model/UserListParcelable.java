/*
 * Carries which user list to fetch, plus an optional target user and snap id, between Android
 * components as a Parcelable. Callers build it through Builder, which fixes the list kind and
 * copies the kind's numeric id into kbn. writeToParcel flattens kbn, targetUserseq and snapseq in
 * that order. The private Parcel constructor reads them back in the same order and rebuilds the
 * enum from the id, so the enum crosses a parcel only as its id.
 */
package jp.co.dradanor.Snapeee.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import jp.co.dradanor.Snapeee.util.Constant.GetUserListKbn;

@SuppressWarnings("unused")
public class UserListParcelable implements Parcelable {

    /**
     * List kind, kept alongside kbn, which holds its id and is the value that actually gets
     * parcelled.
     */
    private GetUserListKbn getUserListKbn;


    private int kbn;


    // 場合によってはセットする例は"userseq"
    private long targetUserseq;

    // 場合によってはセットする例は"snapseq"
    private long snapseq;

    /**
     * Used by the framework to rebuild instances; each call delegates to the private Parcel
     * constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public UserListParcelable createFromParcel(Parcel in) {
            return new UserListParcelable(in);
        }

        @Override
        public UserListParcelable[] newArray(int size) {
            return new UserListParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order int, long, long must match the read order in the Parcel constructor, or
        // values are read into the wrong fields.
        dest.writeInt(getKbn());
        dest.writeLong(getTargetUserseq());
        dest.writeLong(getSnapseq());

    }

    /**
     * The builder's kind must be non-null, since its id is read here to fill kbn; builder longs
     * left unset stay 0.
     */
    private UserListParcelable(Builder builder) {
        this.getUserListKbn = builder.getUserListKbn;
        this.kbn = builder.getUserListKbn.getId();
        this.targetUserseq = builder.targetUserseq;
        this.snapseq = builder.snapseq;
    }

    private UserListParcelable(Parcel in) {
        int getUserListKbnId = in.readInt();
        setKbn(getUserListKbnId);
        // The kind is looked up from the same id stored in kbn, so kbn and getUserListKbn are
        // restored from one value.
        setGetUserListKbn(GetUserListKbn.valueOfGetUserListKbn(getUserListKbnId));
        setTargetUserseq(in.readLong());
        setSnapseq(in.readLong());

    }

    public static class Builder {
        private GetUserListKbn getUserListKbn;
        private long targetUserseq;
        private long snapseq;

        public Builder(GetUserListKbn getUserListKbn) {
            this.getUserListKbn = getUserListKbn;
        }

        public Builder targetUserseq(long targetUserseq) {
            this.targetUserseq = targetUserseq;
            return this;
        }

        public Builder snapseq(long snapseq) {
            this.snapseq = snapseq;
            return this;
        }

        public UserListParcelable build() {
            return new UserListParcelable(this);
        }
    }

    public GetUserListKbn getGetUserListKbn() {
        return getUserListKbn;
    }

    public void setGetUserListKbn(GetUserListKbn getUserListKbn) {
        this.getUserListKbn = getUserListKbn;
    }

    public long getTargetUserseq() {
        return targetUserseq;
    }

    public void setTargetUserseq(long targetUserseq) {
        this.targetUserseq = targetUserseq;
    }

    public long getSnapseq() {
        return snapseq;
    }

    public void setSnapseq(long snapseq) {
        this.snapseq = snapseq;
    }

    public int getKbn() {
        return kbn;
    }

    public void setKbn(int kbn) {
        this.kbn = kbn;
    }


}
