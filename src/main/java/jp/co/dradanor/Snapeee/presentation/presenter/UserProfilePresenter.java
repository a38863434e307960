/*
 * Presenter for a user profile screen. It chooses a display type from the viewed user and an
 * official category, then loads the header, the user's snaps and, on one's own profile, the
 * favorites. It also forwards user actions such as follow, like, want, favorite, snap deletion,
 * blocking, reporting and icon or header changes to injected interactors. Header, snap and
 * favorite loads go through RxJava subscribers that write back into shared paging state: Params
 * objects holding the target user and the next cursor, plus loading, refresh and finished flags
 * for each list. setView must be called before initialize, which sets the display type, resets the
 * parameters and starts the first load; onScroll pages further, and refresh restarts paging from
 * the first page.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.Interactor.CreateUserBlock;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnap;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserIcon;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetFavorite;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTimeline;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserProfile;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbn;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateUserIcon;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.ErrorMessageFactory;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.listener.ResultListener;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnDataloadEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnFollowLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnRemoveSnapEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnSnapLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnUserProfileUpdateEvent;
import jp.co.dradanor.Snapeee.presentation.view.UserProfileView;
import jp.co.dradanor.Snapeee.util.BitmapUtil;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ProfileDisplayType;
import jp.co.dradanor.Snapeee.util.Constant.ProfileTab;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;
import jp.co.dradanor.Snapeee.util.FullImageSaveTask;
import jp.co.dradanor.Snapeee.util.manager.LocalImageManager;

import rx.Subscriber;

/**
 * Implements the Presenter contract for UserProfileView; registerEvent, unregisterEvent and
 * errorHandle come from BasePresenter.
 */
public class UserProfilePresenter extends BasePresenter implements Presenter<UserProfileView> {

    private final Context context;
    private final GetUserProfile getUserProfile;
    private final GetTimeline getTimeline;
    private final Follow follow;
    private final Like like;
    private final Want want;
    private final Favorite favorite;
    private final DeleteSnap deleteSnap;
    private final UpdatePrivateKbn updatePrivateKbn;
    private final GetFavorite getFavorite;
    private final ViolateReport violateReport;
    private final CreateUserBlock createUserBlock;
    private final DeleteUserIcon deleteUserIcon;
    private final UpdateUserIcon updateUserIcon;

    /**
     * Set by setView and set to null by destroyView; the asynchronous callbacks below check it for
     * null before touching the view.
     */
    private UserProfileView userProfileView;

    /**
     * タイムライン最下部までいったかどうかのフラグ.
     */
    private boolean isSnapFinish = false;
    /**
     * お気に入りのサムネイル最下部までいったかどうかのフラグ.
     */
    private boolean isFavoriteFinish = false;
    /**
     * スナップ取得中フラグ.
     */
    private boolean isSnapLoading;
    /**
     * お気に入り取得中フラグ.
     */
    private boolean isFavoriteLoding;

    /**
     * 表示するタブID.
     */
    private ProfileTab currentTabId = ProfileTab.THUMB;
    /**
     * ユーザのスナップ一覧取得APIに渡すパラメータ.
     */
    private Params userSnapParams;
    /**
     * お気に入り一覧取得APIに渡すパラメータ.
     */
    private Params favoriteParams;
    /**
     * プロフィールデータ取得APIに渡すパラメータ.
     */
    private Params profileParams;
    /**
     * スナップ一覧更新フラグ.
     */
    private boolean isSnapRefresh = false;
    /**
     * お気に入り一覧更新フラグ.
     */
    private boolean isFavoriteRefresh = false;
    /**
     * 表示対象ユーザのユーザseq.
     */
    private long targetUserseq;
    /**
     * ユーザプロフィール表示種別.
     */
    private ProfileDisplayType displayType;
    /**
     * サムネイルで次の画像をロードするタイミング.
     */
    private static final int READ_TIMING_THUMBNAIL = 30;
    /**
     * タイムラインで次の画像をロードするタイミング.
     */
    private static final int READ_TIMING_TIMELINE = 10;

