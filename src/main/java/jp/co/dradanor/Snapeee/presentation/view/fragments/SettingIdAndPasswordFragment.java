/*
 * Screen for changing the user id and password: it fills in the current id, caps how much can be
 * typed, and passes the entered text to an injected presenter when the toolbar's submit item is
 * tapped. The presenter reports back through showError, which shows a short snackbar, or through
 * success, which shows a confirmation dialog whose OK button closes the hosting activity. Resume
 * and destroy are forwarded to the presenter.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerSettingComponent;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingIdAndPasswordPresenter;
import jp.co.dradanor.Snapeee.presentation.view.SettingIdAndPasswordView;
import jp.co.dradanor.Snapeee.util.Constant.Validate;
import jp.co.dradanor.Snapeee.util.Tool;

public class SettingIdAndPasswordFragment extends BaseFragment implements SettingIdAndPasswordView {

    @Bind(R.id.setting_area)
    LinearLayout settingArea;
    @Bind(R.id.setting_toolbar)
    Toolbar toolbar;
    @Bind(R.id.setting_userid_text)
    EditText userId;
    @Bind(R.id.setting_password_text)
    EditText passwordText;
    @Bind(R.id.setting_confirm_password_text)
    EditText passwordConfirmText;

    @Inject
    SettingIdAndPasswordPresenter settingIdAndPasswordPresenter;

    public static SettingIdAndPasswordFragment newInstance() {
        return new SettingIdAndPasswordFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onViewCreated, because that method uses the
        // injected presenter at once; until this runs the presenter field is null.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_setting_id_password, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets its view before the toolbar's submit listener exists, so a submit tap
        // never reaches a presenter without a view; onResume runs later, so resume also sees the
        // view set.
        settingIdAndPasswordPresenter.setView(this);
        setToolbar();

        // LengthFilter drops input beyond the limit, whether typed or pasted; for example, with a
        // limit of 8, pasting a 10-character string keeps only its first 8 characters.
        InputFilter[] userIdFilter = new InputFilter[1];
        userIdFilter[0] = new InputFilter.LengthFilter(Validate.USER_ID.getValue());
        userId.setFilters(userIdFilter);
        // The text is set after the filter is installed, and setText runs the filters, so a stored
        // id longer than the limit is shown truncated.
        userId.setText(HostUser.USER_ID);
        InputFilter[] passwordFilter = new InputFilter[1];
        passwordFilter[0] = new InputFilter.LengthFilter(Validate.PASSWORD.getValue());
        passwordText.setFilters(passwordFilter);
        // Both password fields share one filter array, so they always get the same length cap.
        passwordConfirmText.setFilters(passwordFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        settingIdAndPasswordPresenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settingIdAndPasswordPresenter.destroy();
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

    @Override
    public Context getContext() {
        // Returns the hosting activity rather than a separate context, so it is null while the
        // fragment is detached; showError and setToolbar depend on it being attached.
        return getActivity();
    }

    @Override
    public void success() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.updated)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishing the activity closes the whole settings screen, not just this
                        // fragment; dismissing the dialog with back leaves the screen open,
                        // because the dialog is cancelable by default.
                        getActivity().finish();
                    }
                })
                ;
        builder.show();
    }

    private void setToolbar() {
        toolbar.setTitle(getContext().getResources().getString(R.string.setting_id_and_password));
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
                    // The keyboard is closed before the presenter is called, so it is already gone
                    // when the snackbar or the dialog appears.
                    Tool.closeKeyboad(passwordConfirmText, getContext());
                    // All three values go over as raw strings, empty ones included; this fragment
                    // does not compare the two password fields.
                    settingIdAndPasswordPresenter.submit(
                            getActivity(),
                            userId.getText().toString(),
                            passwordText.getText().toString(),
                            passwordConfirmText.getText().toString());
                }

                return false;
            }
        });
    }

    private void initInject() {
        // Builds the setting component from the application-wide component, so the hosting
        // activity's application must be a SnapeeeApplication or the cast throws; FragmentModule
        // receives this fragment.
        DaggerSettingComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }
}
