/*
 * Replaces the hashtags of one snap. execute puts the snap seq and hashtag string into mParams,
 * keeps the callback, and hands this interactor to the executor, whose run sends the request
 * through SnapRepository.updateSnaphashtag. The first Snap of the returned list decides the
 * outcome, which is delivered on the main thread. A non-null snap reports success and is also
 * broadcast as an OnSnapLoadEvent, while a null first entry reports failure. Validation and
 * repository errors go to error() with the same callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnSnapLoadEvent;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

/**
 * {@link UpdateHashtag}を実装
 * Hashtag更新処理
 */
public class UpdateHashtagImp extends AbstractInteractor implements UpdateHashtag {
    /**
     * {@link UpdateHashtag.Callback}
     */
    private UpdateHashtag.Callback mCallback;

    /**
     * Snapリポジトリ
     */
    private SnapRepository mSnapRepository;

    /**
     * パラメータ
     */
    private Params mParams = new Params();

    /**
     * @param executor
     * @param mainThread
     * @param mSnapRepository Snapリポジトリ
     */
    public UpdateHashtagImp(Executor executor, MainThread mainThread, SnapRepository mSnapRepository) {
        super(executor, mainThread);
        this.mSnapRepository = mSnapRepository;
    }



    @Override
    public void execute(long snapseq, String hashTag, UpdateHashtag.Callback updateHashtag) {
        //パラメータをセット
        mParams.put(RequestParameter.SNAPSEQ, snapseq);
        mParams.put(RequestParameter.HASHTAGS, hashTag);

        //コールバックをセット
        this.mCallback = updateHashtag;

        //リクエスト
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            //パラメータのバリデート
            validateParameter(mParams);
            //リポジトリを経由してリクエスト実行
            final ListData<Snap> results = mSnapRepository.updateSnaphashtag(mParams);
            // Only the first entry is used, and any further snaps in the list are ignored.
            final Snap snap = results.getDatas().get(0);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    if(snap == null) {
                        mCallback.onUpdateHashtag(false);
                    } else {
                        mCallback.onUpdateHashtag(true);
                        getEventBus().post(new OnSnapLoadEvent(snap));
                    }
                }
            });

        } catch (SnpException e) {
            error(mCallback, e);
        }
    }


    @Override
    protected void validateParameter(Params params) throws SnpException {
        //TODO Hashタグに対する適切なバリデーションが必要
    }
}
