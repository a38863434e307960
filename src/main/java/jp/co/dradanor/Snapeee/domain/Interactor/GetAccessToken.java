/*
 * Declares fetching an SNS access token from an access URL and delivering the token string to the
 * callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

public interface GetAccessToken {

    void execute(String accessUrl, Callback callback) throws SnpException;

    public interface Callback extends CallbackError {
        public void onloadAccessToken(String snsAccessToken);
    }
}
