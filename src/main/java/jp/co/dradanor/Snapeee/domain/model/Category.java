/*
 * Category with an id, a name, an image URL and its channel list. Jackson fills it through the
 * no-arg constructor and the setters, and it moves between components as a Parcelable.
 * writeToParcel and the private Parcel constructor must keep the same field order: the int id, the
 * name, the image URL, then the typed channel list, which is rebuilt with Channel.CREATOR.
 */
package jp.co.dradanor.Snapeee.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Category of the pick-up screen (PickUp.categories) with its channels. Parcelable so
 * ChannelListFragment can take it in its arguments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Category implements Parcelable {

    private int category_id;
    private String category_name;
    private String category_image_url;
    private List<Channel> channels;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_image_url() {
        return category_image_url;
    }

    public void setCategory_image_url(String category_image_url) {
        this.category_image_url = category_image_url;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    /**
     * Needed by Jackson, which builds the object and then calls the setters.
     */
    public Category() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getCategory_id());
        dest.writeString(getCategory_name());
        dest.writeString(getCategory_image_url());
        // writeTypedList writes the size first, or -1 for a null list, and then writes each
        // Channel through its own writeToParcel.
        dest.writeTypedList(getChannels());
    }

    /**
     * A raw Creator, so newArray is typed as Object[] but returns a Category array. The framework
     * finds this field by its exact name, CREATOR.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new Category[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes.
     */
    private Category(Parcel in) {
        setCategory_id(in.readInt());
        setCategory_name(in.readString());
        setCategory_image_url(in.readString());
        // The list is always created here, so a category written with a null or empty channel list
        // comes back with an empty list rather than null.
        List<Channel> channels = new ArrayList<>();
        in.readTypedList(channels, Channel.CREATOR);
        setChannels(channels);
    }
}
