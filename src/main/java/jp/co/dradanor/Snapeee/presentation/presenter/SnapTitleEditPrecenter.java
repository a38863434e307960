/*
 * Edits a snap's title. updateSnaptitle shows loading on the view and calls UpdateSnapTitle; the
 * callback then either closes the view on success or shows a generic error string. The view is
 * attached with setView and cleared in destroy, and both callbacks check it for null so a reply
 * arriving after destroy touches nothing.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSnapTitle;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.SnapTitleEditView;

public class SnapTitleEditPrecenter extends BasePresenter implements Presenter<SnapTitleEditView> {
    private final Context context;
    private final UpdateSnapTitle updateSnapTitle;
    private SnapTitleEditView snapTitleEditView;

    @Inject
    public SnapTitleEditPrecenter(@Named("fragment_context") Context context, UpdateSnapTitle updateSnapTitle) {
        this.context = context;
        this.updateSnapTitle = updateSnapTitle;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        snapTitleEditView = null;
    }

    @Override
    public void setView(SnapTitleEditView view) {
        this.snapTitleEditView = view;
    }

    /**
     * setView must be called first, since the loading indicator is shown on the view, without a
     * null check, before the request starts.
     */
    public void updateSnaptitle(long snapseq, String snapTitle) {
        snapTitleEditView.showLoading(true);

        updateSnapTitle.execute(snapseq, snapTitle, new UpdateSnapTitle.Callback() {
            @Override
            public void onUpdate(boolean isSuccess) {
                if(snapTitleEditView != null) {
                    snapTitleEditView.showLoading(false);
                    if (isSuccess) {
                        snapTitleEditView.finish();
                    } else {
                        snapTitleEditView.showError(context.getResources().getString(R.string.error));
                    }
                }
            }

            @Override
            public void error(SnpException e) {
                // Errors go through the inherited errorHandle with this view before the loading
                // indicator is hidden.
                if(snapTitleEditView != null) {
                    errorHandle(context, e, snapTitleEditView);
                    snapTitleEditView.showLoading(false);
                }
            }
        });
    }
}
