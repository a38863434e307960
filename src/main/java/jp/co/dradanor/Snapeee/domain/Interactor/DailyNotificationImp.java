/*
 * Triggers the daily notification send. execute stores the callback and queues this object on the
 * executor. run calls UserRepository.dailyNotification in the background and posts the Result's
 * success flag to the main thread as onResult. A repository SnpException is delivered through
 * error() instead, also on the main thread.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * 連絡先共有したお友達の新着通知送信
 */
public class DailyNotificationImp extends AbstractInteractor implements DailyNotification {

    private UserRepository mUserRepository;
    private Callback mCallback;

    /**
     * コンストラクタ<br>
     *
     * @param executor
     *          {@link jp.co.dradanor.Snapeee.domain.executor.Executor#run(Interactor)}
     *          による実行のためのスレッドプール
     * @param mainThread
     *          よりUIスレッドとして{@link #post(Runnable)} 実行
     */
    public DailyNotificationImp(Executor executor, MainThread mainThread, UserRepository  userRepository) {
        super(executor, mainThread);
        this.mUserRepository = userRepository;
    }


    public void execute(Callback callback) throws SnpException {
        mCallback = callback;
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            final Result result = mUserRepository.dailyNotification();

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    // The Result is unwrapped on the main thread. A false flag is passed on as
                    // onResult(false), not as an error.
                    mCallback.onResult(result.isResult());
                }
            });
        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {

    }
}
