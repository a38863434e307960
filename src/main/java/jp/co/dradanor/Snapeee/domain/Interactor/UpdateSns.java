/*
 * Declares updating SNS link data from caller-built Params, with the updated User delivered to
 * Callback.onUpdateSns.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * SNS連携の更新
 */
public interface UpdateSns {
    /**
     * SNS連携更新コールバック
     */
    interface Callback extends CallbackError{
        /**
         * Receives the User that the update returned.
         */
        void onUpdateSns(User user);
    }

    /**
     * SNS連携情報を更新する
     *
     * @param params            更新用のParameter
     * @param updateSnsCallback  更新Callback
     * @throws SnpException
     */
    void exexute(Params params, Callback updateSnsCallback) throws SnpException;
}
