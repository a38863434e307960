/*
 * Declares the contract for logging in again after SNS linking or re-authentication. The caller
 * supplies the request Params and a Callback that receives the logged-in User through onLogin.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.exception.SnpException;

public interface SnsLogin {
    /**
     * ログインコールバック
     */
    interface Callback extends CallbackError {
        void onLogin(User user);
    }

    /**
     * SNS連携後ログイン(再認証)
     *
     * @param params            再ログイン / 再認証後のParameter
     * @param SnsLoginCallback  ログインCallback
     * @throws SnpException
     */
    void execute(Params params, Callback SnsLoginCallback) throws SnpException;
}
