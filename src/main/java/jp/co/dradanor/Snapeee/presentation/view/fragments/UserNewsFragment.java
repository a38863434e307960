/*
 * Shows the user's news in a pull-to-refresh list, with campaign items and an optional notice
 * placed above the rows as list headers. Injection runs in onAttach. onViewCreated wires the
 * adapter, notice header and the scroll, click and refresh listeners, then starts the presenter,
 * whose results arrive through the view-interface methods here. Paging, refresh and retry all go
 * to the presenter, while this class keeps the list's headers and rows in line with what it
 * receives. The presenter is detached from the view in onDestroyView and destroyed in onDestroy.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.di.component.DaggerUserNewsComponent;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.NewsModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.domain.model.CampaignNews;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.UserNews;
import jp.co.dradanor.Snapeee.presentation.presenter.UserNewsPresenter;
import jp.co.dradanor.Snapeee.presentation.view.UserNewsView;
import jp.co.dradanor.Snapeee.presentation.view.adapters.UserNewsAdapter;
import jp.co.dradanor.Snapeee.presentation.view.widgets.UserNewsHeaderView;
import jp.co.dradanor.Snapeee.util.ActionTransitionUtil;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

public class UserNewsFragment extends BaseFragment implements UserNewsView, UserNewsAdapter.OnUserNewsClickListener {
    /**
     * Rows from the end that trigger readMore; with 80 rows, scrolling so the first visible row is
     * past 50 asks for more.
     */
    public static final int READ_TIMING_NEXT_DATA = 30;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.list)
    ListView listView;
    @Bind(R.id.list_content)
    CoordinatorLayout listContent;
    @Bind(R.id.progress_container)
    FrameLayout progressLayout;

    private UserNewsAdapter userNewsAdapter;
    @Inject
    UserNewsPresenter userNewsPresenter;
    /**
     * Only campaign headers go in here, so a refresh removes them but leaves the notice header.
     */
    private List<View> headerViews = new ArrayList<>();
    private View noDataView;
    /**
     * A pull to refresh resets everything the list has gathered: adapter rows, campaign headers
     * and any no-data header. The next load therefore starts from an empty list.
     */
    protected SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            userNewsPresenter.refresh();
            userNewsAdapter.clear();
            userNewsAdapter.clear();
            for (View view: headerViews) {
                listView.removeHeaderView(view);
            }
            headerViews.clear();
            // Setting noDataView to null lets a later noData call start from no header.
            if (noDataView != null) {
                listView.removeHeaderView(noDataView);
                noDataView = null;
            }
        }
    };

    /**
     * Takes no arguments; everything the fragment needs comes from injection and the presenter.
     */
    public static UserNewsFragment newInstance() {
        UserNewsFragment userNewsFragment = new UserNewsFragment();
        return userNewsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must run before onViewCreated uses the presenter.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_list, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is handed over first so the presenter can reach it once initialize runs at the
        // end of this method.
        userNewsPresenter.setView(this);
        userNewsAdapter = new UserNewsAdapter(getContext());
        userNewsAdapter.setOnUserNewsClickListener(this);
        listView.setAdapter(userNewsAdapter);

        // Must run after the adapter exists, because setHeaderView sets userNewsAdapter on the
        // list again.
        setHeaderView();

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView variousLists, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView lists, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs on every scroll callback while the condition holds, so readMore may be
                // called many times in a row.
                if ((totalItemCount - READ_TIMING_NEXT_DATA) < firstVisibleItem)
                    userNewsPresenter.readMore();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Headers take the first positions, so all of them are subtracted. A click on a
                // header itself maps to row 0.
                if (listView.getHeaderViewsCount() > 0) {
                    if (position - listView.getHeaderViewsCount() < 0) {
                        position = 0;
                    } else {
                        position = position - listView.getHeaderViewsCount();
                    }
                }

                // The item's action kind decides which screen ActionTransitionUtil opens, with
                // NEWS passed as the source screen.
                UserNews item = (UserNews) userNewsAdapter.getItem(position);
                ActionTransitionUtil.getInstance().transition(getContext(), item.getActionKbn(), item, ScreenId.NEWS);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);

        // Loading starts only after every listener is in place.
        userNewsPresenter.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        userNewsPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        userNewsPresenter.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter loses its view and the adapter its listener when the view goes, while the
        // presenter itself lives until onDestroy.
        userNewsPresenter.setView(null);
        userNewsAdapter.setOnUserNewsClickListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        userNewsPresenter.destroy();
        listView = null;
        userNewsAdapter = null;
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow)
            progressLayout.setVisibility(View.VISIBLE);
        else
            progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void retry() {
        // Retry only asks for a refresh; unlike the pull listener, it does not clear rows or
        // headers here.
        userNewsPresenter.refresh();
    }

    @Override
    public void showError(String message) {
        // Errors appear as short toasts rather than on the error page.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void setHeaderView() {
        // The notice is shown only when USER_ID is empty and a saved news cursor is above 0. For
        // example, an empty id with a stored cursor of 12 shows it, and an empty id with 0 does
        // not.
        if (TextUtils.isEmpty(HostUser.USER_ID) && PreferenceUtil.readLong(getContext(), PreferenceKey.NEWS_LAST_CURSOR) > 0) {

            // The adapter is removed and set again around addHeaderView, since older Android
            // versions accept headers only before an adapter is set.
            listView.setAdapter(null);
            UserNewsHeaderView headerView = new UserNewsHeaderView(this.getContext());
            headerView.setListener(new UserNewsHeaderView.OnClickHeaderViewListener() {
                @Override
                public void settingUserIdPassword() {
                    // Tapping the notice opens the screen for setting a user id and password.
                    mNavigator.settingUserIdPassword(getContext());
                }
            });
            listView.addHeaderView(headerView);
            listView.setAdapter(userNewsAdapter);
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void createFollow(long targetUserseq, ScreenId screenId) {
        // Follow changes go to the presenter only; no analytics event is sent from this class.
        userNewsPresenter.createFollow(targetUserseq, screenId);
    }

    @Override
    public void deleteFollow(long targetUserseq, ScreenId screenId) {
        userNewsPresenter.deleteFollow(targetUserseq, screenId);
    }

    @Override
    public int getAdapterCount() {
        return userNewsAdapter.getCount();
    }

    @Override
    public void renderUserNews(List<UserNews> userNewsList) {

        // New rows are appended to what the adapter already holds; this class clears rows only in
        // the refresh listener.
        userNewsAdapter.add(userNewsList);
    }

    @Override
    public void updateFollowInfo(long targetUserseq, boolean isFollow) {
        userNewsAdapter.updateFollowInfo(targetUserseq, isFollow);
    }

    @Override
    public void isShowRefreshing(boolean isShow) {
        // Shows or hides the pull-to-refresh spinner.
        swipeRefreshLayout.setRefreshing(isShow);
    }

    @Override
    public void noData() {

        // Any earlier no-data view is removed first so headers do not stack. Pulling to refresh
        // after this still reloads, through the listener set in onViewCreated.
        if (noDataView != null) {
            listView.removeHeaderView(noDataView);
        }
        // A fresh view is inflated on every call, replacing the one removed above.
        noDataView = LayoutInflater.from(getContext()).inflate(R.layout.no_data, null);
        listView.addHeaderView(noDataView);

    }

    @Override
    public void showErrroPage(boolean isShow, String errorMessage) {
        // The retry page and the list are shown in turn, and the message is set only when showing.
        if (isShow) {
            mRetryPageLayout.setVisibility(View.VISIBLE);
            mErrorText.setText(errorMessage);
            listView.setVisibility(View.GONE);
        } else {
            mRetryPageLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getScreenName() {
        return ScreenId.NEWS.getScreenName();
    }

    private void initInject() {
        // Builds the component from the application's shared component plus the user and news
        // modules, then fills the presenter field.
        DaggerUserNewsComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .userModule(new UserModule())
                .newsModule(new NewsModule())
                .build().inject(this);
    }

    @Override
    public void onClickItem(UserNews userNews) {
        // Leads to the same transition as a tap on a list row, reached here through the adapter's
        // listener.
        ActionTransitionUtil.getInstance().transition(getContext(), userNews.getActionKbn(), userNews, ScreenId.NEWS);
    }

    @Override
    public void renderCampaign(List<CampaignNews> campaignNewses) {
        // The adapter is detached while the campaign headers are added, then set again at the end.
        listView.setAdapter(null);
        // Each campaign becomes its own header, in list order, after any headers already present.
        // An empty list adds none but still sets the adapter again.
        for (final CampaignNews campaignNews : campaignNewses) {
            LinearLayout itemLayout = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.campaign_news_record_view, null);

            TextView title = (TextView)itemLayout.findViewById(R.id.user_campaign_title);
            title.setText(campaignNews.getTitle());

            TextView message = (TextView)itemLayout.findViewById(R.id.user_campaign_text);
            message.setText(campaignNews.getMessage());

            TextView time = (TextView)itemLayout.findViewById(R.id.user_campaign_pass_time);
            time.setText(campaignNews.getElapsedSec());

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap first logs the campaign through the presenter, then opens the
                    // campaign's target screen.
                    userNewsPresenter.postCampaignLog(campaignNews.getCampaignseq());
                    ActionTransitionUtil.getInstance().transition(getContext(), campaignNews.getActionKbn(), campaignNews, ScreenId.NEWS);
                }
            });

            listView.addHeaderView(itemLayout);
            // Kept so the refresh listener can remove exactly these headers later.
            headerViews.add(itemLayout);

        }

        listView.setAdapter(userNewsAdapter);
    }
}
