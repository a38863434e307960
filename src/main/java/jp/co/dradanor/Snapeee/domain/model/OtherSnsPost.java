/*
 * Per-SNS cross-post state: which SNS, whether it is authorized and whether to post to it.
 */
package jp.co.dradanor.Snapeee.domain.model;

import jp.co.dradanor.Snapeee.util.Constant.SnsId;

import lombok.Getter;
import lombok.Setter;

public class OtherSnsPost {

    @Getter
    @Setter
    private SnsId snsId;

    @Getter
    private boolean isOauth;

    @Getter
    private boolean isPost;

    /**
     * Written by hand so the setters keep the is prefix that Lombok would drop.
     */
    public void setIsOauth(boolean isOauth) {
        this.isOauth = isOauth;
    }

    public void setIsPost(boolean isPost) {
        this.isPost = isPost;
    }
}
