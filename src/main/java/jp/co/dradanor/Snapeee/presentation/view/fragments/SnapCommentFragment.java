/*
 * Shows the comment thread for one snap: a header describes the snap and its poster, a list holds
 * the comments, and a footer is used to write a comment or a reply. The fragment reads the snap
 * and the originating screen from its arguments and passes the snap to the injected presenter. It
 * forwards sends, deletes, reply choices, pull-to-refresh and lifecycle events to that presenter.
 * The presenter calls back through the SnapCommentView methods to render, add, remove or clear
 * comments, toggle the reply area, and show progress, errors or messages. Injection runs in
 * onAttach, so the presenter exists before onViewCreated uses it.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.android.gms.analytics.HitBuilders;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerCommentComponent;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapCommentModule;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.SnapParcelable;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapCommentPresenter;
import jp.co.dradanor.Snapeee.presentation.view.SnapCommentView;
import jp.co.dradanor.Snapeee.presentation.view.adapters.SnapCommentAdapter;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.Validate;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.filter.LineLimitFilter;

public class SnapCommentFragment extends BaseFragment implements SnapCommentView,
        SnapCommentAdapter.OnItemEventListener {
    private static final int READ_TIMING_NEXT_DATA = 35;

    @Bind(R.id.comment_content) FrameLayout commentContent;
    @Bind(R.id.comment_swipe_refresh_layout) SwipeRefreshLayout refreshLayout;
    @Bind(R.id.comment_list) ListView listView;
    @Bind(R.id.comment_footer) LinearLayout footer;
    @Bind(R.id.comment_reply_layout) LinearLayout replyLayout;
    @Bind(R.id.comment_reply_username) TextView replyUserName;
    @Bind(R.id.comment_reply_cancel) ImageView replyCancel;
    @Bind(R.id.comment_post_text) EditText postText;
    @Bind(R.id.comment_send_button) Button sendButton;
    @Bind(R.id.comment_toolbar) Toolbar toolbar;
    @Inject SnapCommentPresenter snapCommentPresenter;
    private SnapCommentAdapter snapCommentAdapter;
    private ProgressDialog progressDialog;

    private RelativeLayout mainLayout;
    private ImageView userIcon;
    private ImageView officialIcon;
    private LinearLayout centerLayout;
    private TextView username;
    private TextView commentText;
    private TextView time;

    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * keys.
     */
    private static final String SAVE_BUNDLE = "snap_comment";
    private static final String SAVE_SCREEN_ID = "screen_id";

    private Snap snap;
    private ScreenId screenId;

    /**
     * Stores only the screen's integer id, and onCreate rebuilds the ScreenId from it with
     * valueOfId. Arguments survive re-creation of the fragment by the system, which constructor
     * parameters would not.
     */
    public static SnapCommentFragment newInstance(SnapParcelable snap, ScreenId screenId) {
        SnapCommentFragment fragment = new SnapCommentFragment();
        Bundle args = new Bundle();

        args.putParcelable(SAVE_BUNDLE, snap);
        args.putInt(SAVE_SCREEN_ID, screenId.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initInject reads getActivity().getApplication(), which is available once the fragment is
        // attached. Running it here fills snapCommentPresenter before onCreate and onViewCreated
        // run.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored SnapParcelable is cast to Snap. The object passed to newInstance must
        // therefore also be a Snap, or this line throws ClassCastException.
        snap = (Snap) getArguments().getParcelable(SAVE_BUNDLE);
        screenId = ScreenId.valueOfId(getArguments().getInt(SAVE_SCREEN_ID));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter receives the snap and this view before getData is called further down, so
        // any callback it makes already has a target.
        snapCommentPresenter.initialize(snap);
        snapCommentPresenter.setView(this);

        // The header is added before setAdapter, because older Android ListView versions reject
        // headers added afterwards. The header occupies list position 0, so each comment sits one
        // position after its adapter index.
        listView.addHeaderView(createHeaderView());
        snapCommentAdapter = new SnapCommentAdapter(getContext(), snap.getUserseq());
        // Row events from the adapter come back to this fragment through the onClickUserInfo,
        // deleteComment and replyComment callbacks.
        snapCommentAdapter.setListener(this);
        listView.setAdapter(snapCommentAdapter);
        // getData runs only after the adapter is attached, so renderComments never meets a null
        // snapCommentAdapter during this setup.
        snapCommentPresenter.getData();

        postText.setMaxLines(Validate.POST_SNAP_COMMENT_SIZE.getValue());
        postText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The first time the input gains focus, it grows to at least two lines and the
                // footer switches to wrap_content with 10dp padding. Losing focus does not undo
                // this.
                if (hasFocus) {
                    //テキストフォーカス時
                    postText.setMinLines(2);
                    postText.setPadding(0, 0, 0, 0);

                    ViewGroup.LayoutParams footerLP = footer.getLayoutParams();
                    footerLP.height = (int) ViewGroup.LayoutParams.WRAP_CONTENT;
                    footer.setLayoutParams(footerLP);

                    int padding = Tool.dp2px(getContext(), 10);
                    footer.setPadding(padding, padding, padding, padding);
                }
            }
        });

        // getInputExtras(true) creates the extras bundle when none exists. The allowEmoji flag is
        // then passed to the input method.
        Bundle b = postText.getInputExtras(true);
        if (b != null) {
            //絵文字を許可
            b.putBoolean("allowEmoji", true);
        }

        // The first filter caps the number of lines at COMMENT_MAX_LINES and the second caps the
        // length at POST_SNAP_COMMENT_SIZE characters. setFilters replaces any filters already on
        // the field.
        InputFilter[] lineLimet10 = new InputFilter[]{
                new LineLimitFilter(postText, Validate.COMMENT_MAX_LINES.getValue()),
                new InputFilter.LengthFilter(Validate.POST_SNAP_COMMENT_SIZE.getValue())
        };
        postText.setFilters(lineLimet10);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter pulls the text and the reply target back through
                // getPostCommentText and getReplyUserName. The analytics event below is sent on
                // every tap, whatever the outcome of the post.
                snapCommentPresenter.postComment(getActivity(), screenId);

                //google Analytics
                SnapeeeApplication application = ((SnapeeeApplication) getActivity().getApplication());
                application.tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("コメント")
                        .setAction("create")
                        .setLabel(screenId.getScreenName())
                        .build());
            }
        });

        //返信キャンセルボタン押下時
        replyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before dropping the reply target. Only the positive button
                // calls doCancelReply; the negative button just closes the dialog.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle(getContext().getResources().getString(R.string.check));
                alertDialog.setPositiveButton(getContext().getResources()
                                .getString(R.string.remove_address_conf_msg),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                snapCommentPresenter.doCancelReply();
                            }
                        });
                alertDialog.setNegativeButton(getContext().getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                alertDialog.show();
            }
        });

        setToolbar();

        refreshLayout.setOnRefreshListener(mOnRefreshListener);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle events are forwarded so the presenter can start and stop its work in step with
        // the screen.
        snapCommentPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        snapCommentPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is torn down first, then references held by the fragment are released.
        snapCommentPresenter.destroy();
        mainLayout = null;
        userIcon = null;
        officialIcon = null;
        centerLayout = null;
        username = null;
        commentText = null;
        time = null;
        snap = null;
        screenId = null;
        snapCommentAdapter = null;
        progressDialog = null;
    }

    @Override
    public void renderComments(List<Comment> comments) {
        snapCommentAdapter.add(comments);
        //最後の項目続の位置に移動
        listView.setSelection(snapCommentAdapter.getCount());
    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public void showProgress(boolean isShow, int resId) {

        if (isShow) {
            // ProgressDialog.show already displays the dialog. Each call replaces the stored
            // reference, so hiding dismisses only the most recently created dialog.
            progressDialog = ProgressDialog.show(getContext(),
                    getContext().getString(R.string.loading),
                    getContext().getString(resId));
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void retry() {

    }

    @Override
    public void showError(String message) {
        // The snackbar is attached to the comment content frame.
        Tool.snackbarMake(getContext(), commentContent, message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so this is null while the fragment is detached.
        return getActivity();
    }

    /**
     * Pull-to-refresh hands off to the presenter. The spinner keeps turning until
     * setRefreshing(false) is called.
     */
    protected SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            snapCommentPresenter.refresh();
        }
    };

    @Override
    public void onClickUserInfo(long targetUserseq, OfficialKbn officialKbn) {
        mNavigator.profile(getContext(), targetUserseq, officialKbn);
    }

    @Override
    public void deleteComment(long commentSeq, long snapseq) {
        // Only asks the presenter to delete. The row leaves the list later, in doneDeleteComment,
        // so an event is logged on each request.
        snapCommentPresenter.deleteComment(commentSeq, snapseq, getActivity(), screenId);

        //google Analytics
        SnapeeeApplication application = ((SnapeeeApplication) getActivity().getApplication());
        application.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("コメント")
                .setAction("delete")
                .setLabel(screenId.getScreenName())
                .build());
    }

    @Override
    public void replyComment(long replyCommentseq, String replyUserName) {
        // Only records the target in the presenter; the reply area and the label are updated
        // through the view callbacks.
        snapCommentPresenter.setReplyUserData(replyCommentseq, replyUserName);
    }

    @Override
    public String getPostCommentText() {
        return postText.getText().toString();
    }

    @Override
    public String getReplyUserName() {
        // Returns the label as it is displayed, including the comment_address_to prefix added by
        // setReplyUserName.
        return replyUserName.getText().toString();
    }

    @Override
    public void clearInput() {
        // Resets the composer: empties the text and the reply label, hides the reply area, and
        // closes the keyboard.
        postText.setText("");
        replyUserName.setText("");
        replyLayout.setVisibility(View.GONE);

        Tool.closeKeyboad(postText, getContext());
    }

    private View createHeaderView() {
        final Context context = getContext();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the header takes its layout parameters from the ListView
        // when it is added.
        View headerView = inflater.inflate(R.layout.comment_header, null, false);

        mainLayout = (RelativeLayout) headerView.findViewById(R.id.comment_header_main_layout);
        userIcon = (ImageView) headerView.findViewById(R.id.comment_header_user_image);
        officialIcon = (ImageView) headerView.findViewById(R.id.comment_header_official_icon);
        centerLayout = (LinearLayout) headerView.findViewById(R.id.comment_header_center_layout);
        username = (TextView) headerView.findViewById(R.id.comment_header_username);
        commentText = (TextView) headerView.findViewById(R.id.comment_header_comment_text);
        time = (TextView) headerView.findViewById(R.id.comment_header_time);

        //自分の時はヘッダーの背景色を変える
        if (Long.valueOf(HostUser.USERSEQ) == snap.getUserseq()) {
            mainLayout.setBackgroundColor(context.getResources().getColor(R.color.comment_background_myself));
        }

        //ユーザーアイコン
        Picasso.with(context).cancelRequest(userIcon);
        Picasso.with(context)
                .load(TextUtils.isEmpty(snap.getUser_image_url()) ? null : snap.getUser_image_url())
                .transform(new CutCircleImage())
                .placeholder(R.drawable.default_user_icon)
                .into(userIcon);

        //ユーザーアイコン押下時
        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon and the user name in the header both open the poster's profile.
                mNavigator.profile(context, snap.getUserseq(), snap.getOfficialKbn());
            }
        });

        // The badge is hidden for GENERAL. Any other kind shows the image that
        // Tool.getOfficialBatch returns for it.
        if (snap.getUser_official_kbn() == OfficialKbn.GENERAL.getId()) {
            officialIcon.setVisibility(View.GONE);
        } else {
            officialIcon.setVisibility(View.VISIBLE);
            officialIcon.setImageResource(Tool.getOfficialBatch(snap.getUser_official_kbn()));
        }

        //ユーザー名
        username.setText(snap.getUser_nm());
        username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNavigator.profile(context, snap.getUserseq(), snap.getOfficialKbn());

            }
        });

        //記事タイトル
        commentText.setText(snap.getTitle());

        //投稿からの経過時間
        time.setText(snap.getElapsed_sec());

        return headerView;
    }

    @Override
    public void focusPostCommentText() {
        postText.requestFocus();
    }

    @Override
    public void addComment(Comment comment) {
        // Appends one comment and scrolls to it, using the same header offset as renderComments.
        snapCommentAdapter.add(comment);
        //最後の項目続の位置に移動
        listView.setSelection(snapCommentAdapter.getCount());
    }

    @Override
    public void isVisibleReplyArea(boolean isVisible) {
        if (isVisible) {
            replyLayout.setVisibility(View.VISIBLE);
        } else {
            replyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setReplyUserName(String userName) {
        // The label reads as the comment_address_to prefix followed directly by the user name.
        replyUserName.setText(getContext().getResources().getString(R.string.comment_address_to) + userName);
    }

    @Override
    public void doneDeleteComment(long commentseq) {
        // Removes the row by comment sequence once the presenter reports that the deletion is
        // done.
        snapCommentAdapter.removeComment(commentseq);
    }

    /**
     * ツールバーの設定
     */
    private void setToolbar() {
        //戻るボタン左端
        toolbar.setNavigationIcon(getContext().getResources().getDrawable(R.drawable.btn_return_white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back navigation finishes the whole host activity rather than popping only this
                // fragment.
                getActivity().finish();
            }
        });

        toolbar.setTitle(getContext().getResources().getString(R.string.comment));
        toolbar.setTitleTextColor(getContext().getResources().getColor(R.color.white));

        toolbar.inflateMenu(R.menu.menu_comment_list);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The delete menu item toggles the adapter between its normal mode and its edit
                // (delete) mode.
                if (item.getItemId() == R.id.menu_delete_comment) {
                    if (snapCommentAdapter.isEdit()) {
                        //削除モード終了
                        snapCommentAdapter.closeEdit();
                    } else {
                        //削除モード開始
                        snapCommentAdapter.openEdit();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void showDoneMessage(int resId) {
        // A message dialog with a title and no buttons; it closes by back press or an outside tap.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(R.string.check);
        alertDialog.setMessage(resId);
        alertDialog.show();
    }

    @Override
    public void clearAdapter() {
        snapCommentAdapter.clear();
    }

    @Override
    public void setRefreshing(boolean isDisplay) {
        refreshLayout.setRefreshing(isDisplay);
    }

    private void initInject() {
        // Builds the comment component on top of the application component, with a FragmentModule
        // for this fragment and a SnapCommentModule, then fills the @Inject fields, including
        // snapCommentPresenter.
        DaggerCommentComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication())
                        .getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .snapCommentModule(new SnapCommentModule())
                .build().inject(this);
    }
}
