/*
 * Result of app initialization: points granted, whether to ask for a review, two flags that mark
 * the user invalid (one named force), and the user itself. All flags default to false and the
 * points to 0.
 */
package jp.co.dradanor.Snapeee.domain.model;

import lombok.Getter;
import lombok.Setter;

public class Initialization {

    // ポイント/
    @Setter
    @Getter
    private int grant_point = 0;

    @Getter
    private boolean is_request_review = false;

    @Getter
    @Setter
    private boolean user_is_invalid = false;
    @Getter
    @Setter
    private boolean user_is_invalid_force = false;

    @Getter
    @Setter
    private User user;

    public void setIs_request_review(boolean is_request_review) {
        this.is_request_review = is_request_review;
    }
}
