/*
 * Plain holder that Jackson fills from JSON keys matching its snake_case fields, skipping unknown
 * properties. It carries a granted point count, a review request flag, two invalid-user flags, a
 * list of post events and a User, with no logic beyond accessors.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppInfo {

    private int grant_point;
    private boolean is_request_review;
    private boolean user_is_invalid;
    private boolean user_is_invalid_force;
    /**
     * Stays null when the JSON omits it, as Jackson leaves absent fields at their defaults.
     */
    private List<PostEvent> post_events;
    /**
     * Likewise null when absent from the JSON.
     */
    private User user;

    public int getGrant_point() {
        return grant_point;
    }

    public void setGrant_point(int grant_point) {
        this.grant_point = grant_point;
    }

    public boolean is_request_review() {
        return is_request_review;
    }

    public void setIs_request_review(boolean is_request_review) {
        this.is_request_review = is_request_review;
    }

    public boolean isUser_is_invalid() {
        return user_is_invalid;
    }

    public void setUser_is_invalid(boolean user_is_invalid) {
        this.user_is_invalid = user_is_invalid;
    }

    public boolean isUser_is_invalid_force() {
        return user_is_invalid_force;
    }

    public void setUser_is_invalid_force(boolean user_is_invalid_force) {
        this.user_is_invalid_force = user_is_invalid_force;
    }

    public List<PostEvent> getPost_events() {
        return post_events;
    }

    public void setPost_events(List<PostEvent> post_events) {
        this.post_events = post_events;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
