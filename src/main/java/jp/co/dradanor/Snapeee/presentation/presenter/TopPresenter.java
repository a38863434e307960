/*
 * Drives the top screen. It loads a Top aggregate through GetTop, then shows or hides each section
 * of TopView depending on whether that section's list is empty, and it forwards follow, favorite,
 * want and like actions to their use cases. Those actions, and most incoming events, set isChange.
 * When destroyView runs with isChange set, the cached TOP JSON entry is deleted. resume registers
 * event handling and destroyView unregisters it. setView must come before initialize, because
 * nearly every method dereferences topView.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.cache.ApiJsonChache;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTop;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.model.Top;
import jp.co.dradanor.Snapeee.exception.ErrorMessageFactory;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnDataloadEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnFollowLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnRemoveSnapEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnSnapCommentLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnSnapLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.TopView;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

import rx.Subscriber;

public class TopPresenter extends BasePresenter implements Presenter<TopView>{

    /**
     * Set by setView and cleared in destroyView; the event handlers and the data subscriber all
     * use it without a null check.
     */
    private TopView topView;
    private final Context context;
    private final GetTop getTop;
    private final Follow follow;
    private final Favorite favorite;
    private final Want want;
    private final Like like;

    /**
     * True once a follow, favorite, want or like action, or a change event, has happened since the
     * last refresh; destroyView reads it to decide whether to delete the cached TOP JSON.
     */
    private boolean isChange = false;

    @Inject
    public TopPresenter(
            @Named("fragment_context") Context context,
            GetTop getTop,
            Follow follow,
            Favorite favorite,
            Want want,
            Like like
    ) {
        this.context = context;
        this.getTop = getTop;
        this.follow = follow;
        this.favorite = favorite;
        this.want = want;
        this.like = like;
    }

    public void initialize() {
        // getData calls showLoading(true) as well, so the loading indicator is requested twice on
        // first load.
        this.topView.showLoading(true);
        getData();
    }

    @Override
    public void resume() {
        // Event handling starts here, so the onEvent overloads react only between resume and
        // destroyView.
        super.registerEvent();
    }

    @Override
    public void pause() {
        // Cancels only the top-data request; follow, favorite, want and like calls already started
        // are not cancelled here.
        this.getTop.unsubscribe();
    }

    /**
     * Cleanup for this presenter is done here, not in destroy.
     */
    public void destroyView(){
        // Unregistering comes before topView is cleared, so the event handlers, which dereference
        // topView, stop before it becomes null.
        super.unregisterEvent();
        this.topView = null;
        if(isChange){
            // Drops the stored TOP response only when something changed during this view's life,
            // and resets the flag for the next view.
            ApiJsonChache.getInstance().delete(context, CacheJsonId.TOP);
            isChange = false;
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setView(TopView view) {
        this.topView = view;
    }

    public void getData() {
        topView.showLoading(true);
        // false marks a normal load, as opposed to the refresh path, which passes true.
        execute(false);
    }

    public void refresh() {
        // The refetch brings back current data, so changes made before it no longer count toward
        // deleting the cache in destroyView.
        isChange = false;
        execute(true);
    }

    private void execute(boolean isRefresh){
        // Every execute turns the refresh indicator on; the subscriber turns it off in both
        // onCompleted and onError.
        topView.isRefreshLoading(true);
        // A new subscriber is created for each request, so repeated calls do not share subscriber
        // state.
        this.getTop.execute(isRefresh, new GetTopDataSubscriber());
    }

    public void createFollow(long targetUserseq,ScreenId screenId){
        // The flag is set before the use case runs, whatever the outcome; the delete and create
        // methods below follow the same pattern.
        isChange = true;
        follow.follow(targetUserseq,screenId);
    }

    public void deleteFollow(long targetUserseq, ScreenId screenId){
        isChange = true;
        follow.unfollow(targetUserseq, screenId);
    }

    public void createFavorite(long snapseq,ScreenId screenId,final Favorite.Callback callback){
        isChange = true;
        favorite.createFavorite(snapseq,screenId, callback);
    }

    public void deleteFavorite(long snapseq,ScreenId screenId,final Favorite.Callback callback){
        isChange = true;
        favorite.deleteFavorite(snapseq,screenId,callback);
    }

    public void createWant(long snapseq,ScreenId screenId,final Want.Callback callback){
        isChange = true;
        want.createWant(snapseq,screenId,callback);
    }

    public void deleteWant(long snapseq,ScreenId screenId,final Want.Callback callback){
        isChange = true;
        want.deleteWant(snapseq,screenId,callback);
    }

    public void createLike(long snapseq,ScreenId screenId,final Like.Callback callback){
        isChange = true;
        like.createLike(snapseq,screenId,callback);
    }

    public void deleteLike(long snapseq,ScreenId screenId,final Like.Callback callback){
        isChange = true;
        like.deleteLike(snapseq,screenId,callback);
    }

    /**
     * Any follow result marks the data as changed, even a failed one.
     */
    public void onEvent(OnFollowLoadEvent event){
        isChange = true;
        if(event.isSuccess()) {
            topView.onFinishFollowAction(event.getTargetUserseq(), event.isFollow());
        }else{
            // On failure the view shows the generic error string, loaded through the view's own
            // context.
            topView.showError(topView.getContext().getResources().getString(R.string.error));
        }
    }

    public void onEvent(OnSnapCommentLoadEvent event){
        isChange = true;
        // isAdd selects between adding and removing the same comment object in the view.
        if(event.isAdd()){
            topView.addComment(event.getComment());
        }else{
            topView.deleteComment(event.getComment());
        }
    }

    public void onEvent(OnSnapLoadEvent event){
        isChange = true;
        topView.onSnapLoad(event.result);
    }

    public void onEvent(OnDataloadEvent event){
        // Reloads without setting isChange; refresh would reset the flag to false anyway.
        refresh();
    }

    public void onEvent(OnRemoveSnapEvent event){
        // refresh sets isChange back to false right away, so after this handler the flag is false.
        isChange = true;
        refresh();
    }

    /**
     * Shared by getData and refresh. onNext renders the sections, and onCompleted or onError
     * resets the loading indicators afterwards.
     */
    public class GetTopDataSubscriber extends Subscriber<Top> {

        @Override
        public void onCompleted() {
            // All three indicators are cleared and the retry page is hidden once the stream
            // completes.
            topView.isRefreshLoading(false);
            topView.showRetryPage(false, null);
            topView.showLoading(false);
        }

        @Override
        public void onError(Throwable e) {
            // errorHandle takes an SnpException, so the Throwable is cast first.
            final SnpException error = (SnpException) e;
            topView.showLoading(false);
            topView.isRefreshLoading(false);
            // The retry page is shown with a message built from the same error before the shared
            // BasePresenter handling runs.
            topView.showRetryPage(true, ErrorMessageFactory.create(context, error));
            errorHandle(TopPresenter.this.context, error, topView);
        }

        @Override
        public void onNext(Top result) {

            // A null result deletes the cached TOP JSON and renders nothing; onCompleted still
            // clears the indicators.
            if(result == null){
                ApiJsonChache.getInstance().delete(context, CacheJsonId.TOP);
                return;
            }

            // Each section follows the same rule: with zero specials the area is hidden and
            // renderSpecials is not called, while with three it is shown and all three are
            // rendered. The lists are read without null checks.
            if(result.getSpecials().size()==0){
                topView.isVisibleSpecialArea(false);
            }else {
                topView.isVisibleSpecialArea(true);
                topView.renderSpecials(result.getSpecials());
            }

            if(result.getPopular_photos().size()==0){
                topView.isVisiblePopularPhotosArea(false);
            }else {
                topView.isVisiblePopularPhotosArea(true);
                topView.renderPopular(result.getPopular_photos());
            }

            if(result.getUser_ranking().size()==0){
                topView.isVisibleUserRankingArea(false);
            }else {
                topView.isVisibleUserRankingArea(true);
                topView.renderUserRanking(result.getUser_ranking());
            }

            // The topic is rendered without a visibility toggle, unlike the list sections.
            topView.renderTopic(result.getTopic());

            if(result.getRecommend_infomations().size()==0){
                topView.isVisibleRecommendInfomationsArea(false);
            }else {
                topView.isVisibleRecommendInfomationsArea(true);
                topView.renderRecommendInfomation(result.getRecommend_infomations());
            }

            if(result.getWant_photos().size()==0){
                topView.isVisibleWantPhotosArea(false);
            }else {
                topView.isVisibleWantPhotosArea(true);
                topView.renderWant(result.getWant_photos());
            }

            if(result.getRecommend_contents().size()==0){
                topView.isVisibleRecommendChannelArea(false);
            }else {
                topView.isVisibleRecommendChannelArea(true);
                topView.renderRecommendContents(result.getRecommend_contents());
            }

            if(result.getUser_photos().size()==0){
                topView.isVisibleUserPhotoArea(false);
            }else {
                topView.isVisibleUserPhotoArea(true);
                topView.renderUserPhotos(result.getUser_photos());
            }
        }
    }

}
