/*
 * Builds the request parameters for posting a snap from a SnapPostParceable and sends them, with
 * the decorated image bytes, through SnapRepository.createSnap. Unlike the other interactors here,
 * execute runs synchronously, so the repository call and the callback both happen on the thread
 * that called execute. On success, onPostFinish receives the created Snap. An SnpException from
 * the repository goes to callback.error instead. setSnsParam writes its flag keys into the same
 * mParams, so it must run after mParams is renewed and before createSnap reads it.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import java.util.ArrayList;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.SnapPostParceable;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;

public class SnapPostImp implements SnapPost {

    /**
     * Snapリポジトリ
     */
    private SnapRepository mSnapRepository;


    /**
     * パラメータ
     */
    private Params mParams = new Params();

    /**
     * コンストラクタ
     *
     * @param mSnapRepository Snapリポジトリ
     */
    public SnapPostImp(SnapRepository mSnapRepository) {
        this.mSnapRepository = mSnapRepository;
    }


    @Override
    public void execute(SnapPostParceable snapPostParceable, byte[] decoratedBitmap, Callback callback) {

        try {

            //パラメータに値を設定する
            mParams = new Params();
            mParams.put(RequestParameter.TITLE, snapPostParceable.getTitle());
            // mParams is renewed on each call, so keys put by an earlier post, such as SNS
            // flags, do not carry over into this request.
            mParams.put(RequestParameter.PRIVATE_KBN, snapPostParceable.getPrivateKbn());
            mParams.put(RequestParameter.SNAP_SIZE_KBN, snapPostParceable.getSizeKbn());
            mParams.put(RequestParameter.HASHTAGS, snapPostParceable.getHashtagStr());
            mParams.put(RequestParameter.TAGSEQ, snapPostParceable.getTagseq());
            setSnsParam(snapPostParceable.getSnsids());

            //リポジトリを経由してスナップ投稿APIを叩く
            Snap snap = mSnapRepository.createSnap(mParams, decoratedBitmap);
            callback.onPostFinish(snap);

        } catch (SnpException e) {
            callback.error(e);
        }

    }

    /**
     * リクエストにsnsidパラメーターを設定する
     *
     * @param snsIds
     */
    private void setSnsParam(ArrayList<Integer> snsIds) {
        //SNSが選択されている場合
        if (snsIds.size() != 0) {
            //連携フラグをセット
            for (int snsId : snsIds) {
                // Each selected id adds its flag key with the value 1. For example, ids for
                // TWITTER and LINE give SNS_TWITTER=1 and SNS_LINE=1, and the other four flag keys
                // stay absent. A repeated id only sets the same key again, and a value outside
                // these six cases falls through the switch and adds nothing.
                SnsId id = SnsId.valueOfId(snsId);
                switch (id) {
                    case TWITTER:
                        mParams.put(RequestParameter.SNS_TWITTER, 1);
                        break;

                    case FACEBOOK:
                        mParams.put(RequestParameter.SNS_FACEBOOK, 1);
                        break;

                    case LINE:
                        mParams.put(RequestParameter.SNS_LINE, 1);
                        break;

                    case SINA:
                        mParams.put(RequestParameter.SNS_SINA, 1);
                        break;

                    case AMEBA:
                        mParams.put(RequestParameter.SNS_AMEBA, 1);
                        break;

                    case MIXI:
                        mParams.put(RequestParameter.SNS_MIXI, 1);
                        break;
                }
            }
        }
    }

}
