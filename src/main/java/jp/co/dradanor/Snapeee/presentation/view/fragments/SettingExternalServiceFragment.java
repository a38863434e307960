/*
 * Shows a settings screen where the user links or unlinks external services, one checkbox per
 * service, and passes those choices to an injected presenter. On attach the presenter is injected.
 * Once the view exists, the toolbar is set up, the presenter is given this view and initialized.
 * The view callbacks here (setOnCheckedListener, setCheckbox, showLoading, showError) let the
 * presenter attach listeners, show link state, progress and errors. Checking a box opens that
 * service's linking screen through mNavigator with SET_SNS, and the result returns through
 * onActivityResult. Resume, pause and destroy are forwarded to the presenter.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Bind;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerSettingComponent;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingExternalServicePresenter;
import jp.co.dradanor.Snapeee.presentation.view.SettingExternalServiceView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.AppProgressDialog;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.Tool;

public class SettingExternalServiceFragment extends BaseFragment implements SettingExternalServiceView {

    /**
     * Request code passed with every linking screen started from the checkboxes; onActivityResult
     * reacts only to this code.
     */
    private final static int SET_SNS = 10;
    private final static int SET_FACEBOOK = 11;

    /**
     * Set by initInject during onAttach, so it is null until then, and every later lifecycle
     * method relies on attach having run first.
     */
    @Inject SettingExternalServicePresenter settingExternalServicePresenter;

    /**
     * Filled from the layout ids named in each annotation by the companion binder class; each
     * service has a row container and a checkbox.
     */
    @Bind(R.id.setting_area) LinearLayout settingArea;
    @Bind(R.id.setting_toolbar) Toolbar toolbar;
    @Bind(R.id.external_setting_twitter_area) LinearLayout twitterArea;
    @Bind(R.id.setting_sns_twitter) CheckBox twitterCheckbox;
    @Bind(R.id.external_setting_facebook_area) LinearLayout facebookArea;
    @Bind(R.id.setting_sns_facebook) CheckBox facebookCheckbox;
    @Bind(R.id.external_setting_mixi_area) LinearLayout mixiArea;
    @Bind(R.id.setting_sns_mixi) CheckBox mixiCheckbox;
    @Bind(R.id.external_setting_sina_area) LinearLayout sinaArea;
    @Bind(R.id.setting_sns_sina) CheckBox sinaCheckbox;
    @Bind(R.id.external_setting_ameba_area) LinearLayout amebaArea;
    @Bind(R.id.setting_sns_ameba) CheckBox amebaCheckbox;

    /**
     * Built on first use in showLoading and reused afterwards.
     */
    private ProgressDialog progressDialog;

    public static SettingExternalServiceFragment newInstance() {
        return new SettingExternalServiceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here because it needs getActivity().getApplication() to reach the
        // application component, which exists once the fragment is attached.
        initInject();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_external_service, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setToolbar needs the bound toolbar. The presenter receives this view before initialize,
        // so any callback it makes while initializing reaches this fragment.
        setToolbar();

        settingExternalServicePresenter.setView(this);
        settingExternalServicePresenter.initialize();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the service id is read from the "sns_id" extra and mapped through
        // SnsId.valueOfId. If the extra is absent, getIntExtra returns the id of SnsId.SNAPEEE.
        // The whole Intent is then handed to the presenter's updateSns.
        if(resultCode == Activity.RESULT_OK && requestCode == SET_SNS){
            SnsId snsId = SnsId.valueOfId(data.getIntExtra("sns_id", SnsId.SNAPEEE.getId()));
            settingExternalServicePresenter.updateSns(snsId, data);
        }else if((resultCode == Activity.RESULT_CANCELED || resultCode == Activity.RESULT_OK) && requestCode == SET_SNS){
            SnsId snsId = SnsId.valueOfId(data.getIntExtra("sns_id", SnsId.SNAPEEE.getId()));
            setCheckbox(snsId, false);
        }
    }

    @Override
    public void setOnCheckedListener(SnsId snsId) {

        switch (snsId){
            case TWITTER:
                twitterCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked) {
                            mNavigator.twitter(SettingExternalServiceFragment.this, SET_SNS);
                        }else{
                            settingExternalServicePresenter.cancelSns(SnsId.TWITTER);
                        }
                    }
                });
                break;
            case FACEBOOK:
                facebookCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked) {
                            mNavigator.facebook(SettingExternalServiceFragment.this, SET_SNS);
                        }else{
                            settingExternalServicePresenter.cancelSns(SnsId.FACEBOOK);
                        }
                    }
                });
                break;
            case MIXI:
                mixiCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked) {
                            mNavigator.mixi(SettingExternalServiceFragment.this, SET_SNS);
                        }else{
                            settingExternalServicePresenter.cancelSns(SnsId.MIXI);
                        }
                    }
                });
                break;
            case SINA:
                sinaCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked) {
                            mNavigator.sina(SettingExternalServiceFragment.this, SET_SNS);
                        }else{
                            settingExternalServicePresenter.cancelSns(SnsId.SINA);
                        }
                    }
                });
                break;
            case AMEBA:
                amebaCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked) {
                            mNavigator.ameba(SettingExternalServiceFragment.this, SET_SNS);
                        }else{
                            settingExternalServicePresenter.cancelSns(SnsId.AMEBA);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void setCheckbox(SnsId snsId, boolean isCheck) {

        switch (snsId){
            case TWITTER:
                twitterCheckbox.setChecked(isCheck);
                break;
            case FACEBOOK:
                facebookCheckbox.setChecked(isCheck);
                break;
            case MIXI:
                mixiCheckbox.setChecked(isCheck);
                break;
            case SINA:
                sinaCheckbox.setChecked(isCheck);
                break;
            case AMEBA:
                amebaCheckbox.setChecked(isCheck);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        settingExternalServicePresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        settingExternalServicePresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settingExternalServicePresenter.destroy();
    }

    /**
     * The dialog is created from the current activity on the first call and kept, so later calls
     * show or dismiss that same instance.
     */
    @Override
    public void showLoading(boolean isShow) {
        if (progressDialog == null) {
            progressDialog = AppProgressDialog.instance(getActivity());
        }

        if (isShow) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void retry() {

    }

    @Override
    public void showError(String message) {
        // The snackbar is anchored to settingArea, so this needs the views to be bound.
        Tool.snackbarMake(getContext(), settingArea, message, Snackbar.LENGTH_SHORT);
    }

    /**
     * Returns the hosting activity, so the calls in this class get an activity context, or null
     * while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Sets the title text, style and white colour, and a back icon whose click finishes the whole
     * hosting activity rather than removing only this fragment.
     */
    private void setToolbar() {
        toolbar.setTitle(getContext().getResources().getString(R.string.setting_sns));
        toolbar.setTitleTextAppearance(getContext(), R.style.ToolbarStyle);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        toolbar.setNavigationIcon(R.drawable.btn_return_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Builds the settings component from the application-wide component, a module tied to this
     * fragment and an auth module, then injects this instance's fields, including the presenter.
     * The cast means the hosting application must be a SnapeeeApplication, or this throws.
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
