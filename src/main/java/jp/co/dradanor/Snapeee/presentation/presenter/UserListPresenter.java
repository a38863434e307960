/*
 * Drives a paged user list screen for follows, followers, the like and want lists (keyed by
 * snapseq), a user search with its history, or blocked users. initialize picks the list kind and
 * builds the request Params, and getData sends the matching request through GetUserList.
 * GetUserListSubscriber renders each page and writes the returned cursor back into params, so the
 * next getData fetches the following page. The flags isLoading, isFinish and isSearch gate these
 * requests and are shared by getData, getNextData, search, pause and resume. Follow, block and
 * search-history actions call their interactors and report back to the view, which must be set
 * before initialize.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.cache.UserSearchHistoryCache;
import jp.co.dradanor.Snapeee.domain.Interactor.CreateUserBlock;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserBlock;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserList;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserSearchHistory;
import jp.co.dradanor.Snapeee.domain.Interactor.InsertUserSearchHistory;
import jp.co.dradanor.Snapeee.domain.model.UserFollow;
import jp.co.dradanor.Snapeee.domain.model.UserListParcelable;
import jp.co.dradanor.Snapeee.domain.model.UserSearchHistory;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.ErrorMessageFactory;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnFollowLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.UserListView;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.GetUserListKbn;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.UserApiUrl;

import rx.Subscriber;

public class UserListPresenter extends BasePresenter implements Presenter<UserListView> {

    // ・ビューインターフェース
    private UserListView userListView;
    // ・ローディング中フラグ
    private boolean isLoading = false;
    // ・最終ページフラグ
    private boolean isFinish = false;
    // ・検索フラグ
    private boolean isSearch = false;
    // ・ポーズで中断したリスト取得があるか
    private boolean isLoadInterrupted = false;
    // ・パラメータ
    private Params params;
    // ・検索件
    private String searchText = "";

    // |■■_STEP_■■| コンテキスト
    private final Context context;
    // |■■_STEP_■■| ユーザーリスト取得Interactor
    private final GetUserList getUserList;
    // |■■_STEP_■■| ユーザーリスト取得kbn
    private GetUserListKbn getUserListKbn;
    // |■■_STEP_■■| フォローアクションinteractor
    private final Follow follow;
    // |■■_STEP_■■| ユーザーサーチ履歴挿入Interactor
    private final InsertUserSearchHistory insertUserSearchHistory;
    // |■■_STEP_■■| ユーザーブロック削除Interactor
    private final DeleteUserBlock deleteUserBlock;
    // |■■_STEP_■■| ユーザーサーチ履歴取得interactor
    private final GetUserSearchHistory getUserSearchHistory;
    // |■■_STEP_■■| ユーザーブロック登録interactor
    private final CreateUserBlock createUserBlock;


    /**
     * Injected with the fragment context and one interactor per action; the list kind and params
     * are only set in initialize.
     */
    @Inject
    public UserListPresenter(@Named("fragment_context") Context context,
                      GetUserList getUserList,
                      Follow follow,
                      InsertUserSearchHistory insertUserSearchHistory,
                      DeleteUserBlock deleteUserBlock,
                      GetUserSearchHistory getUserSearchHistory,
                      CreateUserBlock createUserBlock) {
        this.context = context;
        this.getUserList = getUserList;
        this.follow = follow;
        this.insertUserSearchHistory = insertUserSearchHistory;
        this.deleteUserBlock = deleteUserBlock;
        this.getUserSearchHistory = getUserSearchHistory;
        this.createUserBlock = createUserBlock;
    }


    @Override
    public void setView(UserListView userListView) {
        this.userListView = userListView;
    }

    /*********************************************************************
     * 【public】 初期化処理
     *
     * @param userListParcelable
     * @return void
     *********************************************************************/
    public void initialize(UserListParcelable userListParcelable) {

        // |■■_STEP_■■| ユーザーリスト区分
        getUserListKbn = userListParcelable.getGetUserListKbn();
        // |■■_STEP_■■| パラメータクラス生成
        createParams(userListParcelable);
        // ・ローディング開始
        userListView.showLoading(true);
        // |■■_STEP_■■| API呼び出し
        getData();
    }


    /*********************************************************************
     * 【public】 データ取得
     *
     * @param
     * @return void
     *********************************************************************/
    public void getData() {

        // Skips the call while a request is running or after the last page. Example: after a page
        // returns cursor 0, isFinish is true and every later getData returns here until search
        // resets it.
        if(isLoading || isFinish) return;

        // Set before dispatch so that a second call during the request is dropped; the subscriber
        // clears it on both outcomes.
        isLoading = true;

        try {
            switch (getUserListKbn) {
                // ・フォローを押下したとき
                case FOLLOW:
                    // Each list kind maps to its own endpoint, and the same params are sent,
                    // including any cursor stored by the previous page.
                    getUserList.execute(UserApiUrl.READ_FOLLOWS, this.params, new GetUserListSubscriber());
                    break;
                // ・フォロワーを押下したとき
                case FOLLOWER:
                    getUserList.execute(UserApiUrl.READ_FOLLOWERS, this.params, new GetUserListSubscriber());
                    break;
                // ・いいね！を押下したとき
                case LIKE:
                    getUserList.execute(UserApiUrl.READ_LIKE, this.params, new GetUserListSubscriber());
                    break;
                // ・行きたい！を押下したとき
                case WANT:
                    getUserList.execute(UserApiUrl.READ_WANT, this.params, new GetUserListSubscriber());
                    break;
                // ・ユーザー検索
                case USER_SERACH:
                    // A search request goes out only while isSearch is true. In this branch,
                    // isLoading is cleared and the loading view hidden right away, whether or not
                    // a request was sent, instead of waiting for the subscriber.
                    if (this.isSearch) {
                        getUserList.execute(UserApiUrl.USER_SEARCH, this.params, new GetUserListSubscriber());
                    }
                    isLoading = false;
                    userListView.showLoading(false);
                    break;
                // ・ブロックユーザー一覧
                case BLOCK_USER:
                    getUserList.execute(UserApiUrl.READ_BLOCK_USER, this.params, new GetUserListSubscriber());
                    break;
                // Any other kind sends nothing, so the flag is released here.
                default:
                    isLoading = false;
                    break;
            }
        } catch (SnpException e) {
            // An SnpException thrown while starting the request goes to the shared error handling.
            super.errorHandle(context, e, userListView);
        }
    }


    /*********************************************************************
     * 【public】 ユーザーリストのフォロー処理
     *
     * @param target_userseq
     * @param screenId
     * @return void
     *********************************************************************/
    public void follow(long target_userseq, ScreenId screenId) {
        this.follow.follow(target_userseq, screenId);
    }


    /*********************************************************************
     * 【public】 ユーザーリストのフォロー解除処理
     *
     * @param target_userseq
     * @param screenId
     * @return void
     *********************************************************************/
    public void unFollow(long target_userseq, ScreenId screenId) {
        this.follow.unfollow(target_userseq, screenId);
    }


    /**
     * registerEvent here pairs with unregisterEvent in destroy; the interrupted flag is cleared
     * before getData, so a second resume does not resend.
     */
    @Override
    public void resume() {
        super.registerEvent();
        if (isLoadInterrupted) {
            isLoadInterrupted = false;
            getData();
        }
    }


    @Override
    public void pause() {
        // Only these two subscriptions are dropped on pause. A list request cancelled here clears
        // isLoading and is requested again on resume.
        this.getUserList.unsubscribe();
        this.getUserSearchHistory.unsubscribe();
        if (isLoading) {
            isLoading = false;
            isLoadInterrupted = true;
        }
    }


    /**
     * Only the event registration and the view are released; the block callbacks check
     * userListView for null, so they do nothing after this.
     */
    @Override
    public void destroy() {
        super.unregisterEvent();
        userListView = null;
    }


    /*********************************************************************
     * 【private】 パラメータ生成（各Interactorに投げるパラメータ）
     *
     * @param userListParcelable
     * @return void
     *********************************************************************/
    private void createParams(UserListParcelable userListParcelable) {

        // Params is reused across calls; clearing it also drops a cursor left by an earlier list,
        // so no old cursor is sent.
        if (this.params == null) {
            this.params = new Params();
        } else {
            this.params.clear();
        }

        // Follow and follower lists are keyed by TARGET_USERSEQ, like and want lists by SNAPSEQ.
        // Search and block lists get no key here; search adds SEARCH_WORD later.
        switch (this.getUserListKbn) {
            case FOLLOW:
            case FOLLOWER:
                this.params.put(RequestParameter.TARGET_USERSEQ, userListParcelable.getTargetUserseq());
                break;
            case LIKE:
            case WANT:
                this.params.put(RequestParameter.SNAPSEQ, userListParcelable.getSnapseq());
                break;
            default:
                break;
        }
    }


    /*********************************************************************
     * 【public】 ページング
     *
     * @param
     * @return void
     *********************************************************************/
    public void getNextData() {
        // Paging needs an idle presenter, pages left and at least 30 rows in the adapter; with 29
        // rows or fewer, no further page is requested.
        if (!isLoading && !isFinish && userListView.getAdapterCount() >= 30) {
            this.isSearch = false;
            getData();
        }
    }


    /*********************************************************************
     * 【public】 ユーザー検索
     *
     * @param keyword
     * @return void
     *********************************************************************/
    public void search(String keyword) {

        // ・最後まで検索したフラグ解除
        isFinish = false;
        // A new search resets isFinish and empties params, so the old cursor is dropped and only
        // the keyword is sent; searchText remembers the keyword for searchInit.
        this.isSearch = true;
        this.params.clear();
        this.params.put(RequestParameter.SEARCH_WORD, keyword);
        this.searchText = keyword;
        // The adapter is cleared before the request, so the old results disappear even if the
        // request fails.
        this.userListView.clearAdapter();

        userListView.showLoading(true);
        // If isLoading is still true, getData returns at once and the keyword is not sent, though
        // params and searchText already hold it.
        getData();
    }


    /*********************************************************************
     * 【public】 検索時の初期化処理
     *
     * @param
     * @return void
     *********************************************************************/
    public void searchInit() {

        // The local searchText shadows the field: the local is the text now in the view, and the
        // field is the last word searched.
        String searchText = this.userListView.getSearchText();
        this.isSearch = true;

        if (TextUtils.isEmpty(searchText)) {

            // ・検索ワードが空のときは履歴を検索する
            this.getUserSearchHistory.execute(new GetUserSearchHistorySubscriber());
        } else {

            // Example: after a search for abc, calling again with abc does nothing, while abd runs
            // a new search.
            if (!this.searchText.equals(searchText)) {

                // ・直前と実行した結果と異なるワードのときだけ実行する
                search(searchText);
            }
        }
    }


    /*********************************************************************
     * 【public】 フォローボタンロード完了時に呼ばれるメソッド
     * ・OnFollowLoadEventを実装するときはここに
     *
     * @param event
     * @return void
     *********************************************************************/
    public void onEvent(OnFollowLoadEvent event){
        // A successful follow event updates that user's row with the new follow state; a failure
        // shows the generic error string.
        if(event.isSuccess()){
            this.userListView.loadFollowData(event.getTargetUserseq(), event.isFollow());
        } else {
            this.userListView.showError(this.context.getString(R.string.error));
        }
    }


    /*********************************************************************
     * 【public】 サーチ結果の登録処理
     *
     * @param userseq
     * @param userid
     * @param user_nm
     * @param user_img_url
     * @param official_flg
     * @param is_follow
     * @return void
     *********************************************************************/
    public void insertHistory(final long userseq, final String userid, String user_nm,
                              final String user_img_url, final OfficialKbn official_flg,
                              boolean is_follow) {

        // Only user-search lists record history, and the result is only logged, never shown.
        if (this.getUserListKbn == GetUserListKbn.USER_SERACH) {

            // |■■_STEP_■■| ユーザーサーチ履歴挿入
            this.insertUserSearchHistory.execute(userseq, userid, user_nm, user_img_url, official_flg, is_follow, new InsertUserSearchHistory.Callback() {

                @Override
                public void onResult(boolean isSuccess) {
                    AppLog.d("ユーザー検索履歴登録結果:", isSuccess);
                }

                @Override
                public void error(SnpException e) {
                    AppLog.e("ユーザー検索履歴登録結果:", "エラーが発生！！");
                }
            });
        }
    }


    /**********************************************************************
     * 【public】 履歴削除
     *
     * @param userseq
     * @return void
     *********************************************************************/
    public void deleteHistory(long userseq) {

        // Removes the cached history row whose userseq matches. searchInit then refreshes the
        // screen: with an empty search box, the history list is reloaded without the deleted user.
        UserSearchHistoryCache.getInstance().delete(this.context, UserSearchHistory.class, "userseq", userseq);
        // ・再度サーチ処理し画面を更新する
        searchInit();
    }


    /***********************************************************
     * 【public】 ユーザーブロックを削除
     *
     * @param targetUserseq ブロック解除を行うユーザーseq
     * @return void
     ***********************************************************/
    public void deleteUserBlock(long targetUserseq){
        deleteUserBlock.execute(targetUserseq, new DeleteUserBlock.Callback() {
            @Override
            public void onDeleteBlock(long targetUserseq) {
                // The view may have been released by destroy before this callback arrives, so it
                // is checked first.
                if(userListView != null) {
                    userListView.removeBlockUserRenderAdapter(targetUserseq);
                }
            }

            @Override
            public void error(SnpException e) {
                if(userListView != null) {
                    errorHandle(context, e, userListView);
                }
            }
        });
    }


    /***********************************************************
     * 【public】 ユーザーブロックを登録
     *
     * @param targetUserseq ブロックを行うユーザーseq
     * @return void
     ***********************************************************/
    public void createUserBlock(long targetUserseq){
        createUserBlock.execute(targetUserseq, new CreateUserBlock.Callback() {
            @Override
            public void onSuccess(boolean isSuccess, long targetUserseq) {
                // Only a successful block with the view still attached adds the user to the block
                // list.
                if(isSuccess && userListView != null){
                    userListView.createBlockUserRendarAdapter(targetUserseq);
                }
            }

            @Override
            public void error(SnpException e) {
                if(userListView != null) {
                    errorHandle(context, e, userListView);
                }
            }
        });
    }


    /**
     * Receives one page of users together with a cursor; it clears isLoading on both outcomes, so
     * getData can run again.
     */
    private  class GetUserListSubscriber extends Subscriber<ListData<UserFollow>> {

        @Override
        public void onCompleted() {
            // ・do nothing
        }

        @Override
        public void onError(Throwable e) {

            // The error is treated as an SnpException, the type that ErrorMessageFactory and
            // errorHandle both take.
            SnpException error = (SnpException) e;

            UserListPresenter.this.isLoading = false;
            userListView.showLoading(false);

            // ・エラーページを表示する
            userListView.showErrorPage(true, ErrorMessageFactory.create(context, error));

            // |■■_STEP_■■| エラーハンドリング
            errorHandle(context, error, userListView);
        }

        @Override
        public void onNext(ListData<UserFollow> results) {

            // ・ユーザー検索時
            if (getUserListKbn == GetUserListKbn.USER_SERACH && isSearch) {
                // ・リストを再描画をするため、リストクリア
                userListView.clearAdapter();
            }

            // For a search result the adapter was cleared just above, so this page replaces the
            // list instead of being appended.
            isLoading = false;
            userListView.showLoading(false);

            // The cursor in results drives paging: a value of 0 sets isFinish, and any value is
            // stored in params so the next getData continues from it. Example: cursor 120 is sent
            // with the next request, and cursor 0 ends paging.
            List<UserFollow> datas = results.getDatas();

            // |■■_STEP_■■| データ取得の結果が0件のとき何か出す
            if (userListView.getAdapterCount() == 0 && datas.size() == 0) {

                // The empty view is shown only when both the list and this page are empty; an
                // empty page after earlier pages goes to the else branch and adds no rows.
                userListView.noData();
            } else {

                // ・リストの描画をする
                if (Long.valueOf(results.getCursor()) == 0) {
                    // ・カーソルが0のときは全件ロード完了
                    UserListPresenter.this.isFinish = true;

                }

                // |■■_STEP_■■| レクエストパラメータにカーソルをセットする
                params.put(RequestParameter.CURSOR, results.getCursor());

                // ・ブロックユーザー一覧取得APIが叩かれた時は
                // ・ブロック解除ボタンを表示させるためにフラグをtrueにする
                if (getUserListKbn == GetUserListKbn.BLOCK_USER) {
                    // Marks each row before rendering, so the flag is in place when renderData
                    // draws the list.
                    for (UserFollow user : datas) {
                        user.setIs_block(true);
                    }
                }
                userListView.renderData(datas);
            }
        }
    }


    /**
     * Shows the stored search history, replacing whatever the list held; errors go to the shared
     * handling.
     */
    private class GetUserSearchHistorySubscriber extends Subscriber<List<UserFollow>> {

        @Override
        public void onCompleted() {
            // ・do nothing
        }

        @Override
        public void onError(Throwable e) {

            SnpException error = (SnpException) e;
            // |■■_STEP_■■| エラーハンドリング
            errorHandle(context, error, UserListPresenter.this.userListView);
        }

        @Override
        public void onNext(List<UserFollow> users) {

            // |■■_STEP_■■| リストをクリアしてから描画する
            UserListPresenter.this.userListView.clearAdapter();
            UserListPresenter.this.userListView.renderData(users);
        }
    }

}
