/*
 * Drives the edit-profile screen. initialize() loads the country list into the view through an Rx
 * subscriber. submit() compresses the chosen icon to JPEG bytes and sends every profile field
 * through EditProfile, and deleteUserIcon() asks DeleteUserIcon to remove the icon while a
 * progress dialog shows. On success, both the submit and delete paths also delete the locally
 * stored "user_icon" image. setView attaches the view, destroy clears it, and pause() unsubscribes
 * the country load.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserIcon;
import jp.co.dradanor.Snapeee.domain.Interactor.EditProfile;
import jp.co.dradanor.Snapeee.domain.Interactor.GetCountry;
import jp.co.dradanor.Snapeee.domain.model.Country;
import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.EditProfileView;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;
import jp.co.dradanor.Snapeee.presentation.view.widgets.AppProgressDialog;
import jp.co.dradanor.Snapeee.util.BitmapUtil;
import jp.co.dradanor.Snapeee.util.manager.LocalImageManager;

import rx.Subscriber;

public class EditProfilePresenter extends BasePresenter implements Presenter<EditProfileView> {

    private final GetCountry getCountry;
    private final EditProfile editProfile;
    private final DeleteUserIcon deleteUserIcon;
    private EditProfileView editProfileView;
    private final Context context;

    @Inject
    public EditProfilePresenter(@Named("fragment_context") Context context,
                                EditProfile editProfile,
                                GetCountry getCountry,
                                DeleteUserIcon deleteUserIcon) {
        this.getCountry = getCountry;
        this.editProfile = editProfile;
        this.deleteUserIcon = deleteUserIcon;
        this.context = context;
    }

    public void initialize() {
        // Results arrive in GetCountrySubscriber. setView must already have been called, since
        // onNext writes to the view directly.
        getCountry.execute(new GetCountrySubscriber());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {
        // Only the country load is cancelled here. The icon-deletion and submit callbacks still
        // run and rely on their own null checks of the view.
        getCountry.unsubscribe();
    }

    @Override
    public void destroy() {
        // The icon and profile callbacks below check editProfileView for null, since a result may
        // arrive after destroy.
        editProfileView = null;
    }

    @Override
    public void setView(EditProfileView view) {
        editProfileView = view;
    }

    public void deleteUserIcon(BaseActivity activity) {
        // The dialog is dismissed in both callbacks, on success and on error, so it closes once
        // the interactor answers.
        final ProgressDialog progressDialog = AppProgressDialog.instance(activity, R.string.loading_delete);
        progressDialog.show();
        deleteUserIcon.execute(0, new DeleteUserIcon.Callback() {
            @Override
            public void onDeleteUserIcon(boolean result) {
                if (result) {
                    // The local copy is removed only when the interactor reports true; false shows
                    // the generic error string instead.
                    LocalImageManager.delete(context, "user_icon");
                    if (editProfileView != null) {
                        editProfileView.setDefaultUserIcon();
                    }
                } else if (editProfileView != null) {
                    editProfileView.showError(context.getResources().getString(R.string.error));
                }
                progressDialog.dismiss();
            }

            @Override
            public void error(SnpException e) {
                progressDialog.dismiss();
            }
        });
    }

    public void submit(String userNm,
                       String countryCode,
                       String url1,
                       String url2,
                       String memo,
                       String mail,
                       int genderKbn,
                       String birthDay,
                       Bitmap iconBitmap) {
        // The bitmap is converted to JPEG bytes before any view call, so the request carries bytes
        // rather than the Bitmap.
        byte[] bitmapByte = BitmapUtil.getByteArray(iconBitmap, Bitmap.CompressFormat.JPEG);
        editProfileView.showLoading(true);
        editProfile.execute(userNm, countryCode, url1, url2, memo, mail, genderKbn
                , birthDay, bitmapByte, new EditProfile.Callback() {
            @Override
            public void onUpdate(User user) {
                // The local "user_icon" image is removed before the view check, so it is cleared
                // even if the screen was destroyed while the request ran.
                LocalImageManager.delete(context, "user_icon");
                if (editProfileView != null) {
                    editProfileView.showLoading(false);
                    editProfileView.finish();
                }
            }

            @Override
            public void error(SnpException e) {
                if (editProfileView != null) {
                    editProfileView.showLoading(false);
                    errorHandle(context, e, editProfileView);
                }
            }
        });
    }

    /**
     * onCompleted does nothing, and onError expects every error to be an SnpException, since it
     * casts before calling errorHandle.
     */
    private class GetCountrySubscriber extends Subscriber<List<Country>> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            SnpException error = (SnpException) e;
            errorHandle(context, error, editProfileView);
        }

        @Override
        public void onNext(List<Country> countries) {
            editProfileView.renderCountry(countries);
        }
    }

}
