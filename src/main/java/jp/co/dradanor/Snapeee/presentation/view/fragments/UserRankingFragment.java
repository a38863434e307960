/*
 * Shows a ranking of users in a vertical RecyclerView and serves as the view for
 * UserRankingPresenter. onAttach builds a DaggerCategoryComponent that injects the presenter.
 * onViewCreated then gives the presenter this fragment, wires up the adapter, the layout manager,
 * a paging scroll listener and pull-to-refresh, and calls initialize. After that the presenter
 * drives the screen through the UserRankingView callbacks, which add rows, set the header and
 * switch the progress, refresh and retry views. Adapter clicks either navigate through mNavigator
 * or pass follow and like actions to the presenter, and each of those actions sends an analytics
 * event.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerCategoryComponent;
import jp.co.dradanor.Snapeee.di.modules.CategoryModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.UserRankingDetail;
import jp.co.dradanor.Snapeee.presentation.presenter.UserRankingPresenter;
import jp.co.dradanor.Snapeee.presentation.view.UserRankingView;
import jp.co.dradanor.Snapeee.presentation.view.adapters.UserRankingAdapter;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Tool;

public class UserRankingFragment extends BaseFragment implements UserRankingView,
    UserRankingAdapter.UserRankingOnClickListener {
  /** タグ */
  private static final String TAG = UserRankingFragment.class.getSimpleName();
  /** 続きを読み込む残り件数の目安 */
  private static final int NEXT_READ_TIMMING  = 10;

  /**
   * Bound as optional, so it is null when the inflated layout has no snap_content view.
   */
  @Bind(R.id.snap_content)
  @Nullable
  FrameLayout content;
  /** コーディネータレイアウト */
  @Bind(R.id.recycler_content)
  CoordinatorLayout coordinatorLayout;
  /**
   * Its spinner is set by isVisibleIsLoading, and showRetryPage hides the whole container while
   * the retry page is visible.
   */
  @Bind(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;

  @Bind(R.id.fragment_recycle_content)
  RecyclerView recyclerView;

  /**
   * Overlay that showLoading switches between VISIBLE and GONE.
   */
  @Bind(R.id.progress_container)
  FrameLayout progress;

  /** プレゼンター */
  @Inject
  UserRankingPresenter userRankingPresenter;
  /** アダプター */
  private UserRankingAdapter userRankingAdapter;
  /**
   * Kept in a field because the scroll listener reads its item count on every scroll event.
   */
  private LinearLayoutManager linearLayoutManager;

  /** スワイプリフレッシュ(読込中) */
  protected SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    // The adapter is cleared before refresh because renderUserRanking only appends, so without the
    // clear the reloaded first page would follow the old rows.
    @Override
    public void onRefresh() {
      // アダプタクリア
      userRankingAdapter.clear();
      // 取得開始
      userRankingPresenter.refresh();
    }

  };

  /**
   * レイアウトマネージャーの全アイテム数
   */
  private int totalItemCount;


  public static UserRankingFragment newInstance() {
    UserRankingFragment fragment = new UserRankingFragment();
    return fragment;
  }

  /**
   * Injection runs here so that userRankingPresenter is set before onViewCreated uses it; it needs
   * getActivity(), which is available once the fragment is attached.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initInject();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflated with attachToRoot false; the fragment framework adds the returned view to the
    // container itself.
    View view = inflater.inflate(R.layout.fragment_recycleview_content, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Setup runs on every view creation, including after a state restore.
    userRankingPresenter.setView(this);

    // The adapter starts empty; rows only arrive through renderUserRanking.
    userRankingAdapter = new UserRankingAdapter(getContext(), new ArrayList<>());
    userRankingAdapter.setUserRankingOnClickListener(this);

    linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    // Paging check: the adapter position of the topmost visible child is compared with the item
    // count. With 30 items and NEXT_READ_TIMMING 10, readMore fires once the top row is at
    // position 20 or later, and again on each further scroll event while that holds.
    recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        UserRankingFragment.this.totalItemCount = linearLayoutManager.getItemCount();
        View currentChild = recyclerView.getChildAt(0);
        // An empty list has no child at index 0, so there is no position to compare and the paging
        // check is skipped.
        if (currentChild == null) {
          return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(currentChild);
        AppLog.d(TAG, "********this.totalItemCount: " + totalItemCount);
        AppLog.d(TAG, "********holder.getPosition: " + viewHolder.getPosition());
        if (totalItemCount - NEXT_READ_TIMMING <= viewHolder.getPosition()) {
          AppLog.d(TAG, "Read More....");
          userRankingPresenter.readMore();
        }
      }
    });

    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(userRankingAdapter);

    // initialize comes after the adapter is attached, because presenter callbacks such as
    // renderUserRanking and showHeader write straight into userRankingAdapter.
    userRankingPresenter.initialize();

    swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Lifecycle events are forwarded one to one: resume here and pause in onPause.
    userRankingPresenter.resume();
  }

  @Override
  public void onPause() {
    super.onPause();
    userRankingPresenter.pause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The presenter is destroyed and the adapter's listener is cleared before both fields are
    // nulled; any view callback that arrives after this finds a null adapter or presenter.
    userRankingPresenter.destroy();
    userRankingAdapter.setUserRankingOnClickListener(null);
    userRankingPresenter = null;
    userRankingAdapter   = null;
  }

  @Override
  public void renderUserRanking(List<UserRankingDetail> users) {
    userRankingAdapter.add(users);
  }

  @Override
  public void showHeader(String headerText) {
    userRankingAdapter.setHeaderText(headerText);
  }

  @Override
  public void showLoading(boolean isShow) {
    if (isShow) {
      progress.setVisibility(View.VISIBLE);
    } else {
      progress.setVisibility(View.GONE);
    }
  }

  @Override
  public void showError(String message) {
    // The snackbar is anchored to coordinatorLayout, the view bound from recycler_content.
    Tool.snackbarMake(getContext(), coordinatorLayout, message, Snackbar.LENGTH_SHORT);
  }

  @Override
  public Context getContext() {
    return getActivity();
  }

  @Override
  public void onClickUserInfo(long userseq, OfficialKbn officialKbn) {
    mNavigator.profile(getContext(), userseq, officialKbn);
  }

  @Override
  public void onClickSnap(Snap snap, ScreenId screenId) {
    mNavigator.snapDetail(getContext(), snap, screenId);
  }

  /**
   * The presenter call comes first, then an analytics event labelled with the screen name; the
   * event is sent whatever the follow's outcome, which this method never sees.
   */
  @Override
  public void createFollow(long userseq, ScreenId screenId) {
    userRankingPresenter.createFollow(userseq, screenId);
    SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
    SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
        .setCategory("\u30d5\u30a9\u30ed\u30fc")
        .setAction("create")
        .setLabel(screenId.getScreenName())
        .build());
  }

  @Override
  public void deleteFollow(long userseq, ScreenId screenId) {
    userRankingPresenter.deleteFollow(userseq, screenId);
    SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
    SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
        .setCategory("\u30d5\u30a9\u30ed\u30fc")
        .setAction("delete")
        .setLabel(screenId.getScreenName())
        .build());
  }

  /**
   * The callback goes to the presenter unchanged; the fragment only adds the LIKE analytics event.
   */
  @Override
  public void createLike(long snapseq, ScreenId screenId, Like.Callback callback) {
    userRankingPresenter.createLike(snapseq, screenId, callback);
    SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
    SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
        .setCategory("LIKE")
        .setAction("create")
        .setLabel(screenId.getScreenName())
        .build());
  }

  @Override
  public void deleteLike(long snapseq, ScreenId screenId, Like.Callback callback) {
    userRankingPresenter.deleteLike(snapseq, screenId, callback);
    SnapeeeApplication application = (SnapeeeApplication) getActivity().getApplication();
    SnapeeeApplication.tracker.send(new HitBuilders.EventBuilder()
        .setCategory("LIKE")
        .setAction("delete")
        .setLabel(screenId.getScreenName())
        .build());
  }

  @Override
  public void adapterError(String message) {
    // Adapter errors use the same snackbar path as presenter errors.
    showError(message);
  }

  @Override
  public void isVisibleIsLoading(boolean isVisible) {
    // The null check skips the call when the swipe layout is not bound, for example after unbind.
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(isVisible);
    }
  }

  @Override
  public void updateFollow(long targetUserseq, boolean isFollow) {
    userRankingAdapter.updateFollow(targetUserseq, isFollow);
  }

  @Override
  public void updateSnap(final Snap updateSnap) {
    userRankingAdapter.updateSnap(updateSnap);
  }

  /**
   * mRetryPageLayout and mErrorText come from BaseFragment; the retry page and the list container
   * swap visibility, and the error text is only set when the page is shown.
   */
  @Override
  public void showRetryPage(boolean isShow, @Nullable String errorMessage) {
    if (isShow) {
      mRetryPageLayout.setVisibility(View.VISIBLE);
      swipeRefreshLayout.setVisibility(View.GONE);
      mErrorText.setText(errorMessage);
    } else {
      mRetryPageLayout.setVisibility(View.GONE);
      swipeRefreshLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Does nothing, so an empty ranking just leaves the list blank.
   */
  @Override
  public void noData() {
  }

  /**
   * Refresh is requested before the retry page is hidden; unlike a swipe refresh, the adapter is
   * not cleared here, so new rows follow any rows already shown.
   */
  @Override
  public void retry() {
    userRankingPresenter.refresh();
    showRetryPage(false, null);
  }

  @Override
  protected String getScreenName() {
    return ScreenId.USER_RANKING.getScreenName();
  }


  /**
   * Combines the application-wide component with per-screen modules and injects this fragment;
   * FragmentModule receives this fragment. It casts the application to SnapeeeApplication and
   * needs an attached activity, which is why it is called from onAttach.
   */
  private void initInject() {

    DaggerCategoryComponent.builder()
        .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
        .fragmentModule(new FragmentModule(this))
        .userModule(new UserModule())
        .snapModule(new SnapModule())
        .categoryModule(new CategoryModule())
        .build()
        .inject(this);
  }
}
