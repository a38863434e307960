/*
 * Shows an about screen with the app version and rows that open the official social pages, the
 * support site, the contact form, the terms of use, the privacy policy and the licence. onCreate
 * builds a Dagger component and injects this fragment, and the hosting activity is already
 * reachable at that point. onViewCreated then fills the version label and gives each row a click
 * handler that logs an event name through PureeUtil before it opens its target. The social pages
 * open through ApplicationCallUtil, and the other rows use the inherited mNavigator. Injection
 * runs in onCreate, which comes before onViewCreated, so mNavigator is set before any of these
 * handlers can run.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerSettingComponent;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.ApplicationCallUtil;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class AboutSnapeeeFragment extends BaseFragment {

    @Bind(R.id.setting_toolbar)
    Toolbar toolbar;                             // ツールバー

    @Bind(R.id.setting_version)
    TextView versionText;                        // バージョン

    @Bind(R.id.setting_official_facebook)
    LinearLayout officialFacebook;               // 公式Facebook

    @Bind(R.id.setting_official_twitter)
    LinearLayout officialTwitter;               // 公式Twitter

    @Bind(R.id.setting_about_support_site)
    LinearLayout support;                       // サポートサイト

    @Bind(R.id.setting_contact)
    LinearLayout contact;                       // お問い合わせ

    @Bind(R.id.setting_terms_of_use)
    LinearLayout termsOfUse;                    // 利用規約

    @Bind(R.id.setting_privacy_policy)
    LinearLayout privacyPolicy;                 // プライバシーポリシー

    @Bind(R.id.setting_lisence)
    LinearLayout lisence;

    public static AboutSnapeeeFragment newInstance() {
        return new AboutSnapeeeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInject();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The third argument is false, so the inflated layout is returned unattached, and the
        // fragment manager adds it to the container.
        View view = inflater.inflate(R.layout.fragment_about_snapeee, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The superclass setup runs first, so the bound view fields used below must be ready by
        // the time this returns.
        super.onViewCreated(view, savedInstanceState);

        // String.valueOf turns the version into text. If VERSION is an int, passing it straight to
        // setText would pick the overload that treats the number as a string resource id.
        versionText.setText(String.valueOf(App.VERSION));
        officialFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging comes before the call that opens the page, so the event is recorded even
                // if opening the page fails.
                PureeUtil.log(AboutSnapeeeFragment.class, "openSnapeeeFacebookPage");
                ApplicationCallUtil.openSnapeeeFacebookPage(getContext());
            }
        });

        officialTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(AboutSnapeeeFragment.class, "openSnapeeeTwitterPage");
                ApplicationCallUtil.openSnapeeeTwitterPage(getContext());
            }
        });

        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(AboutSnapeeeFragment.class, "supportSite");
                // mNavigator is not declared in this class. Its value comes from the superclass or
                // from the injection done in onCreate.
                mNavigator.supportSite(getContext());
            }
        });

        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(AboutSnapeeeFragment.class, "contactUs");
                mNavigator.contactUs(getContext());
            }
        });

        termsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(AboutSnapeeeFragment.class, "termsOfUser");
                // The log key and the navigator method both use the name termsOfUser, so renaming
                // one does not rename the other.
                mNavigator.termsOfUser(getContext());
            }
        });

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(AboutSnapeeeFragment.class, "privacyPolicy");
                mNavigator.privacyPolicy(getContext());
            }
        });

        lisence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(AboutSnapeeeFragment.class, "lisence");
                mNavigator.lisence(getContext());
            }
        });

        // The toolbar is set up last, after all row listeners are attached.
        setToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void retry() {

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * ツールバー設定
     */
    private void setToolbar() {
        toolbar.setTitle(getContext().getResources().getString(R.string.about_snapeee));
        // getContext() supplies the title string, while this line and the ones after it use the
        // fragment's own getResources(). Both must be called only while the fragment is attached.
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitleTextAppearance(getContext(), R.style.ToolbarStyle);
        toolbar.setNavigationIcon(R.drawable.btn_return_white);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the whole hosting activity instead of popping a fragment
                // back stack.
                getActivity().finish();
            }
        });
    }


    private void initInject() {
        // The builder chains the application-wide component taken from SnapeeeApplication, a
        // FragmentModule that wraps this fragment, and a new AuthModule, then injects this
        // fragment. The cast assumes the application object is a SnapeeeApplication.
        DaggerSettingComponent.builder()
                .applicationComponent(((SnapeeeApplication)getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .authModule(new AuthModule())
                .build().inject(this);
    }

}
