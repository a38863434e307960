/*
 * Declares a token request to a given access URL with Params supplied by the caller. The callback
 * receives the resulting Token or an error.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Token;
import jp.co.dradanor.Snapeee.exception.SnpException;

public interface PostToken {
    void execute(String accessUrl, Params params, Callback callback) throws SnpException;

    interface Callback extends CallbackError {
        void onLoadData(Token token);
    }

}
