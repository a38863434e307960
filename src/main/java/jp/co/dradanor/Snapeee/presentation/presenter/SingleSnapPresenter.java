/*
 * Drives the screen that shows one snap: it keeps one Snap model, pushes its fields into a
 * SingleSnapView, and turns taps into interactor requests. The snap comes either from initialize
 * or, when none was passed, from GetSnapDetail, whose subscriber stores the result and renders it.
 * Like, want and favorite taps change the view and the model before the request, and roll both
 * back if the callback reports failure. Follow taps change only the button, and the model follows
 * the bus event. Event-bus handlers, registered in resume, replace the snap or adjust its
 * comments, and destroy posts the current snap back onto the bus.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnap;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetSnapDetail;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbn;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.SingleSnap;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.SnapParcelable;
import jp.co.dradanor.Snapeee.exception.ErrorMessageFactory;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnFollowLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnSnapCommentLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnSnapLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.SingleSnapView;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.FullImageSaveTask;

import rx.Subscriber;

/**
 * スナップ一つをプレゼンテーションするクラス.
 */

public class SingleSnapPresenter extends BasePresenter implements Presenter<SingleSnapView> {
    /**
     * Null until setView and again after destroyView; most asynchronous callbacks below return
     * early when it is null, because their results can arrive after the view is gone.
     */
    private SingleSnapView singleSnapView;
    /**
     * The single model that every render and toggle reads and mutates. It is set by initialize, by
     * GetSnapDetailSubscriber.onNext or by a matching OnSnapLoadEvent. Methods other than
     * displayData read it without a null check, so they rely on it having been set first.
     */
    private Snap snap;

    // Follow Interactor
    private final Follow follow;

    // Like Interactor
    private final Like like;

    // Want Interactor
    private final Want want;

    // Favorite Interactor
    private final Favorite favorite;

    // snap delete Interactor
    private final DeleteSnap deleteSnap;

    /**
     * Used only by chanegePrivateKbn to send a new private_kbn for the snap.
     */
    private final UpdatePrivateKbn updatePrivateKbn;

    /**
     * Injected under the name "fragment_context"; it supplies resource strings and errorHandle,
     * and it builds the confirmation AlertDialog.
     */
    private final Context context;
    private final GetSnapDetail getSnapDetail;
    private final ViolateReport violateReport;

    /**
     * Used only when initialize was given no snap; displayData then fetches the detail by this
     * sequence.
     */
    private long snapseq;

    /**
     * Only stores the injected interactors; the view must still be attached through setView, and
     * the data set through initialize, before displayData.
     */
    @Inject
    public SingleSnapPresenter(@Named("fragment_context") Context context,
                               Follow follow,
                               Like like,
                               Want want,
                               Favorite favorite,
                               DeleteSnap deleteSnap,
                               UpdatePrivateKbn updatePrivateKbn,
                               GetSnapDetail getSnapDetail,
                               ViolateReport violateReport) {

        this.context = context;
        this.follow = follow;
        this.like = like;
        this.want = want;
        this.favorite = favorite;
        this.deleteSnap = deleteSnap;
        this.updatePrivateKbn = updatePrivateKbn;
        this.getSnapDetail = getSnapDetail;
        this.violateReport = violateReport;
    }

    public void getRecommendData() {

    }

    @Override
    public void resume() {
        // Registers this presenter for the onEvent handlers below; they stay registered until
        // destroyView, since pause does not unregister.
        super.registerEvent();
    }

    @Override
    public void pause() {
        // Cancels only a pending detail fetch; like, want, favorite and other requests keep
        // running, and their callbacks guard against a cleared view instead.
        this.getSnapDetail.unsubscribe();
    }

    public void destroyView() {
        // Unregistering before nulling the view keeps bus events, some of whose handlers use
        // singleSnapView without a null check, from arriving after it is gone.
        super.unregisterEvent();
        this.singleSnapView = null;
    }

    @Override
    public void destroy() {
        // Publishes the snap with any local changes (like, want, favorite, comments) so other
        // OnSnapLoadEvent listeners holding the same snapseq can replace their copy and redraw.
        super.eventBus.post(new OnSnapLoadEvent(this.snap));
    }

