/*
 * Screen for turning four kinds of news notifications on and off: follow, like, want and comment.
 * When the view is created, each checkbox is set from a stored boolean preference. Tapping the
 * toolbar's submit item sends the four checked states to an injected presenter. The presenter
 * drives the UI back through loadingSetting for a progress dialog, showError for a snackbar, and
 * finish for a confirmation dialog that closes the activity. Resume, pause and destroy are
 * forwarded to the presenter.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.di.component.DaggerSettingComponent;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingNotificationPresenter;
import jp.co.dradanor.Snapeee.presentation.view.SettingNotificationView;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.Tool;

public class SettingNotificationFragment extends BaseFragment implements SettingNotificationView {

    @Bind(R.id.setting_toolbar)
    Toolbar toolbar;

    @Bind(R.id.setting_notification_area)
    LinearLayout settingArea;

    @Bind(R.id.setting_notification_follow_area)
    LinearLayout followArea;

    @Bind(R.id.setting_notification_follow)
    CheckBox followImage;

    @Bind(R.id.setting_notification_like_area)
    LinearLayout likeArea;

    @Bind(R.id.setting_notification_like)
    CheckBox likeImage;

    @Bind(R.id.setting_notification_want_area)
    LinearLayout wantArea;

    @Bind(R.id.setting_notification_want)
    CheckBox wantImage;

    @Bind(R.id.setting_notification_comment_area)
    LinearLayout commentArea;

    @Bind(R.id.setting_notification_comment)
    CheckBox commentImage;

    /**
     * Created lazily on the first loadingSetting call and reused afterwards, so repeated show and
     * hide requests act on one dialog.
     */
    private ProgressDialog mDialog;

    @Inject
    SettingNotificationPresenter settingNotificationPresenter;

    public static SettingNotificationFragment newInstance() {
        return new SettingNotificationFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection sits in the Activity overload of onAttach; the presenter must be set before
        // onViewCreated, which calls it directly.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v =  inflater.inflate(R.layout.fragment_setting_notificcation, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each checkbox mirrors its stored preference, so the screen opens showing the last saved
        // choices; what readBoolean returns for a key never written decides the initial state on
        // first use.
        if(PreferenceUtil.readBoolean(getContext(), PreferenceKey.IS_NEWS_FOLLOWER)) {
            followImage.setChecked(true);
        } else {
            followImage.setChecked(false);
        }

        if(PreferenceUtil.readBoolean(getContext(), PreferenceKey.IS_NEWS_LIKE)) {
            likeImage.setChecked(true);
        } else {
            likeImage.setChecked(false);
        }

        if(PreferenceUtil.readBoolean(getContext(), PreferenceKey.IS_NEWS_WANT)) {
            wantImage.setChecked(true);
        } else {
            wantImage.setChecked(false);
        }

        if(PreferenceUtil.readBoolean(getContext(), PreferenceKey.IS_NEWS_COMMENT)) {
            commentImage.setChecked(true);
        } else {
            commentImage.setChecked(false);
        }

        // The presenter receives the view only after the checkboxes are filled, and onResume runs
        // later still, so anything the presenter does on resume sees the stored states.
        settingNotificationPresenter.setView(this);
        setToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        settingNotificationPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        settingNotificationPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settingNotificationPresenter.destroy();
    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public void retry() {

    }

    @Override
    public void showError(String errorMessage) {
        Tool.snackbarMake(getContext(), settingArea, errorMessage, Snackbar.LENGTH_SHORT);
    }

    /**
     * Returns the hosting activity, which is null while the fragment is detached; showError,
     * finish, loadingSetting and setToolbar all depend on it.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void finish() {
        // The OK button finishes the whole hosting activity; backing out of the dialog leaves the
        // screen open, since the dialog is cancelable by default.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.updated);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        })
        .show();
    }

    @Override
    public void loadingSetting(boolean isVisible) {
        // A hide request before any show still creates the dialog and then dismisses it, which
        // does nothing because it was never showing.
        if(mDialog == null)
            mDialog = new ProgressDialog(getActivity());

        if(isVisible) {
            mDialog.setMessage(getContext().getResources().getString(R.string.progress_update));
            mDialog.show();
        } else {
            mDialog.dismiss();
        }
    }

    private void setToolbar() {
        toolbar.setTitle(getContext().getResources().getString(R.string.setting_notification));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitleTextAppearance(getContext(), R.style.ToolbarStyle);

        toolbar.setNavigationIcon(R.drawable.btn_return_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        toolbar.inflateMenu(R.menu.menu_setting);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                if(id == R.id.menu_setting_submit) {
                    // Arguments go in the fixed order follow, like, want, comment. Swapping two
                    // here would hand the presenter each choice in the other's place, and because
                    // all four are booleans the compiler would not catch it.
                    settingNotificationPresenter.submit(
                            followImage.isChecked(),
                            likeImage.isChecked(),
                            wantImage.isChecked(),
                            commentImage.isChecked());
                }

                // Returning false marks the item as not consumed; the submit call above has
                // already run.
                return false;
            }
        });
    }

    private void initInject() {
        // Requires the activity's application to be a SnapeeeApplication, or the cast throws; the
        // component is built anew on each attach and given this fragment through FragmentModule.
        DaggerSettingComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }
}
