/*
 * Shows a vertical, side-padded menu of four privacy choices and a cancel item. The constructor
 * inflates list_privacy_policy into this view and binds its items. Each privacy item logs an event
 * and forwards its SnapPrivateKbn to the listener set with setChangePrivacyListener, while cancel
 * calls the listener's cancel. Until a listener is set, clicks reach no listener.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.util.Constant.SnapPrivateKbn;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * スナップ公開非公開viewクラス
 */
public class PrivacyChangeView extends LinearLayout {

    /**
     * 公開設定ボタン
     */
    @Bind(R.id.privacy_public)
    TextView mPublic;

    /**
     * フォロワーのみ公開ボタン
     */
    @Bind(R.id.privacy_follower)
    TextView mFollower;

    /**
     * フレンドのみ公開ボタン
     */
    @Bind(R.id.privacy_friend)
    TextView mFriend;

    /**
     * 非公開設定ボタン
     */
    @Bind(R.id.privacy_private)
    TextView mPrivate;

    /**
     * キャンセルボタン
     */
    @Bind(R.id.privacy_cancel)
    TextView mCancel;

    /**
     * Null until setChangePrivacyListener is called; every click path checks it before calling it.
     */
    private OnChangePrivacyListener mOnChangePrivacyListener;

    public interface OnChangePrivacyListener {
        void changePrivacy(SnapPrivateKbn privateKbn);
        void cancel();
    }

    public PrivacyChangeView(Context context) {
        super(context);
        // 15 dp is converted to pixels so the left and right padding scale with screen density;
        // top and bottom stay 0.
        int dp15 = Tool.dp2px(context, 15);
        setPadding(dp15, 0, dp15, 0);
        setOrientation(LinearLayout.VERTICAL);
        setView(context);
    }

    private void setView(Context context) {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater)context.getSystemService(infService);
        // Passing this with true as the third argument adds the layout's items as children of this
        // LinearLayout, which is why they are bound afterwards against the inflated view.
        View view = li.inflate(R.layout.list_privacy_policy, this, true);
        ButterKnife.bind(this, view);

        mPublic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy items log even when no listener is set, because their null check
                // sits in onClickEvent; cancel logs only when a listener exists.
                PureeUtil.log(PrivacyChangeView.class, "all");
                onClickEvent(SnapPrivateKbn.ALL);
            }
        });

        mFollower.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(PrivacyChangeView.class, "follower_only");
                onClickEvent(SnapPrivateKbn.FOLLOWER_ONLY);
            }
        });

        mFriend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(PrivacyChangeView.class, "follow_follower");
                // The friend item sends SnapPrivateKbn.FOLLOW_FOLLOWER.
                onClickEvent(SnapPrivateKbn.FOLLOW_FOLLOWER);
            }
        });

        mPrivate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(PrivacyChangeView.class, "private");
                onClickEvent(SnapPrivateKbn.PRIVATE);
            }
        });

        mCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnChangePrivacyListener) {
                    PureeUtil.log(PrivacyChangeView.class, "cancel");
                    mOnChangePrivacyListener.cancel();
                }
            }
        });

    }

    /**
     * 公開設定変更アラートのリスナークラスを設定する
     * @param listener リスナークラス
     */
    public void setChangePrivacyListener(OnChangePrivacyListener listener) {
        this.mOnChangePrivacyListener = listener;
    }

    /**
     * Shared by the four privacy items, so all of them apply the same null check before notifying
     * the listener.
     */
    private void onClickEvent(SnapPrivateKbn snapPrivateKbn) {
        if (null != mOnChangePrivacyListener) {
            mOnChangePrivacyListener.changePrivacy(snapPrivateKbn);
        }
    }
}