    @Override
    public void setView(SingleSnapView view) {
        // Only stores the reference; nothing is rendered until displayData.
        this.singleSnapView = view;
    }

    /**
     * A SnapParcelable is kept directly as the model; passing null makes displayData fetch by
     * snapseq instead.
     */
    public void initialize(SnapParcelable snap, long snapseq, Activity activity) {
       this.snap = snap;
       this.snapseq = snapseq;
    }

    /**
     * Expects setView and initialize to have run.
     */
    public void displayData() {
        if (snap == null) {
            // The spinner is hidden by GetSnapDetailSubscriber in onCompleted or onError.
            this.singleSnapView.showLoading(true);
            this.getSnapDetail.execute(snapseq, new GetSnapDetailSubscriber());
        }else{
            // A snap handed over through initialize is drawn immediately, with no request.
            renderSnap();
        }
    }

    /**
     * スナップ詳細の描画
     */
    private void renderSnap() {
        // ユーザアイコンの設定
        this.singleSnapView.renderUsericon(this.snap);

        // オフィシャルアイコンの設定
        this.singleSnapView.renderOfficialIcon(OfficialKbn.valueOfId(this.snap.getUser_official_kbn()));

        // ユーザネームの設定
        this.singleSnapView.renderUserName(this.snap);

        // 経過時間の設定
        this.singleSnapView.renderElapsedSec(this.snap.getElapsed_sec());

        // 公開範囲の設定
        this.singleSnapView.renderPrivateKbn(this.snap.getPrivate_kbn());

        // For the viewer's own snap (owner userseq equals HostUser.USERSEQ), follow, like and want
        // are made unclickable and like/want drawn disabled, and their on/off states are not
        // drawn. Favorite clickability is set only in the other branch.
        if (Long.valueOf(HostUser.USERSEQ) == this.snap.getUserseq()) {
            this.singleSnapView.setClickableFollowButton(false);
            this.singleSnapView.setClickableLikeButton(false);
            this.singleSnapView.setClickableWantButton(false);
            this.singleSnapView.likeButtonDisalled();
            this.singleSnapView.wantButtonDisabled();
        }else{
            // For someone else's snap each toggle is enabled and drawn from the model flags, so
            // re-rendering after an optimistic change shows the new state.
            this.singleSnapView.setClickableFollowButton(true);
            this.singleSnapView.setClickableLikeButton(true);
            this.singleSnapView.setClickableFavorite(true);
            this.singleSnapView.setClickableWantButton(true);

            // フォローボタンの描画
            if (this.snap.isFollow()) {
                this.singleSnapView.followButtonOn();
            } else {
                this.singleSnapView.followButtonOff();
            }

            // いいねボタンの描画
            if (this.snap.is_like()) {
                this.singleSnapView.likeButtonOn();
            } else {
                this.singleSnapView.likeButtonOff();
            }

            // wantボタンの描画
            if (this.snap.is_want()) {
                this.singleSnapView.wantButtonOn();
            } else {
                this.singleSnapView.wantButtonOff();
            }

            // お気に入りボタン
            if (this.snap.is_favorite()) {
                this.singleSnapView.favoriteButtonOn();
            } else {
                this.singleSnapView.favoriteButtonOff();
            }
        }

        // スナップの画像描画
        this.singleSnapView.renderPhoto(this.snap);

        // ビジネスユーザのレイアウト
        if(this.snap.is_business_user() && !this.snap.is_business_test()) {
            // The business layout is shown only when the owner is a business user and the snap is
            // not flagged as a business test.
            this.singleSnapView.isVisibleBusinessLayout(true);
            this.singleSnapView.renderBusinessLayout(this.snap);
        }else{
            this.singleSnapView.isVisibleBusinessLayout(false);
        }

        // スナップのタイトル設定(本文)
        this.singleSnapView.renderSnapTitle(this.snap.getTitle());

        // エンゲージメントの設定
        settingEngageArea();

        // コメント部分の設定
        this.settingCommentArea();

        // The tag area is visible when at least one of categories, channels or the hashtag string
        // is non-empty, and each part then renders only if its own source is non-empty. Example:
        // no categories, two channels, empty hashtags gives a visible area with only renderChannel
        // called.
        if((this.snap.getBusiness_categories() != null && this.snap.getBusiness_categories().size() != 0 )
                || (this.snap.getChannels() != null && this.snap.getChannels().size() != 0)
                || !TextUtils.isEmpty(this.snap.getHashtagsStr())) {
            this.singleSnapView.isVisibleSnapTagArea(true);

            // カテゴリ設定部分の描画
            if ((this.snap.getBusiness_categories() != null && this.snap.getBusiness_categories().size() > 0)) {
                this.singleSnapView.renderBusinessCategory(this.snap);
            }

            // チャンネル設定部分の描画
            if ((this.snap.getChannels() != null && this.snap.getChannels().size() > 0)) {
                this.singleSnapView.renderChannel(this.snap);
            }

            // ハッシュタグ設定部分の描画
            if (!TextUtils.isEmpty(this.snap.getHashtagsStr())) {
                this.singleSnapView.renderHashTag(this.snap);
            }


        }else{
            // All three sources are null or empty, so the whole tag area is hidden and none of the
            // render calls run.
            this.singleSnapView.isVisibleSnapTagArea(false);
        }
    }

