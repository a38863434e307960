/*
 * Shows the new-account form: the user picks an icon through the camera screen, types a name, and
 * submits both to the injected RegisterPresenter. The presenter is injected in onAttach and given
 * this fragment as its view in onViewCreated. After that it follows the fragment's resume, pause
 * and destroy calls, and it answers through showLoading, showError and transitionHostActivity. A
 * chosen icon comes back in onActivityResult and is stored under the "user_icon" key, which the
 * register button reads again on submit.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.di.component.DaggerAuthComponent;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.presentation.presenter.RegisterPresenter;
import jp.co.dradanor.Snapeee.presentation.view.UserRegisterView;
import jp.co.dradanor.Snapeee.presentation.view.activities.SplashActivity;
import jp.co.dradanor.Snapeee.util.BitmapManager;
import jp.co.dradanor.Snapeee.util.BitmapUtil;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.manager.LocalImageManager;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class RegisterFragment extends BaseFragment implements UserRegisterView {

    @Inject
    RegisterPresenter registerPresenter;

    @Bind(R.id.regist_area)
    LinearLayout registArea;
    @Bind(R.id.regist_toolBar)
    Toolbar toolbar;
    @Bind(R.id.signup_icon_area)
    FrameLayout iconArea;
    @Bind(R.id.regist_user_icon)
    ImageView userIcon;
    @Bind(R.id.regist_name_text)
    EditText userName;
    @Bind(R.id.regist_button)
    Button registerButton;
    @Bind(R.id.regist_login_text)
    TextView loginText;
    @Bind(R.id.regist_forget_password_button)
    Button forgetPasswordButton;

    /**
     * ダイアログ
     */
    private ProgressDialog progressDialog;

    /**
     * Request code passed to the camera screen and matched in onActivityResult, so the icon result
     * is told apart from other results.
     */
    private static final int REQUEST_ICON_SETTING = 101;

    public static RegisterFragment newInstance(){
        return new RegisterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onViewCreated, because onViewCreated and every later
        // lifecycle method use registerPresenter right away.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_regist, container, false);
        return view;
    }


    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is set before any listener below exists, so no click can reach the presenter
        // before it has its view.
        registerPresenter.setView(this);

        iconArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of this list matters: index 0 is the snapshot entry and index 1 is the
                // gallery entry, matching the which values handled in the switch below.
                String[] texts = {getContext().getResources().getString(R.string.camera_start_snapshot), getContext().getResources().getString(R.string.camera_start_gallery)};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setItems(texts, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getContext(), CameraActivity.class);
                                // which selects the start extra: the first item puts 10 and the
                                // second puts 11. Any other value only logs NONE and adds no start
                                // extra, but the camera screen is still launched.
                                switch (which) {
                                    //カメラ
                                    case 0:
                                        PureeUtil.log(RegisterFragment.class, "CAMERA");
                                        intent.putExtra("start", 10);
                                        break;
                                    //ギャラリー
                                    case 1:
                                        PureeUtil.log(RegisterFragment.class, "GALLERY");
                                        intent.putExtra("start", 11);
                                        break;
                                    default:
                                        PureeUtil.log(RegisterFragment.class, "NONE");
                                        break;
                                }

                                // These extras are sent on every choice. The result returns to
                                // this fragment with REQUEST_ICON_SETTING.
                                intent.putExtra("post", 2);
                                intent.putExtra("trimming", 20);
                                intent.putExtra("returnSize", 40);
                                mNavigator.camera(intent, RegisterFragment.this, REQUEST_ICON_SETTING);
                            }
                        });
                builder.show();
            }
        });

        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is read through the outer reference because this local name shadows
                // it. A name made only of spaces counts as non-empty, since TextUtils.isEmpty
                // checks the length alone.
                String userName = RegisterFragment.this.userName.getText().toString();

                //入力チェック
                if (TextUtils.isEmpty(userName)) {
                    // The background and the enabled state change together. For example, deleting
                    // the last character turns the button grey and disables it again.
                    registerButton.setBackground(getContext().getResources().getDrawable(R.drawable.snpbutton_disabled));
                    registerButton.setEnabled(false);
                } else {
                    registerButton.setBackground(getContext().getResources().getDrawable(R.drawable.snpbutton));
                    registerButton.setEnabled(true);
                }
            }
        });

        //EmojiEditTextにオプション指定
        Bundle userNameBundle = userName.getInputExtras(true);
        // getInputExtras(true) creates the extras bundle when none exists. The allowEmoji flag
        // goes to the input method through the editor's extras.
        if (userNameBundle != null ){
            userNameBundle.putBoolean("allowEmoji", true);
        }

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(RegisterFragment.class, "registUser");
                Tool.closeKeyboad(view, getContext());
                // The icon is read back from the store written in onActivityResult. It is sent
                // together with the name exactly as typed, without trimming.
                Bitmap userIcon = LocalImageManager.get(RegisterFragment.this.getContext(), "user_icon");
                registerPresenter.registUser(RegisterFragment.this.userName.getText().toString(), userIcon);
            }
        });

        forgetPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes the host activity is a SplashActivity; the cast below throws
                // ClassCastException otherwise.
                PureeUtil.log(RegisterFragment.class, "forgetPassword");
                ((SplashActivity)getActivity()).replaceFragment(1);
            }
        });

        // The button starts disabled. Only the text watcher enables it, after an edit that leaves
        // a non-empty name.
        registerButton.setEnabled(false);

        setToolbar();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's resume, pause and destroy calls mirror the fragment lifecycle
        // one-to-one.
        registerPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        registerPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerPresenter.destroy();

        // Clears the bound view fields after the presenter is destroyed. These are the same fields
        // the view binder nulls in unbind.
        this.registArea = null;
        this.toolbar = null;
        this.iconArea = null;
        this.userIcon = null;
        this.userName = null;
        this.registerButton = null;
        this.loginText = null;
        this.forgetPasswordButton = null;

    }

    @Override
    protected void retry() {

    }

    private void setToolbar(){
        toolbar.setTitle(getContext().getResources().getString(R.string.register_new_account));
        toolbar.setTitleTextColor(getActivity().getResources().getColor(R.color.themePrimary));

        toolbar.setNavigationIcon(R.drawable.btn_return_purple);
        // The back arrow closes the keyboard, then asks the SplashActivity to switch fragments
        // with 0, where forgot-password uses 1.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.closeKeyboad(v, getContext());
                ((SplashActivity)getActivity()).replaceFragment(0);
            }
        });
    }

    @Override
    public void showLoading(boolean isShow) {
        // The dialog is built once on first use and then reused. A first call with false still
        // builds it and dismisses a dialog that is not showing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getContext().getResources().getString(R.string.loading_regist));
        }
        if (isShow) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        Tool.snackbarMake(getContext(), registArea, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored, so both the stored icon and the
        // shown icon stay unchanged.
        if (requestCode == REQUEST_ICON_SETTING && resultCode == Activity.RESULT_OK){
            Bitmap newIcon = BitmapManager.getSettingImage();
            // The uncropped bitmap is what gets stored, and later passed to registUser. Only the
            // on-screen copy is cut to a circle.
            LocalImageManager.save(getContext(), "user_icon", newIcon);
            newIcon = BitmapUtil.cutCircle(newIcon);
            // The null check guards only the display; a null from cutCircle leaves the previous
            // image showing.
            if (newIcon != null) {
                userIcon.setImageBitmap(newIcon);
            }
        }
    }

    @Override
    public void transitionHostActivity() {
        // Finishing after starting the host screen removes this activity from the back stack, so
        // pressing back does not return to registration.
        mNavigator.host(getContext());
        getActivity().finish();
    }


    private void initInject() {
        // Builds an auth component on top of the application-wide component, passes this fragment
        // into FragmentModule, and injects registerPresenter. getActivity must be non-null here,
        // which holds from onAttach onward.
        DaggerAuthComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }
}
