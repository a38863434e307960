/*
 * Acts as the view side of WithdrawalPresenter for the withdrawal screen. The presenter is
 * injected in onAttach and receives this view and the activity in onViewCreated. It then follows
 * the fragment's resume, pause and destroy, and gets the typed address when submit is tapped. It
 * answers through the WithdrawalView calls: sendEmail shows a notice that closes the activity, and
 * showError shows a snackbar.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.di.component.DaggerAuthComponent;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.presentation.presenter.WithdrawalPresenter;
import jp.co.dradanor.Snapeee.presentation.view.WithdrawalView;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * Withdrawal screen: the user enters a mail address and sends the withdrawal request. When the
 * server has sent its mail, a dialog says so and the screen closes.
 */
public class WithdrawalFragment extends BaseFragment implements WithdrawalView {

    @Bind(R.id.withdrawal_layout)
    LinearLayout withdrawalLayout;

    @Bind(R.id.withdrawal_email)
    EditText emailText;

    @Bind(R.id.withdrawal_submit)
    Button submitButton;

    @Inject
    WithdrawalPresenter withdrawalPresenter;

    public static WithdrawalFragment newInstance() {
        return new WithdrawalFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so the presenter exists before onViewCreated uses it.
        initInject();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_withdrawal, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        withdrawalPresenter.setView(this);
        // The presenter builds its progress dialog from this activity, so this must precede
        // withdraw.
        withdrawalPresenter.initialize(getActivity());

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is logged before anything else, so it is recorded even when the request
                // later fails.
                PureeUtil.log(WithdrawalFragment.class, "withdraw");
                // The keyboard is closed before sending, so it does not cover what appears next on
                // screen.
                Tool.closeKeyboad(v, getContext());
                // The address is passed as typed: untrimmed, and possibly empty.
                withdrawalPresenter.withdraw(emailText.getText().toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        withdrawalPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        withdrawalPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy runs in onDestroy, after onDestroyView, so the presenter outlives the fragment's
        // views for that short span.
        withdrawalPresenter.destroy();
    }

    /**
     * The withdrawal mail has been sent; the screen closes once the user has read the notice.
     */
    @Override
    public void sendEmail() {
        // With setCancelable(false), back and outside taps cannot dismiss the notice, so OK, which
        // finishes the host activity, is the only way out.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.withdrawal_mail_sent)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void showError(String message) {
        // The snackbar is anchored on withdrawalLayout, the root of the bound views, and shows for
        // the short duration.
        Tool.snackbarMake(getContext(), withdrawalLayout, message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so it is null while the fragment is detached; the submit
        // listener and showError use it as their context.
        return getActivity();
    }

    private void initInject() {
        // Builds an AuthComponent from the host's application component and the fragment module.
        // The host must be a BaseActivity or the cast throws ClassCastException, and getActivity()
        // must already be set, which holds after super.onAttach.
        DaggerAuthComponent.builder()
                .applicationComponent(((BaseActivity) getActivity()).getApplivationComponent())
                .fragmentModule(getFragmentModule())
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }
}
