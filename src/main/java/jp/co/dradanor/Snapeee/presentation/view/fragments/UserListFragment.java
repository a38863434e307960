/*
 * Shows a paged list of users of one kind, where the kind comes from a parcelable argument, and
 * forwards user actions to an injected presenter. Its view-interface methods fill or adjust the
 * list's adapter. Injection runs in onAttach, arguments are read in onCreate, and onViewCreated
 * builds the adapter, hands this fragment to the presenter and starts the first load. That order
 * matters because initialize uses both the presenter and the parcelable. A scroll listener asks
 * for more rows near the end, and follow and unfollow taps are also sent as analytics events.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.google.android.gms.analytics.HitBuilders;

import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerUserListComponent;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.domain.model.UserFollow;
import jp.co.dradanor.Snapeee.domain.model.UserListParcelable;
import jp.co.dradanor.Snapeee.presentation.presenter.UserListPresenter;
import jp.co.dradanor.Snapeee.presentation.view.UserListView;
import jp.co.dradanor.Snapeee.presentation.view.activities.SearchActivity;
import jp.co.dradanor.Snapeee.presentation.view.adapters.UserListAdapter;
import jp.co.dradanor.Snapeee.util.Constant.GetUserListKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Tool;

public class UserListFragment extends BaseFragment implements UserListView, UserListAdapter.OnEventListener {
    private static final String BUNDLE_KEY = "userListParcelable";
    /**
     * Search mode is stored as an int, 1 for true and 0 for false, and read back the same way in
     * onCreate.
     */
    private static final String BUNDLE_KEY_SEARCH = "search_key";

    /**
     * Number of rows from the end at which the scroll listener asks the presenter for the next
     * page.
     */
    public static final int READ_TIMING_NEXT_DATA = 30;

    @Bind(R.id.progress_container)
    FrameLayout progressLayout;
    @Bind(R.id.list_content)
    FrameLayout listContent;
    @Bind(R.id.listView)
    ListView listView;
    private UserListAdapter userListAdapter;

    private UserListParcelable userListParcelable;
    private View noDataView;

    @Inject
    UserListPresenter userListPresenter;
    private boolean isSearch = false;

    /**
     * Builds a non-search instance: no search key is stored, so onCreate reads the default 0 and
     * isSearch stays false.
     */
    public static UserListFragment newInstance(UserListParcelable userListParcelable) {
        UserListFragment userListFragment = new UserListFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_KEY, userListParcelable);
        userListFragment.setArguments(args);
        return userListFragment;
    }

    public static UserListFragment newInstance(UserListParcelable userListParcelable, boolean isSearch) {
        UserListFragment userListFragment = new UserListFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_KEY, userListParcelable);
        args.putInt(BUNDLE_KEY_SEARCH, isSearch ? 1 : 0);
        userListFragment.setArguments(args);
        return userListFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here, before onViewCreated touches the presenter, and
        // getActivity() is already set once the fragment is attached.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must exist and hold a non-null parcelable, so the fragment should be built
        // through newInstance; initialize and getScreenName both read it.
        userListParcelable = getArguments().getParcelable(BUNDLE_KEY);
        isSearch = getArguments().getInt(BUNDLE_KEY_SEARCH, 0) == 1;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_item, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs on every new view: after a state restore the presenter is a new one and the
        // list gets a new adapter and scroll listener.
        initialize();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView variousLists, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView lists, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Worked case: with 100 rows, 100 - 30 = 70, so once the first visible row passes
                // 70 the next page is requested. The check runs on every scroll callback while it
                // holds, and with fewer than 30 rows it holds at once, so getNextData can be
                // called many times in a row.
                if ((totalItemCount - READ_TIMING_NEXT_DATA) < firstVisibleItem)
                    userListPresenter.getNextData();
            }
        });

        // In search mode an initial search is requested only when the adapter is still empty; see
        // searchInit.
        if (isSearch) {
            searchInit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        userListPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        userListPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed with the fragment itself, not with its view; the adapter and
        // parcelable references are dropped after that.
        userListPresenter.destroy();
        userListAdapter = null;
        userListParcelable = null;
    }

    @Override
    public void renderData(List<UserFollow> datas) {
        // The no-data view is the only header this file adds, so any header here is left over from
        // an empty result and is removed before real rows are added.
        if (listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(noDataView);
        }
        userListAdapter.add(datas);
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
        // Reloads from the start with the same parcelable and hides the error page so the list is
        // visible again.
        userListPresenter.initialize(userListParcelable);
        showErrorPage(false, null);
    }

    @Override
    public void showError(String message) {
        // The message appears as a short snackbar anchored to the list view.
        Tool.snackbarMake(getContext(), listView, message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so it is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void onClickUserInfo(UserFollow userFollow) {
        // Opens the tapped user's profile, then records that user in history through the
        // presenter, including the row's current follow flag.
        mNavigator.profile(getContext(), userFollow.getUserseq(), userFollow.getOfficialKbn());
        userListPresenter.insertHistory(userFollow.getUserseq(), userFollow.getUser_id(), userFollow.getUser_nm(), userFollow.getUser_image_url(), userFollow.getOfficialKbn(), userFollow.is_follow());
    }

    @Override
    public void createFollow(long targetUserseq, ScreenId screenId) {
        // The analytics event below is sent right after the presenter call and does not depend on
        // its result.
        userListPresenter.follow(targetUserseq, screenId);

        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        // The event uses a fixed category string, action "create" and the screen's name as label;
        // deleteFollow sends the same with "delete".
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("\u30d5\u30a9\u30ed\u30fc")
                .setAction("create")
                .setLabel(screenId.getScreenName())
                .build());
    }

    @Override
    public void deleteFollow(long targetUserseq, ScreenId screenId) {
        userListPresenter.unFollow(targetUserseq, screenId);

        SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
        SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
                .setCategory("\u30d5\u30a9\u30ed\u30fc")
                .setAction("delete")
                .setLabel(screenId.getScreenName())
                .build());

    }

    @Override
    public void loadFollowData(long targetUserseq, boolean isFollow) {
        userListAdapter.updateFollowInfo(targetUserseq, isFollow);
    }

    @Override
    public void deleteHistory(long userseq) {
        userListPresenter.deleteHistory(userseq);
    }

    @Override
    public void removeBlockUserRenderAdapter(long targetUserseq) {
        // These two only update the adapter; the requests to the presenter go through
        // deleteBlockUser and createBlockUser below.
        userListAdapter.removeBlockUser(targetUserseq);
    }

    @Override
    public void createBlockUserRendarAdapter(long targetUserseq) {
        userListAdapter.createBlockUser(targetUserseq);
    }

    @Override
    public void deleteBlockUser(long targetUserseq) {
        userListPresenter.deleteUserBlock(targetUserseq);
    }

    @Override
    public void createBlockUser(long targetUserseq) {
        userListPresenter.createUserBlock(targetUserseq);
    }

    public void search(String searchWord) {
        // Old results are cleared first so the new search's rows are not appended to the previous
        // ones.
        userListAdapter.clear();
        userListPresenter.search(searchWord);
    }

    public void searchInit() {
        // Does nothing when results are already shown, and also when the adapter is still null
        // because this public method ran before onViewCreated.
        if (userListAdapter != null && userListAdapter.getCount() == 0) {
            userListPresenter.searchInit();
        }
    }

    private void initialize() {
        userListAdapter = new UserListAdapter(getContext(), userListParcelable.getGetUserListKbn());
        userListAdapter.setOnEventListener(this);
        listView.setAdapter(userListAdapter);
        // setView comes before initialize so the presenter already holds this view when loading
        // starts.
        userListPresenter.setView(this);
        userListPresenter.initialize(userListParcelable);
    }

    @Override
    public void clearAdapter() {
        userListAdapter.clear();
    }

    @Override
    public int getAdapterCount() {
        return userListAdapter.getCount();
    }

    @Override
    public String getSearchText() {
        return getActivity() instanceof SearchActivity ? ((SearchActivity)getActivity()).getSearchText() : "";
    }

    @Override
    public void noData() {

        // The no-data header is added at most once: when any header is present, nothing changes.
        if (listView.getHeaderViewsCount() <= 0) {
            if (noDataView == null)
                noDataView = LayoutInflater.from(getContext()).inflate(R.layout.no_data, null);

            // The adapter is removed and set again around addHeaderView, since older Android
            // versions accept headers only before an adapter is set.
            listView.setAdapter(null);
            listView.addHeaderView(noDataView);
            listView.setAdapter(userListAdapter);
            listView.setDividerHeight(0);
        }
    }

    @Override
    public void showErrorPage(boolean isShow, @Nullable String errorMessage) {
        // The retry page and the list are shown in turn, never both, and the error text is set
        // only when showing.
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
        // Maps each list kind to its screen name. For example, FOLLOWER gives ScreenId.FOLLOWER's
        // name, and any kind not listed falls back to the base class name.
        return userListParcelable.getGetUserListKbn() == GetUserListKbn.FOLLOW ? ScreenId.FOLLOW.getScreenName() :
                (userListParcelable.getGetUserListKbn() == GetUserListKbn.FOLLOWER ? ScreenId.FOLLOWER.getScreenName() :
                        (userListParcelable.getGetUserListKbn() == GetUserListKbn.BLOCK_USER ? ScreenId.BLOCK_USER.getScreenName() :
                                (userListParcelable.getGetUserListKbn() == GetUserListKbn.LIKE ? ScreenId.LIKE.getScreenName() :
                                        (userListParcelable.getGetUserListKbn() == GetUserListKbn.WANT ? ScreenId.WANT.getScreenName() :
                                                (userListParcelable.getGetUserListKbn() == GetUserListKbn.USER_SERACH ? ScreenId.USER_SEARCH.getScreenName() : super.getScreenName())))));
    }

    private void initInject() {
        // Builds the component on the application's shared component and fills this fragment's
        // @Inject field, the presenter.
        DaggerUserListComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .userModule(new UserModule())
                .build().inject(this);
    }
}
