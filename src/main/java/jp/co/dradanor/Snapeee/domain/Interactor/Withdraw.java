/*
 * Contract for requesting withdrawal by mail address, with the outcome reported through onSendMail
 * or the inherited error callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

public interface Withdraw {
    public void execute(String mail, Callback callback) throws SnpException;

    public interface Callback extends CallbackError {
        public void onSendMail(boolean result);
    }
}
