/*
 * Presents a form for a new user id plus the current password, and passes both to an injected
 * presenter that answers through the SettingChangeUserIdView callbacks. Injection happens in
 * onAttach. onViewCreated gives the presenter this view, caps each field's length and sets up the
 * toolbar, and resume, pause and destroy are passed through. The submit menu item sends both texts
 * with no local checks. The presenter then uses showLoading, showError and finish, and finish
 * closes the activity after the user confirms.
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
import android.text.InputFilter;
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
import jp.co.dradanor.Snapeee.presentation.presenter.SettingChangeUserIdPresenter;
import jp.co.dradanor.Snapeee.presentation.view.SettingChangeUserIdView;
import jp.co.dradanor.Snapeee.util.Constant.Validate;
import jp.co.dradanor.Snapeee.util.Tool;

public class SettingChangeUserIdFragment extends BaseFragment implements SettingChangeUserIdView {

    @Bind(R.id.setting_area)
    LinearLayout linearLayout;

    @Bind(R.id.setting_toolbar)
    Toolbar toolbar;

    @Bind(R.id.setting_userid_text)
    AppCompatEditText userId;

    @Bind(R.id.setting_password_text)
    AppCompatEditText password;

    /**
     * Created lazily by showLoading and kept for the fragment's lifetime.
     */
    private ProgressDialog progressDialog;

    /**
     * Filled by initInject from onAttach, which precedes onViewCreated, where the presenter is
     * first used.
     */
    @Inject
    SettingChangeUserIdPresenter settingChangeUserIdPresenter;

    public SettingChangeUserIdFragment() {
    }

    public static SettingChangeUserIdFragment newInstance() {
        return new SettingChangeUserIdFragment();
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
        View view = inflater.inflate(R.layout.fragment_setting_change_userid, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.settingChangeUserIdPresenter.setView(this);

        // setFilters replaces any filters set earlier, including a maxLength from the layout, so
        // the Validate lengths become the only input filters on these two fields.
        InputFilter[] userId_filter = new InputFilter[]{new InputFilter.LengthFilter(Validate.USER_ID.getValue())};
        userId.setFilters(userId_filter);
        InputFilter[] password_filter = new InputFilter[]{new InputFilter.LengthFilter(Validate.PASSWORD.getValue())};
        password.setFilters(password_filter);

        setToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.settingChangeUserIdPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.settingChangeUserIdPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.settingChangeUserIdPresenter.destroy();
    }

    @Override
    public void showLoading(boolean isShow) {
        // The message is set once, on creation; later calls show or dismiss the same dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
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
        // Anchors the snackbar on linearLayout, the setting_area view.
        Tool.snackbarMake(getContext(), linearLayout, message, -1);
    }

    /**
     * Resolves to the hosting activity, which is null when detached, so dialogs and resources in
     * this class come from the activity.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    private void setToolbar() {
        toolbar.setTitle(getContext().getResources().getString(R.string.set_account_id_change));
        toolbar.setTitleTextAppearance(getContext(), R.style.ToolbarStyle);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.btn_return_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Same menu resource as the password screen; only menu_setting_submit is acted on.
        toolbar.inflateMenu(R.menu.menu_setting);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_setting_submit) {
                    Tool.closeKeyboad(password, getContext());
                    // The field texts go to submit as typed, empty strings included; nothing is
                    // validated in this class.
                    settingChangeUserIdPresenter.submit(userId.getText().toString(), password.getText().toString());
                }
                // false leaves the click unconsumed.
                return false;
            }
        });
    }

    @Override
    public void finish() {
        // The activity finishes only through the OK button's listener.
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

    /**
     * Needs the activity, which is present because this is called from onAttach. AuthModule and
     * FragmentModule(this) join the application's component to build the graph.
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
