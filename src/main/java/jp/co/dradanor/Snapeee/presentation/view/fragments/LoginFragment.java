/*
 * Runs the ID and password login screen and its SNS login entry points. onAttach injects a
 * LoginPresenter. onViewCreated gives the presenter this fragment as its view, keeps the login
 * button disabled until both fields hold text, and hooks every button to either the presenter or
 * mNavigator. The SNS icons launch another screen with request code SNS_REQUEST_LOGIN, and
 * onActivityResult hands a successful result to the presenter's snsLogin. The presenter reports
 * back through showLoading, showError and transitionHostActivity, and the resume, pause and
 * destroy lifecycle events are forwarded to it.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.di.component.DaggerAuthComponent;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.presentation.presenter.LoginPresenter;
import jp.co.dradanor.Snapeee.presentation.view.LoginView;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SplashActivity;
import jp.co.dradanor.Snapeee.presentation.view.widgets.AppProgressDialog;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class LoginFragment  extends BaseFragment implements LoginView, TextWatcher{

    private static final String TAG = LoginFragment.class.getSimpleName();

    @Bind(R.id.login_layout)
    RelativeLayout loginLayout;

    @Bind(R.id.login_toolBar)
    Toolbar toolbar;

    @Bind(R.id.login_userid)
    EditText userIdText;

    @Bind(R.id.login_password)
    EditText passwordText;

    @Bind(R.id.login_button)
    Button loginButton;

    @Bind(R.id.login_forget_password_button)
    Button forgotPasswordButton;

    @Bind(R.id.login_facebook)
    ImageView facebook;

    @Bind(R.id.login_twitter)
    ImageView twitter;

    @Bind(R.id.login_gree)
    ImageView gree;

    @Bind(R.id.login_mixi)
    ImageView mixi;

    @Bind(R.id.login_weibo)
    ImageView weibo;

    @Bind(R.id.login_qzone)
    ImageView qzone;

    /**
     * Set in onAttach by initializeInject, and null before then.
     */
    @Inject
    LoginPresenter mLoginPresenter;

    /**
     * The single request code used by all six SNS launches; onActivityResult acts only on results
     * that carry this value.
     */
    protected static final int SNS_REQUEST_LOGIN = 99;

    /**
     * Created lazily by the first showLoading call and reused afterwards.
     */
    private ProgressDialog dialog;


    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onViewCreated, which needs mLoginPresenter. The host activity must be a
        // BaseActivity or the cast in initializeInject throws.
        initializeInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoginPresenter.setView(this);
        // Starts disabled, and only afterTextChanged enables it, only when both fields hold text.
        // Its background stays as the layout sets it until the first edit.
        loginButton.setEnabled(false);
        // The fragment watches both fields, so an edit in either one re-checks the pair.
        userIdText.addTextChangedListener(this);
        passwordText.addTextChangedListener(this);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(TAG, "login");
                // The keyboard is closed before login starts, and the current field texts are read
                // at click time without trimming.
                Tool.closeKeyboad(v, getContext());
                mLoginPresenter.login(userIdText.getText().toString(), passwordText.getText().toString());
            }
        });

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(TAG, "facebook");
                // Passes this fragment and SNS_REQUEST_LOGIN, the code that onActivityResult
                // checks for.
                mNavigator.facebook(LoginFragment.this, SNS_REQUEST_LOGIN);
            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(TAG, "twitter");
                mNavigator.twitter(LoginFragment.this, SNS_REQUEST_LOGIN);
            }
        });

        mixi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(TAG, "mixi");
                mNavigator.mixi(LoginFragment.this, SNS_REQUEST_LOGIN);
            }
        });

        gree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(TAG, "gree");
                mNavigator.gree(LoginFragment.this, SNS_REQUEST_LOGIN);
            }
        });

        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The weibo icon logs the event name sina and calls mNavigator.sina.
                PureeUtil.log(TAG, "sina");
                mNavigator.sina(LoginFragment.this, SNS_REQUEST_LOGIN);
            }
        });

        qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(TAG, "qzone");
                mNavigator.qzone(LoginFragment.this, SNS_REQUEST_LOGIN);
            }
        });

        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(TAG, "forgotPassword");
                // Opens the forgotten-password page from the url_forget_password_url string
                // resource, titled with the forget_password string.
                mNavigator.web(getContext(),
                        getContext().getString(R.string.url_forget_password_url),
                        getContext().getResources().getString(R.string.forget_password));
            }
        });

        setToolbar();

    }


    @Override
    public void onResume() {
        super.onResume();
        mLoginPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLoginPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoginPresenter.destroy();
    }


    @Override
    public void showLoading(boolean isShow) {
        // The first call creates the dialog from the current activity, and later calls reuse it,
        // so a show followed by a hide acts on the same dialog instance.
        if (dialog == null) {
            dialog = AppProgressDialog.instance(getActivity());
        }

        if(isShow) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void retry() {

    }

    @Override
    public void showError(String message) {
        // The message is shown as a snackbar anchored on loginLayout.
        Tool.snackbarMake(getContext(), loginLayout, message, 0);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void transitionHostActivity() {
        // The current activity is finished after the host screen is launched, which removes it
        // from the back stack so back navigation does not return to login.
        mNavigator.host(getContext());
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK with SNS_REQUEST_LOGIN goes to snsLogin, and RESULT_OK with any other code is
        // ignored. RESULT_CANCELED (0) only logs. Any other value, for example RESULT_FIRST_USER
        // (1), shows a generic error toast.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SNS_REQUEST_LOGIN:
                    mLoginPresenter.snsLogin(data);
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLog.d(TAG, "SNS is canceled");
        } else {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String userId = userIdText.getText().toString();
        String password = passwordText.getText().toString();
        // TextUtils.isEmpty treats null and zero length as empty, but whitespace counts as text,
        // so a single space in each field enables the button.
        if(!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(password)) {
            loginButton.setEnabled(true);
            // The background is swapped together with the enabled state, so both branches must
            // keep the two in step.
            loginButton.setBackground(getContext().getResources().getDrawable(R.drawable.snpbutton));
        } else {
            loginButton.setEnabled(false);
            loginButton.setBackground(getContext().getResources().getDrawable(R.drawable.snpbutton_disabled));
        }
    }

    private void setToolbar() {
        toolbar.setTitle(getContext().getResources().getString(R.string.login));
        toolbar.setTitleTextColor(getActivity().getResources().getColor(R.color.themePrimary));
        toolbar.setNavigationIcon(R.drawable.btn_return_purple);
        // Back navigation closes the keyboard, then passes 0 to the host's replaceFragment. The
        // host must be a SplashActivity or the cast throws ClassCastException.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.closeKeyboad(v, getContext());
                ((SplashActivity) getActivity()).replaceFragment(0);
            }
        });
    }

    private void initializeInject() {
        // Builds the auth component from the host activity's application component and the module
        // returned by getFragmentModule, then injects mLoginPresenter.
        DaggerAuthComponent.builder()
                .applicationComponent(((BaseActivity) getActivity()).getApplivationComponent())
                .fragmentModule(getFragmentModule())
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }


}