    /**
     * Redrawn after every like or want count change. Both counts zero hides the whole engagement
     * layout; otherwise each row shows only if its own count is non-zero. Example: push_cnt 3,
     * want_cnt 0 shows the layout and the like row with getPushText, and hides the want row.
     */
    private void settingEngageArea() {

        if (this.snap.getPush_cnt() == 0 && this.snap.getWant_cnt() == 0) {
            this.singleSnapView.isVisibleEngageLayout(false);
        } else {
            this.singleSnapView.isVisibleEngageLayout(true);

            if (this.snap.getPush_cnt() == 0) {
                this.singleSnapView.isVisibleLlikeCountArea(false);
            } else {
                this.singleSnapView.isVisibleLlikeCountArea(true);
                // The display text comes from the model's own formatting, which takes the context.
                this.singleSnapView.setTextLikeCount(this.snap.getPushText(this.context));
            }

            if (this.snap.getWant_cnt() == 0) {
                this.singleSnapView.isVisibleWantCountArea(false);
            } else {
                this.singleSnapView.isVisibleWantCountArea(true);
                // This getWant_cnt overload takes a context and its result is used as display
                // text, unlike the numeric getWant_cnt used in the checks.
                this.singleSnapView.setTextWantCount(this.snap.getWant_cnt(this.context));
            }
        }

    }

    /**
     * コメント部分の描画
     */
    private void settingCommentArea() {

        // スナップコメントの設定
        if (this.snap.getComment_cnt() == 0) {
            // With no comments the whole comment area is hidden and no comment views are created.
            this.singleSnapView.isVisibleCommentArea(false);
        } else {
            this.singleSnapView.isVisibleCommentArea(true);
            // 4コメント以上の場合：すべてみる表示
            if (this.snap.getComment_cnt() > 3) {
                // The snap itself is passed along with the count text in this case.
                this.singleSnapView.setTextManyComment(this.snap.getCommentCountStr(), this.snap);
            }
            // 3コメント以下の場合：コメント件数表示
            else {
                this.singleSnapView.setTextCommentCount(this.snap.getCommentCountStr());
            }

            // コメントデータをviewに投げる
            this.singleSnapView.createCommentView(this.snap.getComments());
        }
    }

    /**
     * Follow results arrive through the event bus rather than a callback; those for another user
     * (followed from another screen) are passed over. On success only the model flag is updated,
     * because the button was already switched when the user tapped it. On failure the button is
     * switched back, and the model was never changed.
     */
    public void onEvent(OnFollowLoadEvent event) {
        // Events for any user other than this snap's owner are ignored.
        if (event.getTargetUserseq() != this.snap.getUserseq()) {
            return;
        }
        // isFollow gives the direction that was requested, and isSuccess whether it went through.
        if(event.isFollow()) {
            if(event.isSuccess()){
                this.snap.setIs_follow(true);
            } else {
                this.singleSnapView.followButtonOff();
            }

        }else{
            if(event.isSuccess()) {
                this.snap.setIs_follow(false);
            } else {
                this.singleSnapView.followButtonOn();
            }
        }
    }

