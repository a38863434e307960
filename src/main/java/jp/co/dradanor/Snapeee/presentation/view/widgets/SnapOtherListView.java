/*
 * Shows a vertical menu of actions on one Snap: edit title, edit hashtags, change privacy, save,
 * share, delete and cancel. The constructor stores the Snap, pads the view, inflates
 * list_other_myself into it and binds the items. Each click logs an event and, if a listener was
 * set with setListener, passes the stored Snap to the matching SnapOtherMyselfListener method, or
 * calls onClickCancel for cancel. The share item is shown only when Tool.isExistInstagram or
 * Tool.isExistLine returns true.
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
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class SnapOtherListView extends LinearLayout {

    /** リスナー */
    private SnapOtherMyselfListener mListener;

    /** スナップ情報 */
    private Snap mSnap;

    /**
     * タイトル変更ボタン
     */
    @Bind(R.id.snap_title_edit)
    TextView mTitleEdit;

    /**
     * ハッシュタグ変更ボタン
     */
    @Bind(R.id.snap_hashtag_edit)
    TextView mHashtagEdit;

    /**
     *プライバシー変更ボタン
     */
    @Bind(R.id.snap_privacy_edit)
    TextView mPrivacyEdit;

    /**
     * スナップ保存ボタン
     */
    @Bind(R.id.snap_save)
    TextView mSnapSave;

    /**
     * スナップ共有ボタン
     */
    @Bind(R.id.snap_share)
    TextView mSnapShare;

    /**
     * スナップ削除ボタン
     */
    @Bind(R.id.snap_delete)
    TextView mDeleteSnap;

    /**
     * キャンセルボタン
     */
    @Bind(R.id.snap_other_cancel)
    TextView mCancel;

    /**
     * The Snap is kept as given and handed unchanged to every Snap-taking callback; there is no
     * setter, so one view serves one Snap.
     */
    public SnapOtherListView(Context context,Snap snap) {
        super(context);
        this.mSnap = snap;
        int dp15 = Tool.dp2px(context, 15);
        setPadding(dp15, 0, dp15, 0);
        setOrientation(LinearLayout.VERTICAL);
        setView(context);

    }

    private void setView(Context context) {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater)context.getSystemService(infService);
        // Passing this with true as the third argument adds the inflated items as children of this
        // LinearLayout before they are bound.
        View view = li.inflate(R.layout.list_other_myself, this, true);
        ButterKnife.bind(this, view);

        mTitleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler checks mListener at click time, so a listener set after
                // construction still receives clicks; with none set, the click is neither logged
                // nor forwarded.
                if (null != mListener) {
                    PureeUtil.log(SnapOtherListView.class, "onClickTitleEdit");
                    mListener.onClickTitleEdit(mSnap);
                }
            }
        });

        mHashtagEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    PureeUtil.log(SnapOtherListView.class, "onClickHashtagEdit");
                    mListener.onClickHashtagEdit(mSnap);
                }
            }
        });

        mPrivacyEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    PureeUtil.log(SnapOtherListView.class, "onClickPrivacy");
                    mListener.onClickPrivacy(mSnap);
                }
            }
        });

        mSnapSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    PureeUtil.log(SnapOtherListView.class, "onClickSnapSave");
                    mListener.onClickSnapSave(mSnap);
                }
            }
        });

        // Share is hidden with GONE, taking no space, only when both checks are false. For
        // example, isExistInstagram false with isExistLine true still shows it.
        if(!Tool.isExistInstagram(context) && !Tool.isExistLine(context)) {
            mSnapShare.setVisibility(View.GONE);
        } else {
            mSnapShare.setVisibility(View.VISIBLE);
            // The share click handler is attached only in this visible branch, so a hidden share
            // item has no listener.
            mSnapShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        PureeUtil.log(SnapOtherListView.class, "onClickSnapShare");
                        mListener.onClickSnapShare(mSnap);
                    }
                }
            });
        }

        mDeleteSnap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    PureeUtil.log(SnapOtherListView.class, "onClickDeleteSnap");
                    mListener.onClickDeleteSnap(mSnap);
                }
            }
        });
        
        // Cancel passes no Snap, unlike the other six actions.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    PureeUtil.log(SnapOtherListView.class, "onClickCancel");
                    mListener.onClickCancel();
                }
            }
        });
        
    }

    /**
     * リスナーを設定する
     * @param listener リスナー
     */
    public void setListener(SnapOtherMyselfListener listener) {
        // Replaces any earlier listener; passing null makes all seven items ignore clicks.
        this.mListener = listener;
    }

    /**
     * 他人・自分スナップ側のクリックリスナー
     */
    public interface SnapOtherMyselfListener {

        /**
         * タイトル変更ボタンがクリックされたときに呼び出される
         */
        void onClickTitleEdit(Snap mSnap);

        /**
         * ハッシュタグ変更ボタンがクリックされたときに呼び出される
         */
        void onClickHashtagEdit(Snap mSnap);

        /**
         * プライバシー変更ボタンがクリックされたときに呼び出される
         */
        void onClickPrivacy(Snap mSnap);

        /**
         * スナップ保存ボタンがクリックされたときに呼び出される
         */
        void onClickSnapSave(Snap mSnap);

        /**
         * スナップ共有ボタンがクリックされたときに呼び出される
         */
        void onClickSnapShare(Snap mSnap);

        /**
         * スナップ削除ボタンがクリックされたときに呼び出される
         */
        void onClickDeleteSnap(Snap mSnap);

        /**
         * キャンセルボタンがクリックされたときに呼び出される
         */
        void onClickCancel();
    }
}
