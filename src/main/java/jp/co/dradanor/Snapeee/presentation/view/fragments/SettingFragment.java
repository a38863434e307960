/*
 * Builds the settings screen: a list of LinearLayout rows whose click handlers mostly log an event
 * through PureeUtil and then ask mNavigator to open another screen, a web page or a dialog. Dagger
 * injects the SettingPresenter in onAttach. The logout confirmation and the pause and destroy
 * lifecycle callbacks use it. Which rows appear depends on the static HostUser.SNS_ID and on
 * Tool.isExistLine, and the user ID and logout rows branch on whether HostUser.USER_ID is empty.
 * Screens opened with RESULT_CODE report back through onActivityResult, which shows a save message
 * on success.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.google.android.gms.analytics.HitBuilders;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerSettingComponent;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingPresenter;
import jp.co.dradanor.Snapeee.presentation.view.SettingView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.ItemDialog;
import jp.co.dradanor.Snapeee.util.Lang;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class SettingFragment extends BaseFragment implements SettingView {

    /**
     * Passed as the request code when opening the profile, user ID change and password change
     * screens. onActivityResult compares against it, so only results arriving with this code and
     * RESULT_OK show the save message.
     */
    public static final int RESULT_CODE = 1000;

    /**
     * Each row field is filled by SettingFragment$$ViewBinder from the id in its annotation. It is
     * null before binding and after unbinding.
     */
    @Bind(R.id.setting_edit_profile)
    LinearLayout editProfile;

    @Bind(R.id.setting_userid_password)
    LinearLayout editUserId;

    @Bind(R.id.setting_confirm_stamp)
    LinearLayout confirmStamp;

    @Bind(R.id.setting_notification_news)
    LinearLayout notificateNews;

    @Bind(R.id.setting_external_service)
    LinearLayout externalService;

    @Bind(R.id.setting_invite_friend)
    LinearLayout inviteFriend;

    @Bind(R.id.setting_block_user)
    LinearLayout blockUser;

    @Bind(R.id.setting_about_snapeee)
    LinearLayout aboutSnapeee;

    @Bind(R.id.setting_how_snapeee)
    LinearLayout tutorial;

    @Bind(R.id.setting_how_decoration)
    LinearLayout howDecoration;

    @Bind(R.id.setting_how_point)
    LinearLayout howPoint;

    @Bind(R.id.setting_review)
    LinearLayout review;

    @Bind(R.id.setting_bug_report)
    LinearLayout bugReport;

    @Bind(R.id.setting_logout)
    LinearLayout logout;

    /**
     * Set by initInject through the Dagger component; null until onAttach has run.
     */
    @Inject
    SettingPresenter settingPresenter;


    /**
     * Builds the fragment without an arguments bundle. Everything it shows comes from static
     * HostUser fields, Tool checks and resources read when the view is created.
     */
    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection follows super.onAttach because initInject reads
        // getActivity().getApplication(), which needs the fragment attached. settingPresenter must
        // be set before onResume calls it.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false inflates the layout without adding it to container, leaving the fragment
        // manager to attach the returned view.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The handlers below call setOnClickListener on the bound row fields, so those fields must
        // already be bound when this runs or the first call fails on null.
        super.onViewCreated(view, savedInstanceState);


        // プロフィール
        editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(SettingFragment.class, "editProfile");
                // Opened with the fragment and RESULT_CODE so the result returns to
                // onActivityResult, where RESULT_OK shows the save toast.
                mNavigator.editProfile(SettingFragment.this, RESULT_CODE);
            }
        });

        // ユーザーID、パスワード
        if (HostUser.SNS_ID > 0) {
            editUserId.setVisibility(View.GONE);
        } else {
            editUserId.setVisibility(View.VISIBLE);
            editUserId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null USER_ID opens the screen for setting both a user ID and a
                    // password. Otherwise a two-item dialog offers to change either one.
                    if(TextUtils.isEmpty( HostUser.USER_ID )) {
                        PureeUtil.log(SettingFragment.class, "settingUserIdPassword");
                        mNavigator.settingUserIdPassword(SettingFragment.this.getContext());
                    } else {
                        // Items appear in array order, so index 0 is the ID change and index 1 the
                        // password change, matching the switch cases below. Reordering the array
                        // means reordering the cases.
                        ItemDialog dialog = ItemDialog.create(SettingFragment.this.getContext(), 0, new int[]{
                                R.string.set_account_id_change,
                                R.string.set_account_pass_change,
                        });
                        dialog.setOnItemDialogListener(new ItemDialog.OnItemDialogListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Any which other than 0 or 1 matches no case, and the tap does
                                // nothing.
                                switch (which) {
                                    // ユーザID変更
                                    case 0:
                                        PureeUtil.log(SettingFragment.class, "settingChangeUserId");
                                        mNavigator.settingChangeUserId(SettingFragment.this, RESULT_CODE);
                                        break;
                                    // パスワード変更
                                    case 1:
                                        PureeUtil.log(SettingFragment.class, "settingChangePassword");
                                        mNavigator.settingChangePassword(SettingFragment.this, RESULT_CODE);
                                        break;
                                }
                            }
                        });
                        dialog.show(SettingFragment.this.getFragmentManager(), null);
                    }
                }
            });
        }

        // スタンプ編成
        confirmStamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(SettingFragment.class, "paletteEdit");
                mNavigator.paletteEdit(SettingFragment.this.getContext());
            }
        });

        // お知らせ
        notificateNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(SettingFragment.class, "settingNotificationNews");
                mNavigator.settingNotificationNews(SettingFragment.this.getContext());
            }
        });

        // 外部サービス
        externalService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(SettingFragment.class, "settingExternalService");
                mNavigator.settingExternalService(SettingFragment.this.getContext());
            }
        });

        // 友達を招待
        if(Tool.isExistLine(getContext())) {
            inviteFriend.setVisibility(View.VISIBLE);
            inviteFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PureeUtil.log(SettingFragment.class, "GA_CATEGORY_INVITE");
                    // The invite text comes from a string resource and is handed to
                    // shareTextToLine. After that, one Google Analytics event is sent through the
                    // static tracker.
                    String inviteStr = SettingFragment.this.getContext().getResources().getString(R.string.invite_line_text);
                    mNavigator.shareTextToLine(SettingFragment.this.getContext(), inviteStr);

                    //Google Analytics
                    SnapeeeApplication application = (SnapeeeApplication)SettingFragment.this.getActivity().getApplication();
                    // Sends one event with only a category and an action set.
                    SnapeeeApplication.tracker.send( new HitBuilders.EventBuilder()
                            .setCategory("友達を招待")
                            .setAction("LINE")
                            .build() );
                }
            });
        } else {
            inviteFriend.setVisibility(View.GONE);
        }

        // ブロックユーザー一覧
        blockUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(SettingFragment.class, "blockUserList");
                mNavigator.blockUserList(SettingFragment.this.getContext());
            }
        });

        // Snapeeeとは
        aboutSnapeee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(SettingFragment.class, "aboutSnapeee");
                mNavigator.aboutSnapeee(SettingFragment.this.getContext());
            }
        });

        // 使い方
        tutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(SettingFragment.class, "url_how_snapeee");
                // The tutorial, decoration and point rows follow the same pattern. Each reads a
                // URL string resource, passes it through Tool.getTutorialUrl, and opens the result
                // with mNavigator.web under a title string from resources. getContext() returns
                // getActivity(), so a click arriving after the fragment detaches would get null
                // here.
                String url = getContext().getResources().getString(R.string.url_how_snapeee);
                url = Tool.getTutorialUrl( url );
                mNavigator.web(SettingFragment.this.getContext(), url, SettingFragment.this.getContext().getResources().getString(R.string.how_to_use_detail));
            }
        });

        // デコレーション
        howDecoration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(SettingFragment.class, "url_how_decoration");
                String url = getContext().getResources().getString(R.string.url_how_decoration);
                url = Tool.getTutorialUrl( url );
                mNavigator.web(SettingFragment.this.getContext(), url, SettingFragment.this.getContext().getResources().getString(R.string.how_to_decoration));
            }
        });

        // ポイントを貯めるには
        howPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(SettingFragment.class, "url_how_point");
                String url = getContext().getResources().getString(R.string.url_how_point);
                url = Tool.getTutorialUrl( url );
                mNavigator.web(SettingFragment.this.getContext(), url, SettingFragment.this.getContext().getResources().getString(R.string.how_to_point));
            }
        });

        // レビューを書く
        review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(SettingFragment.class, "playStore");
                mNavigator.playStore(SettingFragment.this.getContext());
            }
        });

        // バグ報告
        bugReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Language ids 2, 3 and 4 each pick their own report URL resource, and any other
                // id falls to the default review_report_url. For example, id 3 selects
                // review_report_url_kt.
                int lang_id = Lang.getLanguageId();
                String reviewUrl;
                switch (lang_id) {
                    case 2:
                        reviewUrl = SettingFragment.this.getActivity().getResources().getString(R.string.review_report_url_ja) ;
                        break;
                    case 3:
                        reviewUrl = SettingFragment.this.getActivity().getResources().getString(R.string.review_report_url_kt);
                        break;
                    case 4:
                        reviewUrl = SettingFragment.this.getActivity().getResources().getString(R.string.review_report_url_ht);
                        break;
                    default:
                        reviewUrl = SettingFragment.this.getActivity().getResources().getString(R.string.review_report_url);
                        break;
                }

                PureeUtil.log(SettingFragment.class, "review_bug_report");
                // Unlike the other rows, this one uses getActivity() for both the context and the
                // resources. Through the getContext override, both resolve to the same Activity.
                mNavigator.web(SettingFragment.this.getActivity(), reviewUrl, SettingFragment.this.getActivity().getResources().getString(R.string.review_bug_report));
            }
        });

        // ログアウト
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty USER_ID does not log out. Instead a dialog offers to set an ID and
                // password: the positive button opens that screen, and the negative button only
                // closes the dialog.
                if(TextUtils.isEmpty(HostUser.USER_ID)) {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setTitle(SettingFragment.this.getContext().getResources().getString(R.string.check));
                    dialog.setMessage(SettingFragment.this.getContext().getResources().getString(R.string.set_other_logout_not_initialize));
                    dialog.setPositiveButton(SettingFragment.this.getContext().getResources().getString(R.string.setting_now), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mNavigator.settingUserIdPassword(SettingFragment.this.getContext());
                        }
                    });
                    // This event is logged when the dialog is built, not when a button is pressed.
                    PureeUtil.log(SettingFragment.class, "set_other_logout_not_initialize");
                    dialog.setNegativeButton(SettingFragment.this.getContext().getResources().getString(R.string.setting_after), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 処理なし
                        }
                    });
                    dialog.show();
                } else {
                    PureeUtil.log(SettingFragment.class, "logout_check");
                    // With a USER_ID present, logout needs confirmation, and only the positive
                    // button performs it.
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.check)
                            .setMessage(R.string.logout_check)
                            .setPositiveButton(R.string.set_other_logout, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The presenter's logout is called before mNavigator.logout,
                                    // and both run only from the positive button.
                                    settingPresenter.logout();
                                    mNavigator.logout(SettingFragment.this.getContext());
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 処理なし
                                }
                            })
                            .show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        settingPresenter.pause();
    }

    @Override
    public void onPause() {
        super.onPause();
        settingPresenter.pause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the fragment's destruction on to the presenter injected in onAttach.
        settingPresenter.destroy();
    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public void retry() {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * Returns the hosting Activity, so every getContext() call in this class, the click handlers
     * included, gets that Activity. It is null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code must be RESULT_CODE and the result must be RESULT_OK; a cancelled
        // screen or any other request shows nothing. Example: returning from the password change
        // with RESULT_OK shows the save_success toast.
        if (requestCode == RESULT_CODE && resultCode == Activity.RESULT_OK) {
            Toast.makeText(
                    SettingFragment.this.getContext(),
                    getContext().getResources().getString(R.string.save_success),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void initInject() {
        // Builds the Dagger component from three parts: the application's shared component, a
        // FragmentModule wrapping this fragment, and a new AuthModule. It then injects
        // settingPresenter. getActivity() must be non-null at this point, which is why onAttach
        // calls this method.
        DaggerSettingComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .authModule(new AuthModule())
                .build().inject(this);
    }

}
