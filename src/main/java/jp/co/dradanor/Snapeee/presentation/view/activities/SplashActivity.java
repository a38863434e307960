/*
 * Launch screen that prepares app state, then either hands a logged-in user to the navigator or
 * plays a title animation in front of a fragment area. onCreate injects the navigator, initializes
 * app globals, runs the database login step, removes the notification icon, and deletes the Realm
 * file when the version number has grown. When the title animation ends, the title is hidden and
 * the content frame is shown with the splash_in animation. That frame first holds the splash
 * fragment; clickLoginButton and clickRegisterButton swap in the login or register fragment
 * through changeFragment.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.di.component.DaggerHostActivityComponent;
import jp.co.dradanor.Snapeee.di.modules.ActivityModule;
import jp.co.dradanor.Snapeee.di.modules.NewsModule;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.view.fragments.LoginFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.RegisterFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SplashFragment;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.mr.cf;

/**
 * スプラッシュ.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Display types for changeFragment and replaceFragment; each one selects a fragment class.
     */
    public static final int SPLASH = 0;

    public static final int LOGIN = 1;

    public static final int REGISTER = 2;

    @Bind(R.id.splash_content)
    FrameLayout content;
    @Bind(R.id.splash_title_area)
    LinearLayout titleArea;
    @Bind(R.id.splash_title)
    ImageView titleImage;

    private Fragment mFragment;

    @Inject
    Navigator navigator;

    /** {@inheritDoc} */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activityに表示するレイアウト読み込み
        setContentView(R.layout.activity_splash);
        // Injection runs before the navigator is used in the login branch below.
        initInject();
        super.injectViews();

        App.init(this.getApplicationContext());
        // Runs before HostUser.isLogin is checked below, so that check comes after the database
        // step.
        HostUser.loginByDatabase(this.getApplicationContext());

        // 通知バーに常駐しているアイコンを削除
        removeNotificationIcon();

        // realm migration処理
        isRealmMigration(Tool.getVersionNm(App.VERSION));

        // A logged-in user is sent on through the navigator and this activity is finished.
        if (HostUser.isLogin()) {
            content.setVisibility(View.VISIBLE);
            navigator.host(this);
            finish();
        }

        // The title area is shown and animated first; the content frame only becomes visible in
        // onAnimationEnd.
        titleArea.setVisibility(View.VISIBLE);
        Animation splasTitleAnim = AnimationUtils.loadAnimation(this,
                R.anim.splash_title);
        titleImage.setAnimation(splasTitleAnim);
        splasTitleAnim
                .setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        titleArea.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);

                        Animation splasInAnim = AnimationUtils.loadAnimation(SplashActivity.this,
                                R.anim.splash_in);
                        content.setAnimation(splasInAnim);
                    }
                });

        // フラグメント処理
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        // The first fragment replaces the container without being added to the back stack, so it
        // is the base entry; later swaps through replaceFragment are pushed on top of it.
        mFragment = changeFragment(SPLASH);
        fragmentTransaction.replace(R.id.splash_content, mFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragment = null;
    }

    /**
     * 表示するフラグメントを生成する。
     *
     * @param displayType 呼び出したいページのタイプ
     */
    public Fragment changeFragment(int displayType) {

        // スプラッシュ
        Fragment ret = SplashFragment.newInstance();

        // ret starts as a splash fragment, so any display type other than the three constants also
        // yields a SplashFragment (5, for example, returns SplashFragment.newInstance()); each
        // call creates a new instance.
        if (displayType == SPLASH) {
            ret = SplashFragment.newInstance();
        } else if (displayType == LOGIN) {
            ret = LoginFragment.newInstance();
        } else if (displayType == REGISTER) {
            ret = RegisterFragment.newInstance();
        }

        return ret;

    }

    /**
     * Login
     */
    public void clickLoginButton() {
        replaceFragment(LOGIN);
    }

    /**
     * Register
     */
    public void clickRegisterButton() {
        replaceFragment(REGISTER);
    }

    public void replaceFragment(int displayKbn) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        mFragment = changeFragment(displayKbn);
        fragmentTransaction.replace(R.id.splash_content, mFragment);
        // Each swap is pushed onto the back stack, so popping it brings back the previous
        // fragment.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * KeyDown
     *
     * @param keyCode Keyコード
     * @param event   イベント
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    private void isRealmMigration(int versionNum){
        // アップデート＆マイグレーション処理
        int saveVersionNum = PreferenceUtil.readInt(this, PreferenceKey.VERSION_NUM, 0);
        AppLog.d("+++++++PreferenceKey.VERSION_NUM: " , saveVersionNum);

        // The stored number defaults to 0, so on a first run any positive version deletes the
        // file. For example, stored 0 and current 12 deletes default.realm and stores 12; stored
        // 12 and current 12, or any lower current number, leaves the file alone.
        if (versionNum > saveVersionNum) {
            // realm削除処理
            RealmConfiguration config = new RealmConfiguration.Builder(this)
                    .name("default.realm")
                    .build();
            // Deletes the whole Realm file of that name, so local Realm data is dropped, not
            // migrated; the new version is written only after this call returns.
            Realm.deleteRealm(config);

            PreferenceUtil.write(this,
                    PreferenceKey.VERSION_NUM,
                    versionNum);
        }
    }

    private void initInject(){
        // Builds the host activity component from the application component with an activity
        // module and a news module, then injects this activity's @Inject field navigator.
        DaggerHostActivityComponent.builder()
                .applicationComponent(this.getApplivationComponent())
                .activityModule(new ActivityModule(this))
                .newsModule(new NewsModule())
                .build()
                .inject(this);
    }

    /**
     * Runs once the base context is attached, before onCreate.
     */
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);

        cf.a(context, null, 0);
    }
}
