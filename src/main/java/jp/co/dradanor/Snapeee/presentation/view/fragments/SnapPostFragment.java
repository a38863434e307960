/*
 * Runs the photo-post screen: it shows the snap thumbnail, a title with hashtags, a trend choice,
 * a row of SNS check boxes, and a choice between posting with a privacy setting or saving only,
 * then hands the work to SnapPostPresenter. The presenter is injected in onAttach, then given this
 * view and the trend tag sequence from the arguments in onViewCreated. From then on it calls back
 * through the SnapPostView methods implemented here. User actions go the other way: clicks and
 * check changes call presenter setters, and sub-screens started with request codes report back
 * through onActivityResult. Publish mode and save mode are switched by setOnPrivacyLayout and
 * setOnSaveLayout, which enable or disable controls and reset the presenter's title, trend and SNS
 * state where needed.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.di.component.DaggerSnapComponent;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.CategoryModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapPostPresenter;
import jp.co.dradanor.Snapeee.presentation.view.SnapPostView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.AppProgressDialog;
import jp.co.dradanor.Snapeee.presentation.view.widgets.OtherSnsPostDialog;
import jp.co.dradanor.Snapeee.presentation.view.widgets.PrivacyChangeView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.SnapPostCheckPopup;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.SnapPrivateKbn;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.Tool;

/**
 * 写真投稿画面のフラグメント
 *
 */
public class SnapPostFragment extends BaseFragment implements SnapPostView, CameraActivity.CameraBackKeyListener {

    private static final String TAG = SnapPostFragment.class.getSimpleName();
    /**
     * Request codes tell the three sub-screens apart in onActivityResult: title editor 100, SNS
     * authentication 200, trend list 300. They must stay distinct from each other.
     */
    private static final int REQUEST_CODE_SNAP_TITLE = 100;
    private static final int REQUEST_CODE_SNS = 200;
    /**
     * Argument key under which newInstance stores the trend tag sequence and onCreate reads it
     * back.
     */
    private static final String BUNDLE_TAGSEQ = "bundle_tagseq";
    private static final int REQUEST_CODE_TREND = 300;

    /**
     * タグ内部ストレージ
     */
    private ArrayList<String> hashtags = new ArrayList<>();
    /**
     * Running pixel width of the tags already placed in the hashtag row; renderHashtag resets it
     * to 0 on each call.
     */
    private float rowLengthSum = 0;
    /**
     * Set once the confirm popup has started a post, so later execute callbacks do not post again.
     * Nothing in this class sets it back to false.
     */
    private boolean isPost = false;

    /**
     * プログレスダイアログ
     */
    private ProgressDialog dialog;