    /**
     * Receives every interactor the screen uses; the Context is the one bound under the name
     * fragment_context and is used for string resources, error handling and the local image cache.
     */
    @Inject
    public UserProfilePresenter(@Named("fragment_context") Context context, GetUserProfile getUserProfile,
                                GetTimeline getTimeline, Follow follow, Like like,
                                Want want, Favorite favotite, DeleteSnap deleteSnap, UpdatePrivateKbn updatePrivateKbn,
                                GetFavorite getFavorite, ViolateReport violateReport, CreateUserBlock createUserBlock,
                                DeleteUserIcon deleteUserIcon, UpdateUserIcon updateUserIcon) {
        this.context = context;
        this.getUserProfile = getUserProfile;
        this.getTimeline = getTimeline;
        this.follow = follow;
        this.like = like;
        this.want = want;
        this.favorite = favotite;
        this.deleteSnap = deleteSnap;
        this.updatePrivateKbn = updatePrivateKbn;
        this.getFavorite = getFavorite;
        this.violateReport = violateReport;
        this.createUserBlock = createUserBlock;
        this.deleteUserIcon = deleteUserIcon;
        this.updateUserIcon = updateUserIcon;
    }

    public void initialize(long userseq, int officialKbn) {
        this.isSnapFinish = false;
        this.userProfileView.circleLoading(true);
        this.targetUserseq = userseq;
        // The six branches combine two facts: whether the viewed user is the logged-in host user,
        // and which category officialKbn names. GENERAL or POPULAR gives a GENERAL type, TALENT or
        // ARTIST an OFFICIAL type, and COMPANY a BUSINESS type; for example, the host viewing
        // their own TALENT profile gets OFFICIAL_MYSELF. Any other officialKbn matches no branch,
        // and displayType keeps its previous value, which is null on a new presenter.
        if (Long.valueOf(HostUser.USERSEQ) == targetUserseq &&
                (officialKbn == OfficialKbn.GENERAL.getId() || officialKbn == OfficialKbn.POPULAR.getId())) {
            displayType = ProfileDisplayType.GENERAL_MYSELF;
        } else if (Long.valueOf(HostUser.USERSEQ) != targetUserseq
                && (officialKbn == OfficialKbn.GENERAL.getId() || officialKbn == OfficialKbn.POPULAR.getId())) {
            displayType = ProfileDisplayType.GENERAL_OTHERS;
        } else if (Long.valueOf(HostUser.USERSEQ) == targetUserseq
                && (officialKbn == OfficialKbn.TALENT.getId() || officialKbn == OfficialKbn.ARTIST.getId())) {
            displayType = ProfileDisplayType.OFFICIAL_MYSELF;
        } else if (Long.valueOf(HostUser.USERSEQ) != targetUserseq
                && (officialKbn == OfficialKbn.TALENT.getId() || officialKbn == OfficialKbn.ARTIST.getId())) {
            displayType = ProfileDisplayType.OFFICIAL_OTHERS;
        } else if (Long.valueOf(HostUser.USERSEQ) == targetUserseq
                && officialKbn == OfficialKbn.COMPANY.getId()) {
            displayType = ProfileDisplayType.BUSINESS_MYSELF;
        } else if (Long.valueOf(HostUser.USERSEQ) != targetUserseq
                && officialKbn == OfficialKbn.COMPANY.getId()) {
            displayType = ProfileDisplayType.BUSINESS_OTHERS;
        }

        // Adapters are created for the chosen display type before getData attaches one through
        // setAdapter.
        userProfileView.createAdapterInstance(displayType);

        // initParam runs before getData so that every first request carries this target user seq
        // and no cursor left from an earlier load.
        initParam();
        getData();
    }


