/*
 * Search screen with a SearchView in the toolbar and a tab strip linked to a ViewPager whose pages
 * come from SearchMenuAdapter. The activity registers as the callback target of
 * SearchOnPageChangeListener, whose callbacks it implements as setHintText and setFragment.
 * setFragment stores the current page's fragment in mFragment and calls its searchInit. The query
 * listener sends typed or submitted text to whichever fragment type mFragment holds. mSearchView
 * is only created in setToolbar, at the end of onCreate, so anything that touches it depends on
 * that step having run.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.listener.SearchOnPageChangeListener;
import jp.co.dradanor.Snapeee.presentation.view.adapters.SearchMenuAdapter;
import jp.co.dradanor.Snapeee.presentation.view.fragments.HashtagListFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserListFragment;
import jp.co.dradanor.Snapeee.util.AppLog;

public class SearchActivity extends BaseActivity implements
        SearchOnPageChangeListener.OnSearchPageChangeListener {

    private static final String TAG = SearchActivity.class.getSimpleName();

    @Bind(R.id.search_toolbar)
    Toolbar mToolbar;

    @Bind(R.id.search_menu_tabs)
    TabLayout mTabLayout;

    /** ページャー */
    @Bind(R.id.search_content)
    ViewPager mViewPager;

    /** ページャーリスナー */
    private SearchOnPageChangeListener mSearchOnPageChangeListener;

    /** ページングアダプター */
    private SearchMenuAdapter mPagerAdapter;

    /** フラグメント */
    private Fragment mFragment;

    /** サーチフィールド */
    EditText mSearchEditText;


    /** サーチフィールド */
    private SearchView mSearchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // layout setting
        setContentView(R.layout.activity_search);
        // Called after setContentView, so the layout that holds the bound ids is already in place
        // before the pager, tabs and toolbar are used below.
        super.injectViews();

        // 子供画面の生成
        mPagerAdapter = new SearchMenuAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        // リスナー
        mSearchOnPageChangeListener = new SearchOnPageChangeListener(mTabLayout);
        // Registers this activity as the target for page-change callbacks; setHintText and
        // setFragment are the methods it implements for them.
        mSearchOnPageChangeListener.setOnSearchPageChangeListener(this);
        mViewPager.addOnPageChangeListener(mSearchOnPageChangeListener);

        // タブレイアウト位置調整
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // タブとページャーの連動
        mTabLayout.setupWithViewPager(mViewPager);

        // Page 0 is selected first, so mFragment already holds a fragment before any query can
        // arrive; setToolbar only runs after this.
        setFragment(0);
        // ツールバー関連
        setToolbar();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 表示ページに応じたヒントを設定.
     */
    @Override
    public void setHintText(int toPosition) {
        String hint = "";
        // Position 0 gives the user hint and 1 gives the hashtag hint; any other position sets an
        // empty hint. mSearchView is assigned in setToolbar, so this call needs setToolbar to have
        // run.
        if (toPosition == 0) {
            hint =  getApplicationContext().getResources().getString(R.string.search_user);
        } else if (toPosition == 1) {
            hint =  getApplicationContext().getResources().getString(R.string.search_hashtag);
        }
        mSearchView.setQueryHint(hint);
    }

    @Override
    public void setFragment(int toPosition) {
        AppLog.d(TAG, "setFragment :" + toPosition);

        // Position 2 returns at once, and positions outside 0 to 2 match no branch, so in both
        // cases mFragment keeps the fragment of the earlier page and queries keep going to it.
        if (toPosition == 2) {
            return;
        } else if (toPosition == 0) {
            // The cast assumes the adapter gives a UserListFragment at position 0 and a
            // HashtagListFragment at 1; any other type throws ClassCastException.
            mFragment = (UserListFragment) mPagerAdapter.getItem(toPosition);
            ((UserListFragment) mFragment).searchInit();
        } else if (toPosition == 1){
            mFragment = (HashtagListFragment) mPagerAdapter.getItem(toPosition);
            ((HashtagListFragment) mFragment).searchInit();
        }
    }

    public String getSearchText(){

        // Returns the text currently in the field, which can be an empty string.
        String text = mSearchView.getQuery().toString();
        return text;
    }

    /**
     * ToolBarの設定.
     */
    private void setToolbar() {
        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.btn_return_purple));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 検索フィールドをセット
        mToolbar.inflateMenu(R.menu.menu_search);

        // SearchViewの設定
        mSearchView = (SearchView) mToolbar.getMenu()
                .findItem(R.id.menu_search).getActionView();
        // The SearchView sits inside the toolbar's ActionMenuView, so its params are of that type;
        // widening them to MATCH_PARENT lets the field span the toolbar.
        ActionMenuView.LayoutParams lp = (ActionMenuView.LayoutParams) mSearchView
                .getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // The view starts expanded with the user hint, which matches page 0, the page onCreate
        // selects first.
        mSearchView.setIconified(false);
        mSearchView.setQueryHint(getApplicationContext().getResources().getString(R.string.search_user));
        mSearchView.setLayoutParams(lp);
        mSearchView.onWindowFocusChanged(true);

        // The SearchView's inner text field is fetched by its id so that its hint color, size (15,
        // in sp by setTextSize's default unit) and text color can be set.
        mSearchEditText = (EditText) mSearchView
                .findViewById(R.id.search_src_text);
        mSearchEditText.setHintTextColor(getResources().getColor(
                R.color.search_hint));
        mSearchEditText.setTextSize(15);
        mSearchEditText.setTextColor(getResources().getColor(
                R.color.search_active));

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Sends the query to whichever fragment type mFragment holds; a null or other type
                // does nothing. Returning false leaves the SearchView's default submit handling in
                // place.
                if (mFragment instanceof UserListFragment) {
                    ((UserListFragment) mFragment).search(query);
                }else if (mFragment instanceof HashtagListFragment) {
                    ((HashtagListFragment) mFragment).search(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text starts no search, so clearing the field calls no fragment; each
                // non-empty change searches, so a submitted query has usually been searched once
                // already while it was typed.
                if (!TextUtils.isEmpty(newText)) {
                    if (mFragment instanceof UserListFragment) {
                        ((UserListFragment) mFragment).search(newText);
                    }else if (mFragment instanceof HashtagListFragment) {
                        ((HashtagListFragment) mFragment).search(newText);
                    }
                }

                // Returning true marks the text change as handled.
                return true;
            }
        });
    }
}
