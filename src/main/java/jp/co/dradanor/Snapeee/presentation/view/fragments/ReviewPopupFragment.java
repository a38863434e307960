/*
 * Builds a full-screen, transparent review prompt as a dialog and wires up its four controls.
 * onCreateDialog sets the content view and binds the views. It then loads a header image chosen by
 * the user sequence number, sizes it to the window width, and attaches click handlers. Each
 * handler logs an event, records a value through Tool.writeReviewDisplayDay and dismisses the
 * dialog; the positive and negative buttons first open another screen through a new Navigator.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Lang;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class ReviewPopupFragment extends DialogFragment {

    @Bind(R.id.dialog_review_text)
    TextView mReviewText;
    @Bind(R.id.dialog_review_image)
    ImageView mHeaderImage;
    @Bind(R.id.dialog_button_positive)
    TextView mPositiveText;
    @Bind(R.id.dialog_button_negative)
    TextView mNegativeText;
    @Bind(R.id.dialog_button_next_time)
    TextView mNextTimeText;
    @Bind(R.id.popup_close)
    ImageView mPopUp;

    public static ReviewPopupFragment newInstance() {
        ReviewPopupFragment fragment = new ReviewPopupFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_review_popup);
        // Binding must come after setContentView, because the views are looked up in the dialog's
        // content. The fields stay null before this line.
        ButterKnife.bind(this, dialog); //Dialogのビューをバインド

        // A transparent window background together with a match-parent size lets the layout itself
        // cover the whole screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        mReviewText.setText(Html.fromHtml(getActivity().getResources().getString(R.string.review_text)));

        // UserSeq別に画像を出し分け
        String tutorialHeaderUrl;
        // Even sequence numbers get image a and odd ones get image b. For example, 12 picks a, 7
        // picks b, and -3 also picks b because -3 % 2 is -1.
        if ((HostUser.USERSEQ % 2) == 0) {
            tutorialHeaderUrl = getActivity().getResources().getString(R.string.review_header_image_a);
        } else {
            tutorialHeaderUrl = getActivity().getResources().getString(R.string.review_header_image_b);
        }
        Picasso.with(getActivity())
                .load(tutorialHeaderUrl)
                .placeholder(Tool.getPlaceholder())
                .into(mHeaderImage);

        // The cast requires the image's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) mHeaderImage.getLayoutParams();
        // The height keeps a fixed ratio to the window width. With App.WINDOW_WIDTH at 1080, the
        // height is (int)(0.4032258 * 1080) = 435, truncated toward zero.
        headerParams.width = App.WINDOW_WIDTH;
        headerParams.height = (int) (0.4032258f * App.WINDOW_WIDTH);
        mHeaderImage.setLayoutParams(headerParams);

        // 次回、または閉じる
        mPopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon does exactly what the next-time button does below: the same log
                // event, value 2, and dismiss.
                PureeUtil.log(ReviewPopupFragment.class, "REVIEW_POPUP_NEXT_TIME_BUTTON");
                Tool.writeReviewDisplayDay(getActivity(), 2);
                dismiss();
            }
        });

        // OKボタン
        mPositiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(ReviewPopupFragment.class, "REVIEW_POPUP_POSITIVE_BUTTON");
                Navigator navigator = new Navigator();
                navigator.playStore(getActivity());
                // Each button writes its own value: 0 here, 1 for the negative button, and 2 for
                // both close and next time.
                Tool.writeReviewDisplayDay(getActivity(), 0);
                dismiss();
            }
        });

        // NOボタン
        mNegativeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                // Language ids 2, 3 and 4 each select their own report URL resource. Any other id
                // falls back to the default review_report_url.
                switch (Lang.getLanguageId()) {
                    case 2:
                        url = getActivity().getResources().getString(R.string.review_report_url_ja);
                        break;
                    case 3:
                        url = getActivity().getResources().getString(R.string.review_report_url_kt);
                        break;
                    case 4:
                        url = getActivity().getResources().getString(R.string.review_report_url_ht);
                        break;
                    default:
                        url = getActivity().getResources().getString(R.string.review_report_url);
                        break;
                }
                PureeUtil.log(ReviewPopupFragment.class, "REVIEW_POPUP_NEGATIVE_BUTTON");
                Navigator navigator = new Navigator();
                // The web screen is opened with the chosen URL and the bug-report title string.
                navigator.web(getActivity(), url, getActivity().getResources().getString(R.string.review_bug_report));
                Tool.writeReviewDisplayDay(getActivity(), 1);
                dismiss();
            }
        });

        // 次回ボタン
        mNextTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(ReviewPopupFragment.class, "REVIEW_POPUP_NEXT_TIME_BUTTON");
                Tool.writeReviewDisplayDay(getActivity(), 2);
                dismiss();
            }
        });

        // The dialog is returned with all its listeners set; DialogFragment shows it and handles
        // its dismissal.
        return dialog;
    }
}
