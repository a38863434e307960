/*
 * A dialog fragment that shows a campaign page in a WebView. newInstance wraps a CampaignNews in a
 * Parcelable and stores it in the arguments. onCreateDialog reads it back and builds a full-screen
 * dialog with no title and a transparent background. It then binds the views, loads the campaign's
 * URL and wires the buttons. The positive button starts the campaign's action transition and then
 * reports the campaign seq to an optional listener, while the cancel and close views dismiss the
 * dialog.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.CampaignNews;
import jp.co.dradanor.Snapeee.domain.model.CampaignNewsParcelable;
import jp.co.dradanor.Snapeee.util.ActionTransitionUtil;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

public class CampaignDailog extends DialogFragment {

    @Bind(R.id.canpaign_layout)
    LinearLayout canpaignLayout;
    @Bind(R.id.canpaign_web)
    WebView webView;
    @Bind(R.id.canpaign_cancel)
    TextView cancelTextView;
    @Bind(R.id.canpaign_positive)
    TextView positiveView;
    @Bind(R.id.popup_close)
    ImageView closeView;

    /**
     * The same key is used to write the data in newInstance and to read it in onCreateDialog.
     */
    private final static String BUNDLE_CANPAIGN_DATA = "bundle_canpaign_data";
    private CanpaignListener canpaignListener;

    // インスタンス生成
    public static CampaignDailog newInstance(final CampaignNews campaignNews) {

        CampaignDailog campaignDailog = new CampaignDailog();
        CampaignNewsParcelable campaignNewsParcelable = new CampaignNewsParcelable(
                campaignNews);

        Bundle args = new Bundle();
        // The data is stored in the arguments so that it is restored when the fragment is
        // recreated, unlike the listener field.
        args.putParcelable(BUNDLE_CANPAIGN_DATA, campaignNewsParcelable);
        campaignDailog.setArguments(args);

        return campaignDailog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment must come from newInstance; without arguments, getArguments returns null
        // and this line throws.
        final CampaignNewsParcelable campaignNews = (CampaignNewsParcelable) getArguments().getParcelable(
                BUNDLE_CANPAIGN_DATA);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_canpaign_popup);
        // Binding must come after setContentView, because the annotated views are looked up inside
        // the dialog's content.
        ButterKnife.bind(this, dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The window fills the screen and its background is transparent, so the popup layout draws
        // its own panel over a see-through backdrop.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(campaignNews.getDialog_view_url());

        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the transition chosen by the campaign's action kind and leaves the dialog
                // open; only cancel and close call dismiss.
                ActionTransitionUtil.getInstance().transition(getContext(),
                        campaignNews.getActionKbn(), campaignNews,
                        ScreenId.NEWS);
                // The listener is optional and lives only in a field, so a recreated fragment
                // reports nothing until setCanpaignListener is called again.
                if (canpaignListener != null) {
                    canpaignListener.onClickPositiveButton(campaignNews
                            .getCampaignseq());
                }
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    public void setCanpaignListener(CanpaignListener canpaignListener){
        this.canpaignListener = canpaignListener;
    }

    // 親Fregmentに使用ボタン押下を通知する為のリスナ
    public interface CanpaignListener{
        void onClickPositiveButton(long campaignseq);
    }
}
