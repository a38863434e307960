/*
 * Unlinks an SNS account. execute puts the SNS id into the shared mParams, keeps the callback and
 * queues this object. run calls AuthRepository.deleteSns in the background and posts the returned
 * User to the main thread through onDeleteSns. An SnpException is sent to error() instead. The
 * callback receives the User exactly as returned, with no check on it.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

public class DeleteSnsImp extends AbstractInteractor implements DeleteSns {

    private DeleteSns.Callback mCallback;
    private AuthRepository mAuthRepository;
    private Params mParams;

    /**
     * コンストラクタ<br>
     *
     * @param executor
     *         {@link Executor#run(Interactor)}
     *         による実行のためのスレッドプール
     * @param mainThread
     *         よりUIスレッドとして{@link #post(Runnable)} 実行
     */
    public DeleteSnsImp(Executor executor, MainThread mainThread, AuthRepository user) {
        super(executor, mainThread);
        mAuthRepository = user;
        mParams = new Params();
    }

    @Override
    public void execute(SnsId snsId, Callback callback) throws SnpException{
        // パラメータセット
        mParams.put(RequestParameter.SNS_ID, snsId.getId());
        this.mCallback = callback;
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            // パラメータの検証
            validateParameter(mParams);
            // リポジトリ処理
            final User user = mAuthRepository.deleteSns(mParams);
                getMainThread().post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onDeleteSns(user);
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
