/*
 * Holds a consumer key and its secret, read from JSON with any unknown properties ignored.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsumerKey {

    @Getter
    @Setter
    private String key;
    @Getter
    @Setter
    private String secret_key;
}
