/*
 * Channel entry for a post's channel list, where displayKbn marks a row as channel data, a
 * recommend title, a trend title or the no-selection row.
 */
package jp.co.dradanor.Snapeee.domain.model;

import lombok.Getter;
import lombok.Setter;

public class PostChannel extends Channel {

    public static final int DISPLAY_TYPE_DATA = 0;
    public static final int DISPLAY_TYPE_RECOMMEND_TITLE = 1;
    public static final int DISPLAY_TYPE_TREND_TITLE = 2;
    public static final int DISPLAY_TYPE_NO_SELECT = 3;

    @Getter
    @Setter
    private int displayKbn;

    private PostChannel(){}

    /**
     * Creates a non-data row such as a title; no channel fields are set.
     */
    public PostChannel(int displayKbn) {
        super();
        setDisplayKbn(displayKbn);
    }

    /**
     * Marks the row as data and copies only these seven fields from the source channel, which must
     * not be null.
     */
    public PostChannel(Channel channel) {
        super();
        setDisplayKbn(DISPLAY_TYPE_DATA);
        setTagseq(channel.getTagseq());
        setChannel_banner_thumbnail_image_url(channel.getChannel_banner_thumbnail_image_url());
        setPost_text(channel.getPost_text());
        setChannel_name(channel.getChannel_name());
        setChannel_banner_image_url(channel.getChannel_banner_image_url());
        setChannel_post_image_url(channel.getChannel_post_image_url());
        setChannel_post_thumbnail_image_url(channel.getChannel_post_thumbnail_image_url());
    }
}