    public void getData() {
        // Both refresh flags are cleared so this first load reaches the interactors as a
        // non-refresh request.
        isSnapRefresh = false;
        isFavoriteRefresh = false;
        getDataHeaderData(false);
        // Re-attaches the adapter of the last selected tab (THUMB by default), then empties the
        // lists before the first snap page arrives.
        setAdapter(currentTabId);
        userProfileView.adapterClear();
        getSnapData();
        // Favorites are requested only on one's own profile, general or official; the other
        // display types never load the favorite list.
        if (displayType == ProfileDisplayType.GENERAL_MYSELF
                || displayType == ProfileDisplayType.OFFICIAL_MYSELF) {
            getFavoriteData();
        }
    }

    public void refresh() {
        // The refresh flags are passed to the interactors as isRefresh true. They also block
        // scroll paging in onScroll until each subscriber clears its own flag.
        isSnapRefresh = true;
        isFavoriteRefresh = true;
        isSnapFinish = false;
        isFavoriteFinish = false;
        userProfileView.adapterClear();
        // initParam drops the stored cursors, so the next snap and favorite requests start again
        // from the first page.
        initParam();
        getDataHeaderData(true);
        getSnapData();
        if (displayType == ProfileDisplayType.GENERAL_MYSELF
                || displayType == ProfileDisplayType.OFFICIAL_MYSELF) {
            getFavoriteData();
        }
    }

    /**
     * ヘッダ情報の取得.
     */
    public void getDataHeaderData(boolean isRefresh) {
        // Shows the loading indicator; GetProfileSubscriber hides it again on completion or on
        // error.
        this.userProfileView.showLoading(true);
        getUserProfile.execute(userSnapParams, isRefresh, new GetProfileSubscriber());
    }

    /**
     * スナップ一覧の取得.
     */
    public void getSnapData() {
        // Loads when paging has not reached the end and no request is running. It also loads
        // whenever the view holds no snap data at all, even if the flags say finished or loading.
        // For example, with snaps already shown and isSnapLoading true, no second request is sent;
        // with an empty view, a request is sent even then.
        if ((!isSnapFinish && !isSnapLoading) || !userProfileView.isSnapDataExist()) {
            isSnapLoading = true;
            // GetTimelineSubscriber receives the page, stores the next cursor in userSnapParams
            // and clears isSnapLoading again.
            getTimeline.execute(TimelineApiUrl.USER, userSnapParams, isSnapRefresh, new GetTimelineSubscriber());
        }
    }

    /**
     * お気に入りデータの取得.
     */
    public void getFavoriteData() {
        // Unlike getSnapData, an empty view does not force a request. When no request is sent and
        // the view has no favorites, renderFavorite(null) is called so the favorite list is still
        // rendered.
        if (!isFavoriteFinish && !isFavoriteLoding) {
            isFavoriteLoding = true;
            getFavorite.execute(favoriteParams, isFavoriteRefresh, new GetFavoriteSubscriber());
        } else {
            if (!userProfileView.isFavoriteDataExist()) {
                userProfileView.renderFavorite(null);
            }
        }
    }

    @Override
    public void resume() {
        // Only registration happens here; unregistering is done in destroyView, not in pause.
        super.registerEvent();
    }

    @Override
    public void pause() {
        // Running requests are unsubscribed so their results do not reach a paused screen. Their
        // subscribers are not called, so the loading and refresh flags are cleared here.
        this.getTimeline.unsubscribe();
        this.getUserProfile.unsubscribe();
        this.getFavorite.unsubscribe();
        isSnapLoading = false;
        isSnapRefresh = false;
        isFavoriteLoding = false;
        isFavoriteRefresh = false;

    }

    public void destroyView() {
        // After this, every callback that checks userProfileView for null drops its result.
        this.userProfileView = null;
        super.unregisterEvent();
    }

    @Override
    public void destroy() {
        // Clearing and nulling the params makes GetTimelineSubscriber and GetFavoriteSubscriber
        // ignore any page that arrives late; a later initialize recreates them through initParam.
        if (userSnapParams != null) {
            userSnapParams.clear();
            userSnapParams = null;
        }

        if (favoriteParams != null) {
            favoriteParams.clear();
            favoriteParams = null;
        }
        isSnapFinish = false;
        isFavoriteFinish = false;
        isFavoriteRefresh = false;
        isSnapRefresh = false;
        isFavoriteLoding = false;
        isSnapLoading = false;
    }

