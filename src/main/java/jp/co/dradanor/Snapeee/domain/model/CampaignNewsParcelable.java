/*
 * Makes a CampaignNews passable through an Android Parcel. The public constructor copies seven
 * fields from an existing instance; writeToParcel writes them in a fixed order and the private
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Changing the
 * order, or adding a field to one side only, shifts every later read.
 */
package jp.co.dradanor.Snapeee.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class CampaignNewsParcelable extends CampaignNews implements Parcelable {


    public CampaignNewsParcelable(CampaignNews data) {
        setCampaignseq(data.getCampaignseq());
        setDialog_view_url(data.getDialog_view_url());
        setAction_id(data.getAction_id());
        setTitle(data.getTitle());
        setMessage(data.getMessage());
        setPrcdate(data.getPrcdate());
        setKey(data.getKey());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getCampaignseq());
        dest.writeString(getDialog_view_url());
        dest.writeInt(getAction_id());
        dest.writeString(getTitle());
        dest.writeString(getMessage());
        dest.writeLong(getPrcdate());
        // Written last so it matches the final readHashMap below.
        dest.writeMap(getKey());
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public CampaignNewsParcelable createFromParcel(Parcel source) {
            return new CampaignNewsParcelable(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new CampaignNewsParcelable[size];
        }
    };

    private CampaignNewsParcelable(Parcel in) {
        setCampaignseq(in.readLong());
        setDialog_view_url(in.readString());
        setAction_id(in.readInt());
        setTitle(in.readString());
        setMessage(in.readString());
        setPrcdate(in.readLong());
        // readHashMap returns a raw map, hence the unchecked cast; the class loader used is the
        // one that loaded HashMap.
        setKey((HashMap<String,String>)in.readHashMap(HashMap.class.getClassLoader()));
    }
}
