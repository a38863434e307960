/*
 * Shows a change-password form and passes it to an injected presenter, which answers through the
 * SettingChangePasswordView callbacks here. onAttach builds the dependency graph and injects the
 * presenter. onViewCreated hands the presenter this view and sets up the toolbar, and resume,
 * pause and destroy are relayed to it. The toolbar's submit item checks that the two new-password
 * fields match before calling submit. The presenter then drives showLoading, showError and finish,
 * and finish closes the hosting activity once the user confirms.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerSettingComponent;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingChangePasswordPresenter;
import jp.co.dradanor.Snapeee.presentation.view.SettingChangePasswordView;
import jp.co.dradanor.Snapeee.util.Tool;

public class SettingChangePasswordFragment extends BaseFragment implements SettingChangePasswordView {

    @Bind(R.id.setting_area)
    LinearLayout settingArea;

    @Bind(R.id.setting_toolbar)
    Toolbar toolbar;

    @Bind(R.id.setting_old_password_text)
    AppCompatEditText oldPassword;

    @Bind(R.id.setting_new_password_text)
    AppCompatEditText newPassword;

    @Bind(R.id.setting_new_password_confirm_text)
    AppCompatEditText confirmPassword;

    /**
     * Created on first use by showLoading and reused for every later show or dismiss.
     */
    private ProgressDialog progressDialog;

    /**
     * Set from onAttach, which runs before onViewCreated, so the presenter exists when setView is
     * called.
     */
    @Inject SettingChangePasswordPresenter settingChangePasswordPresenter;

    public SettingChangePasswordFragment() {
    }

    public static SettingChangePasswordFragment newInstance() {
        return new SettingChangePasswordFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_change_password, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setView runs before onResume, so the presenter already has its view when resume is
        // relayed.
        this.settingChangePasswordPresenter.setView(this);

        setToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.settingChangePasswordPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.settingChangePasswordPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.settingChangePasswordPresenter.destroy();
    }

    @Override
    public void showLoading(boolean isShow) {
        // The message is fixed when the dialog is built; later calls only toggle visibility, so a
        // first call with false just dismisses a dialog that was never shown.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getContext().getResources().getString(R.string.progress_update));
        }
        if(isShow) progressDialog.show();
        else progressDialog.dismiss();
    }

    @Override
    public void retry() {

    }

    @Override
    public void showError(String message) {
        Tool.snackbarMake(getContext(), settingArea, message, -1);
    }

    /**
     * Returns the hosting activity, so every getContext() call in this class resolves to it, and
     * it is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void finish() {
        // The activity closes only when the user taps OK; the listener is attached to the positive
        // button alone.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.check)
                .setMessage(getContext().getResources().getString(R.string.updated))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                })
                .show();
    }

    private void setToolbar() {
        toolbar.setTitle(getContext().getResources().getString(R.string.set_account_pass_change));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitleTextAppearance(getContext(), R.style.ToolbarStyle);
        toolbar.setNavigationIcon(R.drawable.btn_return_white);
        // Back navigation finishes the whole activity rather than popping this fragment.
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
                if (item.getItemId() == R.id.menu_setting_submit) {
                    Tool.closeKeyboad(newPassword, getContext());
                    // Exact text comparison, for example "abc1" against "abc2", shows the
                    // not-equals error and never reaches the presenter. Two empty fields count as
                    // equal and go on to submit.
                    if (newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                        settingChangePasswordPresenter.submit(oldPassword.getText().toString(), newPassword.getText().toString());
                    } else {
                        showError(getContext().getResources().getString(R.string.error_password_not_equals));
                    }
                }
                // Returning false reports the click as not consumed, for every item including
                // submit.
                return false;
            }
        });
    }

    /**
     * getActivity() is non-null here because this runs from onAttach. The application object
     * supplies the parent component, and FragmentModule receives this fragment.
     */
    private void initInject() {
        DaggerSettingComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }
}