    /**
     * インスタンスを生成します。
     *
     * @return スナップフラグメント
     */
    public static SnapPostFragment newInstance(long tagSeq) {

        // Use this factory and not the plain constructor: onCreate reads the tag sequence from the
        // Bundle set here, and without it getArguments() would return null.
        SnapPostFragment fragment = new SnapPostFragment();
        Bundle args = new Bundle();
        args.putLong(BUNDLE_TAGSEQ, tagSeq);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * DI
     */
    @Inject
    SnapPostPresenter snapPostPresenter;

    /**
     * トレンドのタグシーケンス
     */
    private long tagseq;

    @Bind(R.id.snappost_toolbar)
    Toolbar toolbar;

    //スクロールエリア
    @Bind(R.id.snappost_scroll)
    ScrollView scrollView;

    //サムネイルのImageView
    @Bind(R.id.snappost_thumbnail) ImageView thumbnailImage;

    //キャプションのレイアウト
    @Bind(R.id.snappost_info)
    LinearLayout snapTitleArea;
    @Bind(R.id.snappost_caption_area)
    LinearLayout captionLayout;
    @Bind(R.id.snappost_title)
    TextView snapTitle; //タイトル
    @Bind(R.id.snappost_title_hint)
    TextView snapTitleHint;

    /**
     * タグのレイアウト
     */
    @Bind(R.id.snappost_hashtag_area)
    LinearLayout hashtagArea;

    @Bind(R.id.snapost_trend_area)
    LinearLayout trendArea;
    @Bind(R.id.snappost_trend_image)
    ImageView trendImage;
    @Bind(R.id.snappost_trend_text)
    TextView trendText;

    //そのほかのソーシャルサービス
    @Bind(R.id.snappost_twitter)
    CheckBox twitterPost;
    @Bind(R.id.snappost_facebook)
    CheckBox facebookPost;
    @Bind(R.id.snappost_sina)
    CheckBox sinaPost;
    @Bind(R.id.snappost_ameba)
    CheckBox amebaPost;
    @Bind(R.id.snappost_mixi)
    CheckBox mixiPost;

    //公開区分
    @Bind(R.id.snappost_privacy_kbn_layout)
    LinearLayout privacyLayout;
    @Bind(R.id.snappost_privacy_kbn) TextView privacyKbn;
    @Bind(R.id.snappost_save_layout)
    LinearLayout saveLayout;
    @Bind(R.id.snappost_save) TextView snapPostSave;

    //other sns post dialog
    private OtherSnsPostDialog otherSnsPostDialog;
    //投稿ボタン
    @Bind(R.id.snappost_submit)
    LinearLayout submit;

    @Bind(R.id.snappost_post_text) TextView snapPostText;
    @Bind(R.id.snappost_share_text) TextView shareText;
    @Bind(R.id.snappost_twitter_area)
    LinearLayout twitterLayout;
    @Bind(R.id.snappost_facebook_area)
    LinearLayout facebookLayout;
    @Bind(R.id.snappost_sina_area) LinearLayout sinaLayout;
    @Bind(R.id.snappost_ameba_area) LinearLayout amebaLayout;
    @Bind(R.id.snappost_mixi_area) LinearLayout mixiLayout;


    /**
     * {@inheritDoc}
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        // initInject needs the host activity's application, which is reachable once attached. It
        // must have run before onViewCreated uses snapPostPresenter.
        super.onAttach(context);
        initInject();
    }

    /**
     * {@inheritDoc}
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the arguments lack the tag sequence key, getLong below yields 0.
        super.onCreate(savedInstanceState);

        //トレンドタグシーケンスの取得
        tagseq = getArguments().getLong(BUNDLE_TAGSEQ);
    }

    /**
     * {@inheritDoc}
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //fragmentの紐づくレイアウトを構築します。
        View view = inflater.inflate(R.layout.fragment_snap_post, container, false);
        // The view is not attached to container here (false); the fragment manager adds the
        // returned view itself.
        return view;
    }

    /**
     * {@inheritDoc}
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //初期処理
        // Presenter wiring, the SNS dialog and the toolbar run on every view creation, since a
        // restored fragment gets a new presenter; the click listeners below are attached every time.
        snapPostPresenter.setView(this);

        //他sns
        otherSnsPostDialog = new OtherSnsPostDialog();
        // setView is called before initialize, so callbacks the presenter makes while initializing
        // reach this fragment. The tag sequence passed is the one read in onCreate.
        snapPostPresenter.initialize(tagseq);

        //toolbarの設定
        setToolbar();

        //タイトル入力
        this.snapTitleArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the title screen with the current title text and the hashtag list last
                // kept by renderHashtag, so the user edits rather than retypes. The answer returns
                // under REQUEST_CODE_SNAP_TITLE.
                mNavigator.snapTitle(SnapPostFragment.this, REQUEST_CODE_SNAP_TITLE,
                        snapTitle.getText().toString(), hashtags);
            }
        });

        //トレンド選択
        this.trendArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen trend comes back to onActivityResult under REQUEST_CODE_TREND.
                mNavigator.postTrendList(getContext(), SnapPostFragment.this, REQUEST_CODE_TREND);
            }
        });

        //twitter
        twitterPost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking goes to the presenter's check method for that service, and unchecking
                // removes its id; the other four boxes follow the same pattern. Calls to
                // setChecked from externalServiceOn, externalServiceOff and setOnSaveLayout reach
                // this listener too, but only when the box's state actually changes.
                if(isChecked) {
                    snapPostPresenter.checkTwitter();
                } else {
                    //Off
                    snapPostPresenter.removeSnsId(SnsId.TWITTER);
                }
            }
        });

        //facebook
        facebookPost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    snapPostPresenter.checkFacebook();
                } else {
                    //Off
                    snapPostPresenter.removeSnsId(SnsId.FACEBOOK);
                }
            }
        });

        //sina
        sinaPost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    snapPostPresenter.checkSina();
                } else {
                    //Off
                    snapPostPresenter.removeSnsId(SnsId.SINA);
                }
            }
        });

        //ameba
        amebaPost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    snapPostPresenter.checkAmeba();
                } else {
                    //Off
                    snapPostPresenter.removeSnsId(SnsId.AMEBA);
                }
            }
        });

        //mixi
        mixiPost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    snapPostPresenter.checkMixi();
                } else {
                    //Off
                    snapPostPresenter.removeSnsId(SnsId.MIXI);
                }
            }
        });

        //公開区分の選択
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh PrivacyChangeView and dialog are built on every click. The listener
                // keeps the dialog returned by show(), so picking a value dismisses it and cancel
                // cancels it.
                final PrivacyChangeView view = new PrivacyChangeView(getContext());
                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.private_setting);
                builder.setView(view);
                final AlertDialog alertDialog = builder.show();
                view.setChangePrivacyListener(new PrivacyChangeView.OnChangePrivacyListener() {
                    @Override
                    public void changePrivacy(SnapPrivateKbn privateKbn) {
                        // The presenter receives the id before setOnPrivacyLayout runs, and that
                        // call clears the trend display for any value other than ALL.
                        snapPostPresenter.setSnapPrivacyKbn(privateKbn.getId());
                        setOnPrivacyLayout(privateKbn);
                        // getId() indexes this four-entry array in order, so it must be 0 to 3;
                        // for example, id 1 shows private_setting_follower.
                        privacyKbn.setText(getContext().getResources().getString(new int[]{
                                R.string.private_setting_publish,
                                R.string.private_setting_follower,
                                R.string.private_setting_friends,
                                R.string.private_setting_private}[privateKbn.getId()]));
                        alertDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        alertDialog.cancel();
                    }
                });
            }
        });

        //保存のみ
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save-only needs confirmation. Only OK switches the presenter to SAVE_STORAGE and
                // applies the save layout; cancel leaves the current mode as it was.
                new AlertDialog.Builder(getActivity())
                        .setMessage(getContext().getResources().getString(R.string.select_save_divice))
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                snapPostPresenter.setSnapPrivacyKbn(SnapPrivateKbn.SAVE_STORAGE.getId());
                                setOnSaveLayout();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });

        //投稿ボタン
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snapPostPresenter.submit();
            }
        });

        //業者ユーザの場合に「業者ユーザの場合の投稿方法について」を表示
        if(HostUser.USER_OFFICIAL_KBN == OfficialKbn.COMPANY) {
            // For a COMPANY account this notice appears on every view creation. OK calls postSnap
            // directly, without going through confirmPostDialog, and cancel pops back to the
            // previous screen.
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.check)
                    .setMessage(R.string.image_post_businessuser)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            snapPostPresenter.postSnap();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //前の画面に戻る
                            getFragmentManager().popBackStack();
                        }
                    })
                    .show();

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // Presenter lifecycle calls follow the fragment's own: resume here, pause in onPause and
        // destroy in onDestroy, each after the super call.
        snapPostPresenter.resume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        snapPostPresenter.pause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        snapPostPresenter.destroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showLoading(boolean isShow) {
        // The progress dialog is created on first use and reused afterwards, so show and dismiss
        // always act on the same instance.
        if(dialog == null) {
            dialog = AppProgressDialog.instance(getActivity());
        }

        if(isShow) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void retry() {

    }

    /**
     * {@inheritDoc}
     *
     * @param message
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public Context getContext() {
        // Overridden so every getContext() call in this class returns the host activity. That is
        // null outside attach, so the view callbacks need the fragment to be attached.
        return getActivity();
    }

    @Override
    public void renderSnapImage(Bitmap bitmap) {
        thumbnailImage.setImageBitmap(bitmap);
    }

    /**
     * toolbarの設定
     */
    private void setToolbar() {
        // The title depends on HostUser.USER_OFFICIAL_KBN, the same static value onViewCreated
        // checks for the COMPANY notice.
        if(HostUser.USER_OFFICIAL_KBN == OfficialKbn.COMPANY) {

            toolbar.setTitle(getContext().getResources().getString(R.string.upload_system));
        } else {

            toolbar.setTitle(getContext().getResources().getString(R.string.post));
        }
        toolbar.setTitleTextColor(getContext().getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.btn_return_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow pops the back stack, the same as enterBackKey.
                getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * スナップタイトルを保持します。
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // スナップタイトルの保持
        if (requestCode == REQUEST_CODE_SNAP_TITLE) {
            // data is read without a null check on RESULT_OK, so the title screen must return an
            // Intent with that result. Other result codes leave title and tags unchanged.
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    // スナップタイトルの取得
                    String title = data.getStringExtra("snap_title");
                    //タグを保持
                    ArrayList<String> hashtags = data.getStringArrayListExtra("snap_hashtag");
                    // The hashtags go to the presenter, then to renderHashtag, which keeps this
                    // same list for the next title-screen launch.
                    snapPostPresenter.setHashtags(hashtags);

                    // An empty title shows the hint and clears the text and the presenter's title.
                    if (TextUtils.isEmpty(title)) {
                        snapTitleHint.setVisibility(View.VISIBLE);
                        snapTitle.setVisibility(View.GONE);
                        snapTitle.setText("");
                        snapPostPresenter.setTitle("");
                    } else {
                        snapTitleHint.setVisibility(View.GONE);
                        snapTitle.setVisibility(View.VISIBLE);
                        snapTitle.setText(title);
                        // スナップタイトルの設定
                        snapPostPresenter.setTitle(title);
                    }
                    //タグのレンダリング
                    renderHashtag(hashtags);
                }
                break;

                default:
                    break;
            }
        }

        // トレンド検索画面からの戻り
        if (requestCode == REQUEST_CODE_TREND) {
            switch (resultCode) {
                case Activity.RESULT_OK: {

                    //流行区分のセット
                    snapPostPresenter.setTagseq(data.getLongExtra("tagseq", 0l));

                    //タグ画像とテキストをセット
                    String imageUrl = data.getStringExtra("trend_image_url");
                    String channelName = data.getStringExtra("trend_name");

                    //画像とテキストのセット
                    setTrend(channelName, imageUrl);

                    break;
                }
                default:
                    break;
            }
        }

        //他SNS投稿画面からの戻り
        if (requestCode == REQUEST_CODE_SNS) {
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    //認証したSNSをOnにする
                    snapPostPresenter.updateSns(data);
                    // updateSns gets the whole result Intent first. sns_id falls back to SNAPEEE's
                    // id when missing.
                    snapPostPresenter.addSnsId(SnsId.valueOfId(data.getIntExtra("sns_id", SnsId.SNAPEEE.getId())));
                    break;
                }
                default:
                    break;
            }
        }
        //外部ソーシャルサービスの認証に失敗したらOFF
        if (requestCode == REQUEST_CODE_SNS) {
            // This second REQUEST_CODE_SNS block handles RESULT_CANCELED and RESULT_FIRST_USER,
            // where sns_id falls back to 0. Unchecking the box fires its listener, which removes
            // the id from the presenter.
            switch (resultCode) {
                case Activity.RESULT_CANCELED : case Activity.RESULT_FIRST_USER: {
                    int snsid = data.getIntExtra("sns_id", 0);
                    externalServiceOff(SnsId.valueOfId(snsid));
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * ハッシュタグのレンダリング
     *
     * @param hashtags
     */
    private void renderHashtag(ArrayList<String> hashtags) {
        // Each call rebuilds the area from scratch: the running width is reset and every earlier
        // tag view is removed.
        rowLengthSum = 0;
        // The field keeps a reference to the given list, which must not be null because the loop
        // below iterates it.
        this.hashtags = hashtags;

        hashtagArea.removeAllViews();

        //タグを並べる行のレイアウト
        LinearLayout mFixTagRowLayout = new LinearLayout(getContext());
        // All tags go into this single row and no second row is ever added; tags past the width
        // are summed up in one "+N" chip.
        hashtagArea.addView(mFixTagRowLayout);

        // Padding and margins are converted from dp to pixels so they match the pixel widths
        // measured below.
        int tagSpaceWidth = Tool.dp2px(getContext(), 8);
        int tagSpaceTop = Tool.dp2px(getContext(), 4);
        int tagSpaceBottom = Tool.dp2px(getContext(), 4);

        //レイアウトの全体の幅
        int maxWidth = hashtagArea.getWidth() - Tool.dp2px(getContext(), 10);

        // maxWidth is the area's current width minus 10dp. Before layout that width is 0, so
        // maxWidth is negative and the very first tag turns into "+N", with N equal to the full
        // count.
        int rowCount = 0;
        for (String hashtag : this.hashtags) {
            //タグのレイアウト
            final LinearLayout tagLayout = new LinearLayout(getContext());
            tagLayout.setOrientation(LinearLayout.HORIZONTAL);
            tagLayout.setPadding(tagSpaceWidth, tagSpaceTop, tagSpaceWidth, tagSpaceBottom);
            tagLayout.setBackground(getContext().getResources().getDrawable(R.drawable.hashtag_layout));
            tagLayout.setGravity(Gravity.CENTER_VERTICAL);

            //タグのタイトル
            final TextView tagView = new TextView(getContext());
            tagView.setText("#" + hashtag + "  ");
            tagView.setTextColor(getContext().getResources().getColor(R.color.themePrimary));
            tagView.setShadowLayer(1.0f, 0.0f, 1.0f, Color.WHITE);
            tagView.setSingleLine();

            //長すぎる場合は途中省略する
            tagView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            tagView.setHorizontallyScrolling(true);

            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            tagLayout.addView(tagView);

            //タグのピクセル幅
            float tagLength = Tool.lengthOfWord(getContext(), tagView.getText().toString()) + (tagSpaceWidth * 2);

            //レイアウトの幅を超える場合は残りの件数を"+"で表示して終了する。
            if (rowLengthSum + tagLength > maxWidth) {

                //"+"のレイアウト
                LinearLayout tLayout = new LinearLayout(getContext());
                tLayout.setOrientation(LinearLayout.HORIZONTAL);
                tLayout.setPadding(tagSpaceWidth, tagSpaceTop, tagSpaceWidth, tagSpaceBottom);
                tLayout.setBackground(getContext().getResources().getDrawable(R.drawable.hashtag_layout));
                tLayout.setGravity(Gravity.CENTER_VERTICAL);

                // Example: with 290px usable and five tags of 100px each including padding, two
                // fit (sum 200). The third would make 300 > 290, so rowCount is 2 and the chip
                // reads "+3".
                final int calcResult = this.hashtags.size() - rowCount;
                //"+"のTextview
                TextView tView = new TextView(getContext());
                tView.setText("+" + calcResult + "  ");
                tView.setTextColor(getContext().getResources().getColor(R.color.themePrimary));
                tView.setShadowLayer(1.0f, 0.0f, 1.0f, Color.WHITE);
                tView.setSingleLine();
                tView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                tLayout.addView(tView);

                tLayout.setPadding(tagSpaceWidth, tagSpaceTop, tagSpaceWidth, tagSpaceBottom);
                LinearLayout.LayoutParams tagLP = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                tagLP.setMargins(0, tagSpaceWidth, tagSpaceWidth, tagSpaceWidth);
                mFixTagRowLayout.addView(tLayout, tagLP);
                break;
            }

            // Only the text width and both horizontal paddings count toward the sum; the margins
            // set below are not included.
            rowLengthSum += tagLength;

            tagLayout.setPadding(tagSpaceWidth, tagSpaceTop, tagSpaceWidth, tagSpaceBottom);
            LinearLayout.LayoutParams tagLP = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            tagLP.setMargins(0, tagSpaceWidth, tagSpaceWidth, tagSpaceWidth);
            mFixTagRowLayout.addView(tagLayout, tagLP);
            // rowCount counts only tags actually placed, and it feeds the "+N" figure.
            rowCount++;
        }

    }

    @Override
    public void externalServiceOn(SnsId snsId) {
        // setChecked(true) fires the box's listener only if the box was unchecked, so an
        // already-checked service does not call the presenter's check method again. Any other id
        // changes nothing.
        switch (snsId){
            case TWITTER: {
            twitterPost.setChecked(true);
            break;
        }
            case FACEBOOK : {
                facebookPost.setChecked(true);
                break;
            }
            case SINA: {
                sinaPost.setChecked(true);
                break;
            }
            case AMEBA: {
                amebaPost.setChecked(true);
                break;
            }
            case MIXI: {
                mixiPost.setChecked(true);
                break;
            }
            default:{
                break;
            }
        }
    }

    @Override
    public void externalServiceOff(SnsId snsId) {
        // Mirror of externalServiceOn: unchecking fires the listener, which removes the id from
        // the presenter, and an already-unchecked box triggers nothing.
        switch (snsId){
            case TWITTER: {
                twitterPost.setChecked(false);
                break;
            }
            case FACEBOOK : {
                facebookPost.setChecked(false);
                break;
            }
            case SINA: {
                sinaPost.setChecked(false);
                break;
            }
            case AMEBA: {
                amebaPost.setChecked(false);
                break;
            }
            case MIXI: {
                mixiPost.setChecked(false);
                break;
            }
            default:{
                break;
            }
        }
    }

    /**
     * OAuth認証画面への遷移
     *
     * Twitter
     */
    @Override
    public void oauthTwitter() {
        // Each OAuth screen reports under the same REQUEST_CODE_SNS, and onActivityResult tells
        // them apart by the sns_id extra.
        mNavigator.twitter(this, REQUEST_CODE_SNS);
    }

    /**
     * Facebook
     */
    @Override
    public void oauthFacebook() {
        mNavigator.facebook(this, REQUEST_CODE_SNS);
    }

    /**
     * Line
     */
    @Override
    public void oauthLine() {
    }

    /**
     * Sina
     */
    @Override
    public void oauthSina() {
        mNavigator.sina(this, REQUEST_CODE_SNS);
    }

    /**
     * アメーバ
     */
    @Override
    public void oauthAmeba() {
        mNavigator.ameba(this, REQUEST_CODE_SNS);
    }

    /**
     * mixi
     */
    @Override
    public void oauthMixi() {
        mNavigator.mixi(this, REQUEST_CODE_SNS);
    }


    /**
     * スナップ投稿のConfirmダイアログの表示
     *
     */
    @Override
    public void confirmPostDialog(final SnapPrivateKbn snapPrivateKbn, final ArrayList<Integer> snsIconids) {
        // The popup's execute callback posts at most once per fragment instance, guarded by
        // isPost. The popup is shown with no fragment tag.
        SnapPostCheckPopup snapPostCheckPopup = SnapPostCheckPopup.newInstance(snapPrivateKbn, snsIconids);
        snapPostCheckPopup.setOnSnapPostListener(new SnapPostCheckPopup.OnSnapPostDialogListener() {
            @Override
            public void execute() {
                // isPost is set after postSnap returns, so the guard takes effect from the next
                // execute call on.
                if(!isPost) {
                    snapPostPresenter.postSnap();
                    isPost = true;
                }
            }
        });
        snapPostCheckPopup.show(getFragmentManager(), null);
    }

    /**
     * 業者ユーザのレイアウトにする
     */
    @Override
    public void businessLayout() {
        // INVISIBLE hides every control inside the scroll area while keeping its space in the
        // layout; the two texts are emptied as well.
        this.scrollView.setVisibility(View.INVISIBLE);
        this.privacyKbn.setText("");
        this.snapPostText.setText("");
    }

    /**
     * The host activity must be a CameraActivity or this cast fails; the same holds for
     * onFinishSave.
     */
    @Override
    public void onFinishPost() {
        ((CameraActivity) getActivity()).onFinishPost();
    }

    @Override
    public void onFinishSave() {
        ((CameraActivity) getActivity()).onFinishSave();
    }

    @Override
    public void enterBackKey() {
        // The back key forwarded by CameraActivity pops this fragment, like the toolbar arrow.
        getFragmentManager().popBackStack();
    }

    /**
     * 流行語セット
     *
     * @param channelName
     * @param imageUrl
     */
    @Override
    public void setTrend(String channelName, String imageUrl) {
        // A null or empty name restores the default image and prompt. setOnPrivacyLayout and
        // setOnSaveLayout call this with nulls for that reset; it cannot loop back, because this
        // branch calls neither of them.
        if(TextUtils.isEmpty(channelName)) {
            this.trendImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.post_trend));
            this.trendText.setText(getContext().getResources().getString(R.string.trend_select));
        } else {
            //リクエストキャンセル
            Picasso.with(getContext()).cancelRequest(this.trendImage);
            //画像の取得
            Picasso.with(getContext()).load(imageUrl).placeholder(Tool.getPlaceholder()).into(this.trendImage);
            // The cancelRequest above stops any pending load into trendImage, so an older trend's
            // image cannot land after this one.
            this.trendText.setText(channelName);
            //公開区分
            snapPostPresenter.setSnapPrivacyKbn(SnapPrivateKbn.ALL.getId());
            // Choosing a trend forces privacy to ALL. setOnPrivacyLayout skips its trend reset for
            // ALL, so the trend just set survives.
            setOnPrivacyLayout(SnapPrivateKbn.ALL);
            privacyKbn.setText(getContext().getResources().getString(R.string.private_setting_publish));
        }
    }

    /**
     * 公開のレイアウトセット
     */
    private void setOnPrivacyLayout(SnapPrivateKbn snapPrivateKbn) {
        // Highlights the privacy option and dims save, then re-enables every control that
        // setOnSaveLayout disabled. It does not restore the title or SNS choices that save mode
        // cleared.
        this.privacyLayout.setBackground(getContext().getResources().getDrawable(R.drawable.snap_privatekbn_border_on));
        this.saveLayout.setBackground(getContext().getResources().getDrawable(R.drawable.snap_privatekbn_border_off));
        this.privacyKbn.setTextColor(getContext().getResources().getColor(R.color.snap_post_private_text_on));
        this.snapPostSave.setTextColor(getContext().getResources().getColor(R.color.snap_post_private_text_off));

        //キャプションの変更
        this.snapTitleArea.setEnabled(true);
        //流行
        this.trendArea.setEnabled(true);
        //ソーシャルサービス
        this.twitterPost.setEnabled(true);
        this.facebookPost.setEnabled(true);
        this.sinaPost.setEnabled(true);
        this.amebaPost.setEnabled(true);
        this.mixiPost.setEnabled(true);
        //テキスト変更
        this.snapPostText.setText(getContext().getResources().getString(R.string.post));

        //全体公開以外は流行をリセット
        if(snapPrivateKbn != SnapPrivateKbn.ALL) {
            //流行のリセット
            setTrend(null, null);
        }
    }

    /**
     * 保存のレイアウトセット
     */
    private void setOnSaveLayout() {
        // Save mode dims privacy and highlights save, then disables and empties the title, trend
        // and each SNS box, clearing the matching presenter state as it goes.
        this.privacyLayout.setBackground(getContext().getResources().getDrawable(R.drawable.snap_privatekbn_border_off));
        this.saveLayout.setBackground(getContext().getResources().getDrawable(R.drawable.snap_privatekbn_border_on));
        this.privacyKbn.setTextColor(getContext().getResources().getColor(R.color.snap_post_private_text_off));
        this.snapPostSave.setTextColor(getContext().getResources().getColor(R.color.snap_post_private_text_on));

        //キャプションをグレーアウト
        this.snapTitleArea.setEnabled(false);
        this.snapTitle.setText("");
        snapPostPresenter.setTitle("");
        //流行
        this.trendArea.setEnabled(false);
        this.trendText.setText("");
        // 0 is the same value used as the fallback when the trend result is read.
        snapPostPresenter.setTagseq(0l);
        //ソーシャルサービス
        this.twitterPost.setChecked(false);
        this.twitterPost.setEnabled(false);
        // The explicit removeSnsId also covers a box that was already unchecked, where
        // setChecked(false) fires no listener.
        snapPostPresenter.removeSnsId(SnsId.TWITTER);
        this.facebookPost.setChecked(false);
        this.facebookPost.setEnabled(false);
        snapPostPresenter.removeSnsId(SnsId.FACEBOOK);
        this.sinaPost.setChecked(false);
        this.sinaPost.setEnabled(false);
        snapPostPresenter.removeSnsId(SnsId.SINA);
        this.amebaPost.setChecked(false);
        this.amebaPost.setEnabled(false);
        snapPostPresenter.removeSnsId(SnsId.AMEBA);
        this.mixiPost.setChecked(false);
        this.mixiPost.setEnabled(false);
        snapPostPresenter.removeSnsId(SnsId.MIXI);
        //テキスト変更
        this.snapPostText.setText(getContext().getResources().getString(R.string.save));

        //流行のリセット
        setTrend(null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getScreenName() {
        return ScreenId.SNAP_POST.getScreenName();
    }

    /**
     * Called from onAttach. It builds the Dagger component from the application component plus
     * four modules and injects snapPostPresenter. The host activity's application must be a
     * SnapeeeApplication for the cast to succeed.
     */
    private void initInject() {
        DaggerSnapComponent.builder()
                .applicationComponent(((SnapeeeApplication)getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .authModule(new AuthModule())
                .categoryModule(new CategoryModule())
                .snapModule(new SnapModule())
                .build().inject(this);
    }
}
