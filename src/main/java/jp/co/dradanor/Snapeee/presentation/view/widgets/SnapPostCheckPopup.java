/*
 * Shows a confirmation popup before a snap is posted, saying who will see it and which SNS it will
 * also be shared to. newInstance packs the visibility level and a list of icon drawable ids into
 * the fragment arguments. onCreateDialog reads them back, builds the message and one icon view per
 * id, and wires the two buttons. OK hands control to the listener set through
 * setOnSnapPostListener and then dismisses; cancel only logs and dismisses.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.SnapPrivateKbn;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class SnapPostCheckPopup extends DialogFragment{

    public interface OnSnapPostDialogListener {
        void execute();
    }

    /**
     * Message strings indexed by SnapPrivateKbn.getId() in onCreateDialog, so their order must
     * match the ids, and any id used as an index must lie in 0 to 4.
     */
    private static final int[] PRIVATE_TEXT_IDS = {
            R.string.private_setting_publish,
            R.string.private_setting_follower,
            R.string.private_setting_friends,
            R.string.private_setting_private,
            R.string.save_to_strage
    };
    private static final String SAVE_PRIVATEKBN = "save_privateKbn";
    private static final String SAVE_SNSLIST = "save_snsList";

    @Bind(R.id.post_check_text)
    TextView mCheckText;
    @Bind(R.id.post_check_caution)
    TextView mCheckCaution;
    @Bind(R.id.post_check_sns_layout)
    LinearLayout mSnsLayout;

    @Bind(R.id.post_check_cancel_button)
    Button mCancelButton;
    @Bind(R.id.post_check_id_button)
    Button mOkButton;

    /**
     * Set only through setOnSnapPostListener and not kept in the arguments, so a popup rebuilt by
     * the system has none and OK then just dismisses.
     */
    private OnSnapPostDialogListener mListener;

    public static SnapPostCheckPopup newInstance(SnapPrivateKbn privateKbn, ArrayList<Integer> snsIconResIdList) {
        SnapPostCheckPopup f = new SnapPostCheckPopup();

        // Values go in the arguments Bundle rather than in fields so they are restored when the
        // system recreates the fragment; privateKbn must be non-null because getId() is called on
        // it.
        Bundle save = new Bundle();
        save.putInt(SAVE_PRIVATEKBN, privateKbn.getId());
        save.putIntegerArrayList(SAVE_SNSLIST, snsIconResIdList);
        f.setArguments(save);

        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // The no-title feature has to be requested before setContentView, and binding must come
        // after it so the ids exist in the dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_snap_post_check);
        ButterKnife.bind(this, dialog);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        String checkText = null;

        // 企業スナップ
        if(HostUser.USER_OFFICIAL_KBN == OfficialKbn.COMPANY){
            // Company accounts get one fixed message; the visibility level and icon list are not
            // read, and the SNS row keeps its layout visibility.
            checkText = getActivity().getResources().getString(R.string.image_post_businessuser);
        }else{

            SnapPrivateKbn privateKbn = SnapPrivateKbn.valueOfId(getArguments().getInt(SAVE_PRIVATEKBN));
            switch (privateKbn) {
                case ALL:
                case FOLLOWER_ONLY:
                case FOLLOW_FOLLOWER:
                case PRIVATE:
                    // For these four levels, the level's label is formatted into the check_post
                    // string.
                    checkText = getString(R.string.check_post, getString(PRIVATE_TEXT_IDS[privateKbn.getId()]));
                    break;

                case SAVE_STORAGE:
                    checkText = getString(R.string.save_to_strage_check);
                    break;

                default:
                    break;
            }

            // The list must be non-null; an empty list hides the icon row and leaves the message
            // unchanged.
            List<Integer> iconIds = getArguments().getIntegerArrayList(SAVE_SNSLIST);
            if (iconIds.size() > 0) {
                mSnsLayout.setVisibility(View.VISIBLE);
                checkText += "\n\n[" + getString(R.string.share) + "]";

                // Each icon is a 30 dp square with a 10 dp left margin, appended left to right in
                // list order.
                int iconSize = Tool.dp2px(getActivity(), 30);
                int margin = Tool.dp2px(getActivity(), 10);

                for (int snsIconResId : iconIds) {
                    ImageView sns = new ImageView(getActivity());
                    sns.setImageResource(snsIconResId);
                    LinearLayout.LayoutParams snsLP = new LinearLayout.LayoutParams(iconSize, iconSize);
                    snsLP.setMargins(margin, 0, 0 ,0);
                    mSnsLayout.addView(sns, snsLP);
                }

            } else {
                mSnsLayout.setVisibility(View.GONE);
            }
        }
        mCheckText.setText(checkText);


        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logging and the callback happen only when a listener is set; the dialog is
                // dismissed either way.
                if (mListener != null) {
                    PureeUtil.log(SnapPostCheckPopup.class, "ok");
                    mListener.execute();
                }

                dismiss();
            }
        });

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(SnapPostCheckPopup.class, "cancel");
                dismiss();
            }
        });

        return dialog;
    }

    /**
     * Must be called before the user taps OK for the post action to run.
     */
    public void setOnSnapPostListener(OnSnapPostDialogListener listener){
        mListener = listener;
    }

}
