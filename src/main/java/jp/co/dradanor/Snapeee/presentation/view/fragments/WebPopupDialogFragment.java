/*
 * Shows a web page in a title-less, full-screen dialog with a close icon. newInstance puts the URL
 * into the arguments. onCreateDialog builds the dialog from dialog_web_popup, binds the views,
 * enables JavaScript and loads that URL, and the close icon dismisses the fragment.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * Popup that shows one web page over the current screen, with a close button. Create it only
 * through newInstance, because onCreateDialog reads the URL from the arguments.
 */
public class WebPopupDialogFragment extends DialogFragment {

    private static final String BUNDLE_URL = "bundle_url";

    @Bind(R.id.web_popup_web)
    WebView webView;
    @Bind(R.id.popup_close)
    ImageView closeView;

    public static WebPopupDialogFragment newInstance(String url) {
        WebPopupDialogFragment dialog = new WebPopupDialogFragment();
        Bundle args = new Bundle();
        // The URL goes into the arguments rather than a field because the framework keeps the
        // arguments when it recreates the fragment, so a rebuilt dialog still finds it.
        args.putString(BUNDLE_URL, url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_web_popup);
        // Fields are bound after setContentView, once the views exist.
        ButterKnife.bind(this, dialog);
        // A transparent, full-screen window lets the layout's own content form the popup.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page loads afresh each time the dialog is built, so after recreation the popup shows
        // the starting URL again, not a page the user had moved on to.
        webView.loadUrl(getArguments().getString(BUNDLE_URL));

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the DialogFragment's dismiss, not the Dialog's, so the fragment is
                // removed as well.
                dismiss();
            }
        });
        return dialog;
    }
}
