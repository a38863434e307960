/*
 * Inflates the splash chooser and passes each button tap to the hosting SplashActivity, which
 * decides what log-in or register does. The fragment holds no state of its own, and newInstance
 * only creates it.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.view.activities.SplashActivity;

/**
 * The splash screen's chooser: log in or register.
 */
public class SplashFragment extends BaseFragment {

    @Bind(R.id.splash_login_button)
    Button loginButton;
    @Bind(R.id.splash_register_button)
    Button registerButton;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both listeners cast the host to SplashActivity, so in any other activity the first tap
        // throws ClassCastException. The buttons are used here, so they must already be bound when
        // this runs.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SplashActivity) getActivity()).clickLoginButton();
            }
        });
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SplashActivity) getActivity()).clickRegisterButton();
            }
        });
    }
}
