/*
 * Channel record that Jackson fills from JSON, skipping unknown properties, and that travels
 * between Android components as a Parcelable. It holds a tag id, a channel name, post text and
 * four image URLs for the banner and post images and their thumbnails. writeToParcel and the
 * private Parcel constructor must use the same sequence: tag id, banner URL, name, post text,
 * banner thumbnail, post image, post thumbnail. That sequence differs from field declaration
 * order, so a new field must go to the same position in both.
 */
package jp.co.dradanor.Snapeee.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Channel implements Parcelable {

    private long tagseq;
    private String channel_banner_image_url;
    private String channel_banner_thumbnail_image_url;
    private String post_text;
    private String channel_post_image_url;
    private String channel_post_thumbnail_image_url;
    private String channel_name;

    public long getTagseq() {
        return tagseq;
    }

    public void setTagseq(long tagseq) {
        this.tagseq = tagseq;
    }

    public String getChannel_banner_image_url() {
        return channel_banner_image_url;
    }

    public void setChannel_banner_image_url(String channel_banner_image_url) {
        this.channel_banner_image_url = channel_banner_image_url;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getChannel_banner_thumbnail_image_url() {
        return channel_banner_thumbnail_image_url;
    }

    public void setChannel_banner_thumbnail_image_url(String channel_banner_thumbnail_image_url) {
        this.channel_banner_thumbnail_image_url = channel_banner_thumbnail_image_url;
    }

    public String getPost_text() {
        return post_text;
    }

    public void setPost_text(String post_text) {
        this.post_text = post_text;
    }

    public String getChannel_post_image_url() {
        return channel_post_image_url;
    }

    public void setChannel_post_image_url(String channel_post_image_url) {
        this.channel_post_image_url = channel_post_image_url;
    }

    public String getChannel_post_thumbnail_image_url() {
        return channel_post_thumbnail_image_url;
    }

    public void setChannel_post_thumbnail_image_url(String channel_post_thumbnail_image_url) {
        this.channel_post_thumbnail_image_url = channel_post_thumbnail_image_url;
    }

    /**
     * Public no-argument constructor for Jackson, which needs one to create instances before
     * setting fields; the other constructor is private.
     */
    public Channel() {
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long comes first, so the reading constructor must call readLong before any
        // readString.
        dest.writeLong(getTagseq());
        dest.writeString(getChannel_banner_image_url());
        dest.writeString(getChannel_name());
        dest.writeString(getPost_text());
        dest.writeString(getChannel_banner_thumbnail_image_url());
        dest.writeString(getChannel_post_image_url());
        dest.writeString(getChannel_post_thumbnail_image_url());
    }

    /**
     * Raw Creator type; createFromParcel delegates to the private constructor and newArray returns
     * a Channel array of the requested length.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new Channel[size];
        }
    };

    /**
     * Reads strictly in writeToParcel's order; for example the third value read is the channel
     * name because it was written third.
     */
    private Channel(Parcel in) {
        setTagseq(in.readLong());
        setChannel_banner_image_url(in.readString());
        setChannel_name(in.readString());
        setPost_text(in.readString());
        setChannel_banner_thumbnail_image_url(in.readString());
        setChannel_post_image_url(in.readString());
        setChannel_post_thumbnail_image_url(in.readString());
    }
}