    @Override
    public void setView(UserProfileView view) {
        this.userProfileView = view;
    }


    /**
     * タブ押下で呼ばれる.
     *
     * @param tabId
     */
    public void onClickTab(ProfileTab tabId) {
        // The stored tab lets getData re-attach the same adapter and tells onScroll which list and
        // read timing to use.
        currentTabId = tabId;
        setAdapter(tabId);
    }

    /**
     * アダプタを表示するタブに付け替える.
     *
     * @param tabId
     */
    private void setAdapter(ProfileTab tabId) {
        // Any tab other than the three listed falls back to the user photo thumbnail adapter.
        switch (tabId) {
            case THUMB:
                userProfileView.setThumbnailUserPhotoAdapter();
                break;
            case TIMELINE:
                userProfileView.setTimelineUserPhotoAdapter();
                break;
            case FAVORITE:
                userProfileView.setThumbnailUserFavoriteAdapter();
                break;
            default:
                userProfileView.setThumbnailUserPhotoAdapter();
        }
    }

    /**
     * リストのスクロールで呼ばれる.
     * 裏でスナップ、お気に入りを取得する(ページング)
     * 最終取得時に末尾にアイテムを追加する
     *
     * @param pos
     */
    public void onScroll(int pos, GridLayoutManager userThumbManager, LinearLayoutManager userTimelineManager, GridLayoutManager favoriteThumbManager) {
        // Paging starts when pos reaches the last READ_TIMING_* items. With 100 thumbnails and
        // READ_TIMING_THUMBNAIL at 30, any pos of 70 or more requests the next page; the timeline
        // uses 10, so 100 rows trigger at 90. With fewer items than the timing, the left side is
        // negative and every position qualifies. Loads are skipped while one is running, while a
        // refresh is in progress, and after the last page.
        switch (currentTabId) {
            case THUMB:
                if (userThumbManager.getItemCount() - READ_TIMING_THUMBNAIL <= pos
                        && !isSnapLoading && !isSnapRefresh && !isSnapFinish) {
                    getSnapData();
                }

                break;
            case TIMELINE:
                if (userTimelineManager.getItemCount() - READ_TIMING_TIMELINE <= pos
                        && !isSnapLoading && !isSnapRefresh && !isSnapFinish) {
                    getSnapData();
                }

                break;
            case FAVORITE:
                if (favoriteThumbManager.getItemCount() - READ_TIMING_THUMBNAIL <= pos
                        && !isFavoriteLoding && !isFavoriteRefresh && !isFavoriteFinish) {
                    getFavoriteData();
                }

                break;
        }

    }

    /**
     * フォローの実行
     *
     * @param targetUserseq
     */
    public void createFollow(long targetUserseq, ScreenId screenId) {
        // Delegates to Follow with the screen id; no result is handled in this method.
        follow.follow(targetUserseq, screenId);
    }

    /**
     * フォロー解除の実行.
     *
     * @param targetUserseq
     */
    public void deleteFollow(long targetUserseq, ScreenId screenId) {
        follow.unfollow(targetUserseq, screenId);
    }

    /**
     * LIKE追加の実行.
     *
     * @param snapseq
     */
    public void createLike(long snapseq, ScreenId screenId, Like.Callback callback) {
        // The like, want and favorite methods pass the caller's callback straight to the
        // interactor, so their results reach the caller and not this presenter.
        like.createLike(snapseq, screenId, callback);
    }

    /**
     * LIKE取り消しの実行.
     *
     * @param snapseq
     */
    public void deleteLike(long snapseq, ScreenId screenId, Like.Callback callback) {
        like.deleteLike(snapseq, screenId, callback);
    }

    /**
     * WANT追加の実行.
     *
     * @param snapseq
     */
    public void createWant(long snapseq, ScreenId screenId, Want.Callback callback) {
        want.createWant(snapseq, screenId, callback);
    }

