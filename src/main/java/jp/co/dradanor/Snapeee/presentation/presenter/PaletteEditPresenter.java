/*
 * Presenter for the palette edit screen. getUserItemList subscribes to GetPaletteEditData, and
 * each list it emits is appended to the view's adapter. reDownload fetches one item through
 * ItemDownloadUtil using the view's activity and reports the item name and seq back when the
 * download succeeds. pause unsubscribes the use case and resume does nothing, so the list must be
 * requested again with getUserItemList after a pause.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.GetPaletteEditData;
import jp.co.dradanor.Snapeee.domain.model.PaletteEdit;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.PaletteEditView;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;
import jp.co.dradanor.Snapeee.util.ItemDownloadUtil;

import rx.Subscriber;

public class PaletteEditPresenter extends BasePresenter implements Presenter<PaletteEditView> {

    private final Context context;
    /**
     * Set by setView and never cleared, since destroy does nothing here.
     */
    private PaletteEditView paletteEditView;
    private final GetPaletteEditData getPaletteEditData;

    /**
     * コンストラクタ
     */
    @Inject
    public PaletteEditPresenter(@Named("fragment_context")Context context, GetPaletteEditData getPaletteEditData) {
        this.getPaletteEditData = getPaletteEditData;
        this.context = context;
    }

    @Override
    public void resume() {
        // 実行しない
    }

    @Override
    public void pause() {
        // Stops delivery of any running item list request to the subscriber.
        getPaletteEditData.unsubscribe();
    }

    @Override
    public void destroy() {
        // 実行しない
    }

    public void reDownload (final String itemName, String downloadUrl, long itemseq) {

        // The listener reads paletteEditView when the download finishes, without a null check, and
        // captures itemName and itemseq for the success call.
        ItemDownloadUtil.OnItemDownloadListener listener = new ItemDownloadUtil.OnItemDownloadListener() {
            @Override
            public void onDownloadFinish(int result, File file) {

                // A result of 0 means success; any other value shows the generic error string.
                if (result == 0 ) {
                    paletteEditView.downloadSuccess(itemName, itemseq);
                } else {
                    paletteEditView.showError(context.getString(R.string.error));
                }
            }
        };

        // アイテムをダウンロード
        ItemDownloadUtil.downloadTask((BaseActivity)paletteEditView.getActivity(), downloadUrl, listener);

    }

    /**
     * ユーザーのアイテムリストを取得する
     */
    public void getUserItemList() {
        // A new subscriber is created on every call, so repeated calls deliver their lists to the
        // adapter independently.
        getPaletteEditData.execute(context, new GetPaletteEditDataSubscriver());
    }

    @Override
    public void setView(PaletteEditView view) {
        this.paletteEditView = view;
    }

    /**
     * onCompleted does nothing; the view only reacts to data and errors.
     */
    private class GetPaletteEditDataSubscriver extends Subscriber<List<PaletteEdit>> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Assumes the use case only reports SnpException errors; any other Throwable type
            // fails this cast.
            SnpException error = (SnpException) e;
            errorHandle(context, error, paletteEditView);
        }

        @Override
        public void onNext(List<PaletteEdit> results) {
            // onNext can fire more than once, and each list is added to the adapter rather than
            // replacing it.
            paletteEditView.adapterAdd(results);
        }
    }

}
