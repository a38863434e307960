/*
 * Shows a dialog with one checkbox for each of SnsId.SINA, AMEBA and MIXI, plus a submit button
 * that only closes it. Each box starts checked when Tool.isSnsSetting reports that id as set.
 * Checking an unset one logs an event and asks the injected Navigator to start that id's flow,
 * passing REQUEST_CODE_SNS. onActivityResult then unchecks the box named by the returned sns_id
 * extra when the flow ends with RESULT_CANCELED or RESULT_FIRST_USER; RESULT_FIRST_USER also shows
 * an error toast.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.OtherSnsPost;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class OtherSnsPostDialog extends DialogFragment {

    /**
     * Assigned by OtherSnsPostDialog_MembersInjector; it must be set before any checkbox is
     * checked, since the listeners call it.
     */
    @Inject
    Navigator mNavigator;

    @Bind(R.id.other_sns_post_sina_checkbox)
    CheckBox mPostSina;
    @Bind(R.id.other_sns_post_ameba_checkbox)
    CheckBox mPostAmeba;
    @Bind(R.id.other_sns_post_mixi_checkbox)
    CheckBox mPostMixi;
    @Bind(R.id.other_sns_post_submit)
    Button mSubmit;
    /**
     * The same request code is used for all three flows, so onActivityResult tells them apart only
     * through the sns_id extra.
     */
    private static final int REQUEST_CODE_SNS = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog is built here instead of a fragment view, so the views are bound against
        // the dialog itself.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setTitle(getActivity().getResources().getString(R.string.other));
        dialog.setContentView(R.layout.dialog_sns_post);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Must follow setContentView, because binding looks the views up in the dialog's content;
        // the bound fields are null before this call.
        ButterKnife.bind(this, dialog);

        // The initial state is set before the listener is attached, so restoring an already-set
        // box to checked does not start a navigation.
        mPostSina.setChecked(Tool.isSnsSetting(SnsId.SINA));
        mPostSina.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked on an id that is not yet set navigates; unchecking does
                // nothing here. For example, checking mPostSina while isSnsSetting(SINA) is false
                // logs "sina" and calls mNavigator.sina.
                if (isChecked && !Tool.isSnsSetting(SnsId.SINA)) {
                    PureeUtil.log(OtherSnsPostDialog.class, "sina");
                    // getTargetFragment() is whatever fragment was given through
                    // setTargetFragment, and null if none was.
                    mNavigator.sina(getTargetFragment(), REQUEST_CODE_SNS);
                }
            }
        });

        mPostAmeba.setChecked(Tool.isSnsSetting(SnsId.AMEBA));
        mPostAmeba.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !Tool.isSnsSetting(SnsId.AMEBA)) {
                    PureeUtil.log(OtherSnsPostDialog.class, "ameba");
                    mNavigator.ameba(getTargetFragment(), REQUEST_CODE_SNS);
                }
            }
        });

        mPostMixi.setChecked(Tool.isSnsSetting(SnsId.MIXI));
        mPostMixi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !Tool.isSnsSetting(SnsId.MIXI)) {
                    PureeUtil.log(OtherSnsPostDialog.class, "mixi");
                    mNavigator.mixi(getTargetFragment(), REQUEST_CODE_SNS);
                }
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(OtherSnsPostDialog.class, "submit");
                // Submit logs and dismisses only; the checkbox states are not read or returned.
                OtherSnsPostDialog.this.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Builds one OtherSnsPost per id in the order SINA, AMEBA, MIXI, with the oauth and post flags
     * both equal to Tool.isSnsSetting for that id. For example, if only AMEBA is set, the flags
     * are false/false, true/true, false/false.
     */
    private List<OtherSnsPost> getData() {
        List<OtherSnsPost> datas = new ArrayList<>();

        OtherSnsPost sina = new OtherSnsPost();
        sina.setSnsId(SnsId.SINA);
        if (Tool.isSnsSetting(SnsId.SINA)) {
            sina.setIsOauth(true);
            sina.setIsPost(true);
        } else {
            sina.setIsOauth(false);
            sina.setIsPost(false);
        }
        datas.add(sina);

        OtherSnsPost ameba = new OtherSnsPost();
        ameba.setSnsId(SnsId.AMEBA);
        if (Tool.isSnsSetting(SnsId.AMEBA)) {
            ameba.setIsOauth(true);
            ameba.setIsPost(true);
        } else {
            ameba.setIsOauth(false);
            ameba.setIsPost(false);
        }
        datas.add(ameba);

        OtherSnsPost mixi = new OtherSnsPost();
        mixi.setSnsId(SnsId.MIXI);
        if (Tool.isSnsSetting(SnsId.MIXI)) {
            mixi.setIsOauth(true);
            mixi.setIsPost(true);
        } else {
            mixi.setIsOauth(false);
            mixi.setIsPost(false);
        }
        datas.add(mixi);

        return datas;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful flow only logs, and the box the user checked stays checked.
        if (requestCode == REQUEST_CODE_SNS && resultCode == Activity.RESULT_OK) {
            AppLog.i("+++++++++onActivityResult", "SUCCESS");
        } else if (requestCode == REQUEST_CODE_SNS && (resultCode == Activity.RESULT_CANCELED || resultCode == Activity.RESULT_FIRST_USER)) {
            // When the extra is absent, the id falls back to the id of SnsId.SNAPEEE.
            int snsid = data.getIntExtra("sns_id", SnsId.SNAPEEE.getId());
            checkOff(SnsId.valueOfId(snsid));
            // Example: RESULT_FIRST_USER with the MIXI id unchecks mPostMixi and shows the error
            // toast, while RESULT_CANCELED with the same id unchecks it silently.
            if (resultCode == Activity.RESULT_FIRST_USER) {
                Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Setting a box to false re-enters its listener with isChecked false, which never navigates,
     * so this cannot start another flow.
     */
    private void checkOff(SnsId snsId) {
        switch (snsId) {
            case SINA:
                mPostSina.setChecked(false);
                break;
            case AMEBA:
                mPostAmeba.setChecked(false);
                break;
            case MIXI:
                mPostMixi.setChecked(false);
                break;
            // Any other SnsId, such as SNAPEEE, falls through here and leaves every box as it is.
            default:
                break;
        }
    }
}