    /**
     * WANT取り消し.
     *
     * @param snapseq
     */
    public void deleteWant(long snapseq, ScreenId screenId, Want.Callback callback) {
        want.deleteWant(snapseq, screenId, callback);
    }

    /**
     * お気に入り登録の実行.
     *
     * @param snapseq
     */
    public void createFavorite(long snapseq, ScreenId screenId, Favorite.Callback callback) {
        favorite.createFavorite(snapseq, screenId, callback);
    }

    /**
     * お気に入り削除の実行.
     *
     * @param snapseq
     */
    public void deleteFavorite(long snapseq, ScreenId screenId, Favorite.Callback callback) {
        favorite.deleteFavorite(snapseq, screenId, callback);
    }

    /**
     * スナップ削除の実行.
     *
     * @param snapseq
     */
    public void deleteSnap(long snapseq) {

        // Both outcomes are reported through showError, with a success message or a failure
        // message, and only while a view is attached.
        deleteSnap.execute(snapseq, new DeleteSnap.Callback() {
            @Override
            public void isSuccess(boolean isSuccess) {
                if (userProfileView != null) {
                    if (isSuccess) {
                        userProfileView.showError(context.getResources().getString(R.string.delete_success));
                    } else {
                        userProfileView.showError(context.getResources().getString(R.string.error_delete_failed));
                    }
                }
            }

            @Override
            public void error(SnpException e) {
                if (userProfileView != null) {
                    errorHandle(context, e, userProfileView);
                }
            }
        });
    }

    /**
     * フルスクリーンのスナップ画像を保存する処理を開始する.
     *
     * @param activity
     * @param snapUrl
     */
    public void saveSnap(Activity activity, String snapUrl) {
        new FullImageSaveTask(activity, snapUrl).run();
    }

    /**
     * 公開設定変更処理の実行.
     *
     * @param privateKbn
     */
    public void chanegePrivateKbn(long snapseq, final int privateKbn, final ResultListener listener) {

        // The listener gets the success flag only while a view is attached. Errors go to
        // errorHandle instead, so the listener is not called when the request fails.
        updatePrivateKbn.execute(snapseq, privateKbn, new UpdatePrivateKbn.Callback() {
            @Override
            public void isSuccess(boolean isSuccess) {
                if (userProfileView != null) {
                    listener.result(isSuccess);
                }
            }

            @Override
            public void error(SnpException e) {
                if (userProfileView != null) {
                    errorHandle(context, e, userProfileView);
                }
            }
        });
    }

    public void violationReport(long snapseq, String reasonText, ViolateReport.Callback callback) {
        violateReport.execute(snapseq, reasonText, callback);
    }

    /**
     * 画面初期化時に必要なパラメータを取得する.
     */
    private void initParam() {
        // Each Params object is cleared if it exists and created otherwise, so repeated initialize
        // or refresh calls do not carry over a CURSOR value.
        if (profileParams == null) {
            profileParams = new Params();
        } else {
            profileParams.clear();
        }
        if (userSnapParams == null) {
            userSnapParams = new Params();
        } else {
            userSnapParams.clear();
        }
        if (favoriteParams == null) {
            favoriteParams = new Params();
        } else {
            favoriteParams.clear();
        }

        // All three parameter sets start with only the target user seq; cursors are added later by
        // the subscribers.
        profileParams.put(RequestParameter.TARGET_USERSEQ, targetUserseq);
        userSnapParams.put(RequestParameter.TARGET_USERSEQ, targetUserseq);
        favoriteParams.put(RequestParameter.TARGET_USERSEQ, targetUserseq);

    }

    /**
     * ユーザのブロック処理.
     */
    public void createBlockUser() {

        // Blocks the user currently shown (targetUserseq), not a passed id. On success the screen
        // is closed through finish; on a false result a generic error message is shown.
        createUserBlock.execute(targetUserseq, new CreateUserBlock.Callback() {
            @Override
            public void onSuccess(boolean isSuccess, long userseq) {
                if (userProfileView != null) {
                    if (isSuccess) {
                        userProfileView.finish();
                    } else {
                        userProfileView.showError(context.getResources().getString(R.string.error));
                    }
                }
            }

            @Override
            public void error(SnpException e) {
                if (userProfileView != null) {
                    errorHandle(context, e, userProfileView);
                }
            }
        });

    }