    // いいね押下
    private void createLike(long snapseq, ScreenId screenId, long tagseq) {
        // Failure undoes the optimistic change from onClickLikeButton: the button goes off, the
        // flag is cleared and push_cnt drops by one but not below zero, then the engagement area
        // is redrawn. Example: a tap that raised push_cnt from 0 to 1 returns it to 0.
        like.createLike(snapseq, tagseq,  screenId , new Like.Callback() {
            @Override
            public void likeFinish(Result result) {
                // Once destroyView has run, the whole result is dropped, including the model
                // rollback.
                if(singleSnapView == null) return;

                if(!result.isResult()) {
                    singleSnapView.likeButtonOff();
                    snap.setIs_like(false);
                    snap.setPush_cnt(snap.getPush_cnt() - 1 >= 0? snap.getPush_cnt() - 1 : 0);
                    settingEngageArea();
                    singleSnapView.showError(context.getResources().getString(R.string.error));
                }

                // Reached for both successful and failed results, so the granted point from the
                // Result is always passed to the view.
                singleSnapView.notificationPoint(result.getGrant_point());
            }

            @Override
            public void error(SnpException e) {
                // An exception gets the same rollback as a false result, but errorHandle reports
                // it in place of the generic error string.
                if(singleSnapView == null) return;

                singleSnapView.likeButtonOff();
                snap.setIs_like(false);
                snap.setPush_cnt(snap.getPush_cnt() - 1 >= 0? snap.getPush_cnt() - 1 : 0);
                settingEngageArea();
                errorHandle(context, e, singleSnapView);
            }
        });
    }

    // いいね取り消し
    private void deleteLike(long snapseq, ScreenId screenId, long tagseq) {
        // The mirror of createLike: a failed delete puts the like back and raises push_cnt by one.
        like.deleteLike(snapseq, tagseq, screenId, new Like.Callback() {
            @Override
            public void likeFinish(Result result) {
                if(singleSnapView == null) return;

                if(!result.isResult()) {
                    singleSnapView.likeButtonOn();
                    snap.setIs_like(true);
                    snap.setPush_cnt(snap.getPush_cnt() + 1);
                    settingEngageArea();
                    singleSnapView.showError(context.getResources().getString(R.string.error));
                }

            }

            @Override
            public void error(SnpException e) {
                if (singleSnapView == null) return;

                singleSnapView.likeButtonOn();
                snap.setIs_like(true);
                snap.setPush_cnt(snap.getPush_cnt() + 1);
                settingEngageArea();
                errorHandle(context, e, singleSnapView);
            }
        });
    }

    // いきたい登録
    private void createWant(long snapseq, ScreenId screenId, long tagseq) {
        // Failure reverses the optimistic want: button off, flag cleared, want_cnt lowered by one
        // but not below zero, engagement area redrawn.
        want.createWant(snapseq, tagseq, screenId, new Want.Callback() {
            @Override
            public void wantFinish(boolean result) {
                if (singleSnapView == null) return;

                if (!result) {
                    singleSnapView.wantButtonOff();
                    snap.setIs_want(false);
                    snap.setWant_cnt(snap.getWant_cnt() - 1 >= 0? snap.getWant_cnt() - 1 : 0);
                    settingEngageArea();

                    singleSnapView.showError(context.getResources().getString(R.string.error));
                }
            }

            @Override
            public void error(SnpException e) {
                if (singleSnapView == null) return;
                // Here the error is reported before the model and button are rolled back.
                errorHandle(context, e, singleSnapView);
                singleSnapView.wantButtonOff();
                snap.setIs_want(false);
                snap.setWant_cnt(snap.getWant_cnt() - 1 >= 0? snap.getWant_cnt() - 1 : 0);
                settingEngageArea();
            }
        });
    }

