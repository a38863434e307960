/*
 * RxJava subscriber for the campaign log post that only writes log lines and hands nothing back to
 * its caller.
 */
package jp.co.dradanor.Snapeee.presentation.presenter.subscriber;

import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.util.AppLog;

import rx.Subscriber;

/**
 * キャンペーンログ登録サービス結果サブスクライバ
 */
public class PostCampaignLogSubscriber extends Subscriber<Result> {

    private static final String TAG = PostCampaignLogSubscriber.class.getSimpleName();

    public PostCampaignLogSubscriber() {
        super();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        AppLog.e(TAG, "postCampaignLog is Error");
    }

    @Override
    public void onNext(Result result) {
        // Success is read from isResult(), so a Result that arrives normally can still be logged
        // as a failure, with the same text onError uses.
        if (result.isResult()) {
            AppLog.d(TAG, "postCampaignLog is Success");
        } else {
            AppLog.e(TAG, "postCampaignLog is Error");
        }
    }
}
