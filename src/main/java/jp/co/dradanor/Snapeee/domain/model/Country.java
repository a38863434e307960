/*
 * Country code and name pair that Jackson fills through the setters, skipping unknown keys. Both
 * values are stored exactly as the response gives them.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Country a user lives in (User/UserProfile live_in_country, and the list of
 * user/profile/live_in_country_list). Serializable because User is.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Country implements Serializable {

    /**
     * Fixed serial version, so serialized User objects that embed a Country stay readable while
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String country_code;
    private String country_name;

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }
}