    // いきたい取り消し
    private void deleteWant(long snapseq, ScreenId screenId, long tagseq) {
        // A failed delete restores the want and raises want_cnt by one, then redraws the counts.
        want.deleteWant(snapseq, tagseq, screenId, new Want.Callback() {
            @Override
            public void wantFinish(boolean result) {
                if (singleSnapView == null) return;
                if(!result) {
                    singleSnapView.wantButtonOn();
                    snap.setIs_want(true);
                    snap.setWant_cnt(snap.getWant_cnt() + 1);
                    settingEngageArea();
                    singleSnapView.showError(context.getResources().getString(R.string.error));
                }
            }

            @Override
            public void error(SnpException e) {
                if (singleSnapView == null) return;

                errorHandle(context, e, singleSnapView);
                singleSnapView.wantButtonOn();
                snap.setIs_want(true);
                snap.setWant_cnt(snap.getWant_cnt() + 1);
                settingEngageArea();
            }
        });
    }

    // お気に入り登録
    private void createFavorite(long snapseq, ScreenId screenId) {
        // Favorites carry no count, so a failure only resets the button and the flag.
        favorite.createFavorite(snapseq, screenId, new Favorite.Callback() {
            @Override
            public void favoriteFinish(boolean result) {
                if (singleSnapView == null) return;

                if (!result) {
                    singleSnapView.favoriteButtonOff();
                    snap.setIs_favorite(false);
                    singleSnapView.showError(context.getResources().getString(R.string.error));
                }
            }

            @Override
            public void error(SnpException e) {
                if (singleSnapView == null) return;

                singleSnapView.favoriteButtonOff();
                snap.setIs_favorite(false);
                errorHandle(context, e, singleSnapView);
            }
        });
    }

    // お気に入り登録削除
    private void deleteFavorite(long snapFavoriteseq, ScreenId screenId) {
        // onFavoriteButton passes the snap's snapseq as this argument.
        favorite.deleteFavorite(snapFavoriteseq, screenId, new Favorite.Callback() {
            @Override
            public void favoriteFinish(boolean result) {
                if (singleSnapView == null) return;
                if(!result) {
                    singleSnapView.favoriteButtonOn();
                    snap.setIs_favorite(true);
                    singleSnapView.showError(context.getResources().getString(R.string.error));
                }
            }

            @Override
            public void error(SnpException e) {
                if (singleSnapView == null) return;

                errorHandle(context, e, singleSnapView);
                singleSnapView.favoriteButtonOn();
                snap.setIs_favorite(true);
            }
        });
    }

    /**
     * フォローボタン押下処理
     */
    public void onClickFollowButton(ScreenId screenId) {
        // Only the button is flipped here; snap's follow flag changes in
        // onEvent(OnFollowLoadEvent) when the result arrives on the bus, and a failure switches
        // the button back there.
        if (this.snap.is_follow()) {
            this.singleSnapView.followButtonOff();
            this.follow.unfollow(this.snap.getUserseq(), screenId);
        } else {
            this.singleSnapView.followButtonOn();
            this.follow.follow(this.snap.getUserseq(), screenId);
        }
    }

    /**
     * いいねボタン押下処理
     */
    public void onClickLikeButton(ScreenId screenId, long tagseq) {

        // Optimistic update: button, flag and count change and the engagement area is redrawn
        // before the request, so the tap shows at once; createLike or deleteLike undoes it on
        // failure. Each branch ends by telling the view through its gas methods.
        if (!this.snap.is_like()) {

            this.singleSnapView.likeButtonOn();
            this.snap.setIs_like(true);
            this.snap.setPush_cnt(this.snap.getPush_cnt() + 1);
            this.settingEngageArea();
            createLike(this.snap.getSnapseq(), screenId, tagseq);
            this.singleSnapView.gasCreateLike();
        } else {
            this.singleSnapView.likeButtonOff();
            this.snap.setIs_like(false);
            // Floored at zero: a push_cnt of 0 stays 0, while 4 becomes 3.
            this.snap.setPush_cnt(this.snap.getPush_cnt() - 1 >= 0? this.snap.getPush_cnt() - 1 : 0);
            this.settingEngageArea();
            deleteLike(this.snap.getSnapseq(), screenId, tagseq);
            this.singleSnapView.gasDeleteLike();
        }

    }

