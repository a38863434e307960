/*
 * Uploads a business user's image through SnapRepository.createBizSnap synchronously on the
 * caller's thread, with no executor and no main-thread hop. The Result or the SnpException is
 * reported to the given callback on that same thread.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * ビジネスユーザー投稿
 */
public class BusinessPostImp implements BusinessPost{

    private SnapRepository mSnapRepository;
    private Callback mCallback;

    /**
     * コンストラクタ
     * @param snapRepository
     *          Snapリポジトリ
     */
    public BusinessPostImp(SnapRepository snapRepository) {
        this.mSnapRepository = snapRepository;
    }

    /**
     * ビジネスユーザー投稿実行
     * @param data
     *          画像
     * @param callback
     *          コールバック
     */
    @Override
    public void execute(byte[] data, Callback callback) {
        try {
            this.mCallback = callback;
            Result result = mSnapRepository.createBizSnap(data);
            this.mCallback.onUpload(result);
        } catch (SnpException e) {
            // This uses the argument rather than mCallback; both refer to the same object once the
            // assignment above has run.
            callback.error(e);
        }
    }
}