    public void deleteUserIcon(Activity activity) {
        // The progress dialog is dismissed in both callbacks before the view check, so it closes
        // even after the view is gone.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(context.getResources().getString(R.string.progress_update));
        progressDialog.show();

        // The first argument is 0 here and 1 in deleteHeaderImage; that value is the only
        // difference between the two methods. On completion, refresh reloads the header and the
        // lists whatever isSuccess says.
        deleteUserIcon.execute(0, new DeleteUserIcon.Callback() {
            @Override
            public void onDeleteUserIcon(boolean isSuccess) {
                progressDialog.dismiss();
                if (userProfileView != null) {
                    refresh();
                }
            }

            @Override
            public void error(SnpException e) {
                progressDialog.dismiss();
                if (userProfileView != null) {
                    errorHandle(context, e, userProfileView);
                }
            }
        });
    }

    public void deleteHeaderImage(Activity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(context.getResources().getString(R.string.progress_update));
        progressDialog.show();
        deleteUserIcon.execute(1, new DeleteUserIcon.Callback() {
            @Override
            public void onDeleteUserIcon(boolean isSuccess) {
                progressDialog.dismiss();

                if (userProfileView != null) {
                    refresh();
                }
            }

            @Override
            public void error(SnpException e) {
                progressDialog.dismiss();
                if (userProfileView != null) {
                    errorHandle(context, e, userProfileView);
                }
            }
        });
    }

    public void updateUserIcon(Activity activity, Bitmap bitmap) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(context.getResources().getString(R.string.progress_update));
        progressDialog.show();