    /**
     * コメントボタン押下
     */
    public void onClickCommentButton() {

    }

    /**
     * Wantボタン
     *
     * @param screenId
     * @param tagseq
     */
    public void onWantClickButton(ScreenId screenId, long tagseq) {

        // Same optimistic pattern as likes: the model and view change first, and deleteWant or
        // createWant roll back on failure.
        if (this.snap.is_want()) {
            this.singleSnapView.wantButtonOff();
            this.snap.setIs_want(false);
            this.snap.setWant_cnt(this.snap.getWant_cnt() - 1);
            this.settingEngageArea();
            deleteWant(this.snap.getSnapseq(), screenId, tagseq);
            this.singleSnapView.gasDeleteWant();
        } else {
            this.singleSnapView.wantButtonOn();
            this.snap.setIs_want(true);
            this.snap.setWant_cnt(this.snap.getWant_cnt() + 1);
            this.settingEngageArea();
            createWant(this.snap.getSnapseq(), screenId, tagseq);
            this.singleSnapView.gasCreateWant();
        }

    }

    public void onFavoriteButton(ScreenId screenId) {

        // Only the button and flag flip; createFavorite or deleteFavorite reverse them if the
        // request fails.
        if (this.snap.is_favorite()) {
            this.singleSnapView.favoriteButtonOff();
            this.snap.setIs_favorite(false);
            deleteFavorite(this.snap.getSnapseq(), screenId);
        } else {
            this.singleSnapView.favoriteButtonOn();
            this.snap.setIs_favorite(true);
            createFavorite(this.snap.getSnapseq(), screenId);
        }
    }

    /**
     * その他ボタン押下
     */
    public void onOtherButton() {
        // The same owner check as renderSnap picks between the own-snap and other-snap actions;
        // both receive the current model.
        if (Long.valueOf(HostUser.USERSEQ) == this.snap.getUserseq()) {
            this.singleSnapView.otherMySnapAction(this.snap);
        } else {
            this.singleSnapView.otherSnapAction(this.snap);
        }
    }

