/*
 * Blocks another user. execute puts the target user seq into the shared mParams, keeps the
 * callback and the seq, and queues this object on the executor. run calls
 * UserRepository.createUserBlock in the background and posts the outcome to the main thread: false
 * becomes an error callback and true becomes onSuccess with the blocked seq. A repository
 * exception goes through error(), which also runs on the main thread.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

/**
 * ユーザーブロック処理実行
 */
public class CreateUserBlockImp extends AbstractInteractor implements CreateUserBlock {

    private UserRepository mUserRepository;
    private Callback mCallback;
    private Params mParams;
    /**
     * Kept separately so that onSuccess can hand back the seq without reading it out of mParams.
     */
    private long mTargetUserseq;

    /**
     * コンストラクタ<br>
     *
     * @param executor
     *          {@link jp.co.dradanor.Snapeee.domain.executor.Executor#run(Interactor)}
     *          による実行のためのスレッドプール
     * @param mainThread
     *          よりUIスレッドとして{@link #post(Runnable)} 実行
     * @param userRepository
     *          ユーザーブロックリポジトリ
     */
    public CreateUserBlockImp(Executor executor, MainThread mainThread,  UserRepository userRepository) {
        super(executor, mainThread);
        this.mParams = new Params();
        this.mUserRepository = userRepository;
    }


    public void execute(long targetUserseq, Callback callback) throws SnpException {
        mParams.put(RequestParameter.TARGET_USERSEQ, targetUserseq);

        mCallback = callback;
        mTargetUserseq = targetUserseq;

        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            final boolean result = mUserRepository.createUserBlock(mParams);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    if (!result) {
                        // 失敗時はエラーコールバックで通知する
                        mCallback.error(new SnpException(SnpErrorCode.FAIL));
                        return;
                    }
                    // Reached only when result is true, so isSuccess is always true here.
                    mCallback.onSuccess(result, mTargetUserseq);
                }
            });


        } catch (SnpException e) {
            // An exception means nothing was posted above, so error() posts the callback to the
            // main thread instead.
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {

    }
}