        // The bitmap is compressed to JPEG bytes before the call; the first argument is 0 here and
        // 1 in updateHeaderImage.
        updateUserIcon.execute(0, BitmapUtil.getByteArray(bitmap, Bitmap.CompressFormat.JPEG), new UpdateUserIcon.Callback() {
            @Override
            public void onUpdate(boolean isSuccess) {
                progressDialog.dismiss();
                // Deletes the local image stored under user_icon after every completed update,
                // whether or not it succeeded; unlike the delete methods, no refresh is started.
                LocalImageManager.delete(context, "user_icon");
            }

            @Override
            public void error(SnpException e) {
                progressDialog.dismiss();
                if (userProfileView != null) {
                    errorHandle(context, e, userProfileView);
                }
            }
        });

    }

    public void updateHeaderImage(Activity activity, Bitmap bitmap) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(context.getResources().getString(R.string.progress_update));
        progressDialog.show();

        updateUserIcon.execute(1, BitmapUtil.getByteArray(bitmap, Bitmap.CompressFormat.JPEG), new UpdateUserIcon.Callback() {
            @Override
            public void onUpdate(boolean isSuccess) {
                // Only the dialog is closed; neither the local image cache nor the screen is
                // updated here.
                progressDialog.dismiss();
            }

            @Override
            public void error(SnpException e) {
                progressDialog.dismiss();
                if (userProfileView != null) {
                    errorHandle(context, e, userProfileView);
                }
            }
        });

    }

    public void onEvent(OnUserProfileUpdateEvent event) {
        // Refreshes only when the event reports an update.
        if (event.isUpdate()) {
            refresh();
        }
    }

    /**
     * 投稿時のイベント.
     *
     * @param event
     */
    public void onEvent(OnDataloadEvent event) {
        // 自分のプロフィールの場合のみ取得し直す
        if (targetUserseq == HostUser.USERSEQ) {
            refresh();
        }
    }

    /**
     * フォローが成功した場合、画面のその他リストのフォローボタンを切り替える.
     *
     * @param event
     */
    public void onEvent(OnFollowLoadEvent event) {
        if (event.isSuccess()) {
            // Failed follow events are ignored; on success the view receives the target user seq
            // and the new follow state.
            userProfileView.followUpdate(event.getTargetUserseq(), event.isFollow());
        }
    }

    /**
     * LIKE、WANT、お気に入り登録のレスポンス.
     *
     * @param event
     */
    public void onEvent(OnSnapLoadEvent event) {
        // Passes the event's result field to the view unchanged.
        userProfileView.updateSnap(event.result);
    }

    /**
     * スナップ削除時のイベント.
     *
     * @param event
     */
    public void onEvent(OnRemoveSnapEvent event) {
        // The view removes the snap with the seq carried by the event.
        userProfileView.removeSnap(event.getSnapseq());
    }


    /**
     * ユーザプロフィールデータの取得結果を受け取るクラス.
     */
    private class GetProfileSubscriber extends Subscriber<UserProfile> {

        @Override
        public void onCompleted() {
            // Completion and error both hide both loading indicators; an error also shows the
            // retry page, with a message built by ErrorMessageFactory.
            userProfileView.showLoading(false);
            userProfileView.circleLoading(false);
        }

        @Override
        public void onError(Throwable e) {
            userProfileView.circleLoading(false);
            userProfileView.showLoading(false);
            SnpException error = (SnpException) e;
            userProfileView.showRetryPage(true, ErrorMessageFactory.create(context, error));
        }

        @Override
        public void onNext(UserProfile userProfile) {
            // Each emitted profile fills the header area.
            userProfileView.renderHeaderData(userProfile);
        }
    }

    /**
     * タイムラインデータの取得結果を受け取るクラス.
     */
    private class GetTimelineSubscriber extends Subscriber<ListData<Snap>> {
        @Override
        public void onCompleted() {
            // Clearing both flags here lets scroll paging and later getSnapData calls send
            // requests again.
            isSnapRefresh = false;
            isSnapLoading = false;
            if (userProfileView != null) {
                userProfileView.showLoading(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            SnpException error = (SnpException) e;
            errorHandle(context, error, userProfileView);
            isSnapLoading = false;
            isSnapRefresh = false;
            userProfileView.showLoading(false);
        }

        @Override
        public void onNext(ListData<Snap> results) {

            // Drops a page that arrives after destroy nulled the params or after destroyView
            // nulled the view.
            if (userSnapParams == null || userProfileView == null) {
                return;
            }

            // A cursor of 0 marks the last page. For example, a cursor of 120 is stored as CURSOR
            // so the next request continues from it, while 0 sets isSnapFinish and stops scroll
            // paging until refresh or initialize resets it.
            long cursor = Long.valueOf(results.getCursor());
            if (cursor == 0) {
                isSnapFinish = true;
            } else {
                userSnapParams.put(RequestParameter.CURSOR, cursor);
            }

            // The same page feeds both the thumbnail list and the timeline list, so switching
            // between those two tabs needs no extra request.
            userProfileView.renderThumbnail(results.getDatas());
            userProfileView.renderTimeline(results.getDatas());
        }
    }

    /**
     * お気に入りデータの取得結果を受け取るクラス.
     */
    private class GetFavoriteSubscriber extends Subscriber<ListData<Snap>> {
        @Override
        public void onCompleted() {
            isFavoriteRefresh = false;
            isFavoriteLoding = false;
            if (userProfileView != null) {
                userProfileView.showLoading(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only the flags are reset and the error handled here; unlike the timeline subscriber,
            // the loading indicator is not hidden in this method.
            isFavoriteLoding = false;
            isFavoriteRefresh = false;
            SnpException error = (SnpException) e;
            errorHandle(context, error, userProfileView);
        }

        @Override
        public void onNext(ListData<Snap> results) {
            if (favoriteParams == null || userProfileView == null) {
                return;
            }
            long cursor = Long.valueOf(results.getCursor());
            // Cursor 0 ends favorite paging. The cursor is written into favoriteParams in either
            // case, so after the last page CURSOR holds 0.
            if (cursor == 0) {
                isFavoriteFinish = true;
            }
            favoriteParams.put(RequestParameter.CURSOR, cursor);
            userProfileView.renderFavorite(results.getDatas());
        }
    }
}
