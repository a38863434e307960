/*
 * Declares loading the consumer key for a given SNS id, delivered to a callback that extends
 * CallbackError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.ConsumerKey;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

public interface GetConsumerKey {

    public void execute(SnsId snsId, Callback callback) throws SnpException;

    public interface Callback extends CallbackError { 
        public void onLoadConsumerKey(final ConsumerKey consumerKey);
    }
}
