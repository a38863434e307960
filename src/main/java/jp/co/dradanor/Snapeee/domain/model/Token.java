/*
 * Jackson-mapped holder of the access and refresh tokens, with Lombok accessors. Any field that a
 * host's response omits stays null.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

/**
 * OAuth token response of an SNS host (mixi, Sina Weibo, Ameba). uid is sent by Sina Weibo only.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Token {

    @Getter
    @Setter
    private String access_token;

    @Getter
    @Setter
    private String refresh_token;

    @Getter
    @Setter
    private String uid;
}