    public void chanegePrivateKbn(int privateKbn) {
        // A final local lets the anonymous callback store the requested value after the request
        // returns.
        final int changePrivateKbn = privateKbn;
        // No request is made when the chosen level equals the current one. The local snap's
        // private_kbn is updated on success here.
        if (changePrivateKbn != this.snap.getPrivate_kbn()) {
            // The spinner is hidden in both callback methods, whatever the outcome.
            this.singleSnapView.showLoading(true);
            this.updatePrivateKbn.execute(snap.getSnapseq(),changePrivateKbn, new UpdatePrivateKbn.Callback() {
                        @Override
                        public void isSuccess(boolean result) {
                            if (singleSnapView == null) return;
                            singleSnapView.showLoading(false);
                            if(result) {
                                snap.setPrivate_kbn(changePrivateKbn);
                                // On success the user gets a dialog built with the injected
                                // context; its OK listener does nothing more than the dialog's
                                // default dismissal.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                                builder.setMessage(context.getResources().getString(R.string.changed_privacy_setting))
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog, int whichButton) {
                                            }
                                        }).show();
                            }else{
                                // A false result leaves the model's private_kbn unchanged and
                                // shows the generic error string.
                                singleSnapView.showError(context.getString(R.string.error));
                            }
                        }

                        @Override
                        public void error(SnpException e) {
                            if (singleSnapView == null) return;
                            singleSnapView.showLoading(false);
                            errorHandle(context, e, singleSnapView);
                        }
                    }
            );

        }
    }

    public void saveSnap(Activity activity) {
        // The image is saved from the snap's URL using the calling activity; run is called
        // directly on the calling thread.
        final FullImageSaveTask fullImageSaveTask = new FullImageSaveTask(activity, this.snap.getSnap_url());
        fullImageSaveTask.run();
    }

    public void deleteSnap() {
        this.singleSnapView.showLoading(true);
        // The spinner is hidden in each outcome: true finishes the screen, false shows the
        // delete-failed message, and an exception goes to errorHandle.
        this.deleteSnap.execute(this.snap.getSnapseq(), new DeleteSnap.Callback() {
            @Override
            public void isSuccess(boolean result) {
                if (singleSnapView == null) return;
                singleSnapView.showLoading(false);
                if (result) {
                    singleSnapView.finish();
                } else {
                    singleSnapView.showError(context.getResources().getString(R.string.error_delete_failed));
                }
            }

            @Override
            public void error(SnpException e) {
                if (singleSnapView == null) return;
                singleSnapView.showLoading(false);
                errorHandle(context, e, singleSnapView);
            }
        });
    }

    public void violationReport(long snapseq, String content) {
        // Any completed report closes the screen whatever the boolean result is; only an exception
        // keeps it open. The snapseq comes from the caller, not from the model.
        this.violateReport.execute(snapseq, content, new ViolateReport.Callback() {
            @Override
            public void onFinish(boolean result) {
                if (singleSnapView == null) return;
                singleSnapView.finish();
            }

            @Override
            public void error(SnpException e) {
                if (singleSnapView == null) return;
                errorHandle(context, e, singleSnapView);
            }
        });
    }

    public void onEvent(OnSnapLoadEvent event) {
        // A loaded snap replaces the model only while a view is attached and only when its snapseq
        // matches the one held. viewInitialize runs before renderSnap, as in the comment handler.
        if (this.singleSnapView != null && this.snap.getSnapseq() == event.result.getSnapseq()) {
            this.snap = event.result;
            this.singleSnapView.viewInitialize();
            renderSnap();
        }
    }

    public void onEvent(OnSnapCommentLoadEvent event) {
        // Logs the model's hashCode under a debug tag.
        AppLog.d("snapオブジェクト Single", this.snap.hashCode());
        // An added comment is appended to the end of the list from getComments and comment_cnt
        // rises by one before a full re-render.
        if (event.isAdd()) {
            List<Comment> snapCommentList = this.snap.getComments();
            snapCommentList.add(event.getComment());
            this.snap.setComments(snapCommentList);
            this.snap.setComment_cnt(this.snap.getComment_cnt() + 1);
            this.singleSnapView.viewInitialize();
            renderSnap();
        } else {
            // Deletion searches by commentseq and removes the first match only; comment_cnt still
            // drops by one whether or not a match was found. Example: list [5, 8, 9] deleting 8
            // gives [5, 9] and a count of 3 becoming 2.
            List<Comment> snapCommentList = this.snap.getComments();
            long commentseq = event.getComment().getCommentseq();

            for (int i = 0; i < snapCommentList.size(); i++) {
                if (commentseq == snapCommentList.get(i).getCommentseq()) {
                    snapCommentList.remove(i);
                    break;
                }
            }
            this.snap.setComments(snapCommentList);
            this.snap.setComment_cnt(this.snap.getComment_cnt() - 1);

            this.singleSnapView.viewInitialize();
            renderSnap();
        }
    }

    /**
     * Hands out the live model reference, not a copy, so changes by the caller show up in this
     * presenter's later renders.
     */
    public Snap getSnap() {
        return this.snap;
    }

    /**
     * Receives the detail fetch started in displayData: onNext stores and renders the snap,
     * onCompleted hides the spinner, and onError reports the failure and offers a retry page.
     */
    private class GetSnapDetailSubscriber extends Subscriber<SingleSnap> {

        @Override
        public void onCompleted() {
            singleSnapView.showLoading(false);
        }

        @Override
        public void onError(Throwable e) {
            // The cast expects GetSnapDetail to emit only SnpException errors; any other Throwable
            // type would throw ClassCastException here.
            SnpException error = (SnpException) e;
            errorHandle(context, error, singleSnapView);

            singleSnapView.showLoading(false);
            singleSnapView.showRetryPage(true, ErrorMessageFactory.create(context, error));
        }

        @Override
        public void onNext(SingleSnap singleSnap) {
            // The fetched detail becomes the model before rendering, so later taps and bus events
            // act on it.
            snap = singleSnap.getSnapDetail();
            renderSnap();
        }
    }
}
