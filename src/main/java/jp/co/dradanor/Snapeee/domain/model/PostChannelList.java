/*
 * Jackson target with two Channel lists and Lombok accessors. Either list stays null if its key is
 * missing from the response.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Channels a snap can be posted to (snap/category/read_post_channel_list): the recommended ones
 * and all of them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostChannelList {

    @Getter
    @Setter
    private List<Channel> recommends;

    @Getter
    @Setter
    private List<Channel> channels;
}
