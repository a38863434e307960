/*
 * Declares changing a snap's private kbn, reporting success through Callback.isSuccess.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

public interface UpdatePrivateKbn {
    interface Callback extends CallbackError{
        void isSuccess(boolean isSuccess);
    }

    void execute(long Snapseq, int privateKbn, Callback updatePrivateKbn);

}
