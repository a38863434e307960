/*
 * Presenter for the hashtag edit screen. setView attaches the view, and updateHashtag then either
 * sends the tags as one comma-separated string to the update interactor, or calls the delete
 * interactor when the list is empty. Both interactor callbacks hide the loading state and then
 * either finish the view or show the generic error text. destroy clears the view, so callbacks
 * that arrive later do nothing. setView must run before updateHashtag, which uses the view at
 * once.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteHashtag;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateHashtag;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.SnapHashtagEditView;

public class SnapHashtagEditPresenter extends BasePresenter implements Presenter<SnapHashtagEditView> {
    /**
     * Null before setView and after destroy; every asynchronous callback checks it before touching
     * the view.
     */
    private SnapHashtagEditView snapHashtagEditView;

    private final Context context;
    private final UpdateHashtag updateHashtag;
    private final DeleteHashtag deleteHashtag;

    @Inject
    public SnapHashtagEditPresenter(
            @Named("fragment_context") Context context,
            UpdateHashtag updateHashtag,
            DeleteHashtag deleteHashtag) {
        this.context = context;
        this.updateHashtag = updateHashtag;
        this.deleteHashtag = deleteHashtag;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Dropping the view makes any pending update or delete callback skip its UI work instead
        // of calling a torn-down screen.
        this.snapHashtagEditView = null;
    }

    @Override
    public void setView(SnapHashtagEditView snapHashtagEditView) {
        this.snapHashtagEditView = snapHashtagEditView;
    }

    /**
     * Requires a non-null hashtags list and an attached view. Loading is switched on here and
     * switched off only inside the callbacks below.
     */
    public void updateHashtag(long snapseq, ArrayList<String> hashtags){
        snapHashtagEditView.showLoading(true);
        // An empty list means the user removed every tag, so the snap's tags are deleted rather
        // than updated with an empty string.
        if (hashtags.size() > 0) {
            StringBuilder hashBuilder = new StringBuilder();
            for (String hash : hashtags) {
                // The comma goes only between items: ["a","b","c"] gives "a,b,c", and ["a"] gives
                // "a" with no separator.
                if (hashBuilder.length() > 0) {
                    hashBuilder.append(",");
                }
                hashBuilder.append(hash);
            }
            updateHashtag.execute(snapseq, hashBuilder.toString(), new UpdateHashtag.Callback() {
                @Override
                public void onUpdateHashtag(boolean result) {
                    if (snapHashtagEditView != null) {
                        snapHashtagEditView.showLoading(false);
                        // A false result gets the same error message as an exception, and the view
                        // stays open so the user can retry.
                        if (result) {
                            snapHashtagEditView.finish();
                        } else {
                            snapHashtagEditView.showError(context.getResources().getString(R.string.error));
                        }
                    }
                }

                @Override
                public void error(SnpException e) {
                    if (snapHashtagEditView != null) {
                        snapHashtagEditView.showLoading(false);
                        snapHashtagEditView.showError(context.getResources().getString(R.string.error));
                    }
                }
        });

        } else {
            // Deletion needs only the snap sequence number; the callback handling mirrors the
            // update branch.
            deleteHashtag.execute(snapseq, new DeleteHashtag.Callback() {
                @Override
                public void onDeleteHashtag(boolean result) {
                    if (snapHashtagEditView != null) {
                        snapHashtagEditView.showLoading(false);
                        if (result) {
                            snapHashtagEditView.finish();
                        } else {
                            snapHashtagEditView.showError(context.getResources().getString(R.string.error));
                        }
                    }
                }

                @Override
                public void error(SnpException e) {
                    if (snapHashtagEditView != null) {
                        snapHashtagEditView.showLoading(false);
                        snapHashtagEditView.showError(context.getResources().getString(R.string.error));
                    }
                }
            });
        }
    }
}
