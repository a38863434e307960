/*
 * A full-screen dialog with no title bar and a transparent background, offering a close icon and a
 * link to the how-to-use page. onCreateDialog builds the Dialog, sets the dialog_system_popup
 * layout, binds mPopUp and mCheckNow through ButterKnife, and only then attaches click listeners,
 * because both fields are null until the bind call.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.util.Tool;

public class SystemPopupFragment extends DialogFragment {

    /**
     * These are filled by SystemPopupFragment$$ViewBinder when ButterKnife.bind runs against the
     * dialog.
     */
    @Bind(R.id.popup_close) ImageView mPopUp;
    @Bind(R.id.dialog_check_now) TextView mCheckNow;

    /*
     * 新しくFragmentを生成します。
     */
    public static SystemPopupFragment newInstance() {
        // No arguments bundle is set, so the fragment carries no state of its own.
        final SystemPopupFragment f = new SystemPopupFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // The dialog is built on the hosting activity, so getActivity() must be non-null when this
        // runs.
        final Dialog dialog = new Dialog(getActivity());

        // タイトルバーを非表示にする
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // レイアウト設定
        dialog.setContentView(R.layout.dialog_system_popup);
        // ButterKnifeのbind
        ButterKnife.bind(this, dialog);
        // 背景を透明に設定する
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // ダイアログサイズ調整
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 閉じるボタンをタップしたらダイアログを閉じます。
        mPopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mCheckNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target URL comes from the url_how_snapeee resource passed through
                // Tool.getTutorialUrl, and the page title comes from how_to_use_detail. The dialog
                // is dismissed after navigation starts.
                String baseUrl = Tool.getTutorialUrl(getActivity().getResources().getString(R.string.url_how_snapeee));
                final Navigator navigator = new Navigator();
                navigator.web(getActivity(), baseUrl, getActivity().getResources().getString(R.string.how_to_use_detail));
                dismiss();
            }
        });

        return dialog;
    }
}
