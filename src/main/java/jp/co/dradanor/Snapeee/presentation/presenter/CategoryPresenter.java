/*
 * Loads the category screen through GetCategory and renders its categories, pick-up users and
 * recommended channels. Follow and unfollow go to the Follow interactor, and their result comes
 * back as an OnFollowLoadEvent on the event bus, which reaches this presenter only between resume
 * and destroyView. A successful follow change sets isChange, which makes pause start a refresh.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetCategory;
import jp.co.dradanor.Snapeee.domain.model.PickUp;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.CategoryView;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnFollowLoadEvent;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

import rx.Subscriber;

public class CategoryPresenter extends BasePresenter implements Presenter<CategoryView> {

    private CategoryView categoryView;
	/**
	 * Once set it stays true, so every later pause triggers a refresh.
	 */
	private boolean isChange = false;

	private final Context context;
	private final GetCategory getCategory;
	private final Follow follow;

    @Inject
	public CategoryPresenter(@Named("fragment_context") Context context, GetCategory getCategory, Follow follow) {
		this.context = context;
		this.getCategory = getCategory;
		this.follow = follow;
	}

	public void initialize() {
		getData();
	}

	@Override
	public void resume() {
		super.registerEvent();
	}

	@Override
	public void pause() {
		if(isChange) refresh();
		getCategory.unsubscribe();
	}

	@Override
	public void destroy() {

	}

	public void destroyView() {
		categoryView = null;
		super.unregisterEvent();
	}

	@Override
	public void setView(CategoryView v) {
		this.categoryView = v;
	}

	public void getData() {
		execute(false);
	}

    public void refresh() {
        execute(true);
    }

    /**
     * isRefresh is passed straight to GetCategory; the spinner shown here is hidden again in
     * onCompleted or onError.
     */
    private void execute(boolean isRefresh) {
        categoryView.showLoading(true);
        getCategory.execute(isRefresh, new GetCategorySubscriber());
    }


    public void follow(long userseq, ScreenId screenId){
		follow.follow(userseq, screenId);
	}

	public void unfollow(long userseq, ScreenId screenId){
		follow.unfollow(userseq, screenId);
	}

	/***** event handle ******/
	public void onEvent(OnFollowLoadEvent event) {
		// Only a successful event updates the view and marks the data as changed; a failure shows
		// the generic error string.
		if (event.isSuccess()) {//成功
			categoryView.onFinishFollowAction(event.getTargetUserseq(), event.isFollow());
			isChange = true;
		} else {
			categoryView.showError(context.getResources().getString(R.string.error));
		}

	}

    private class GetCategorySubscriber extends Subscriber<PickUp> {
        @Override
        public void onCompleted() {
            categoryView.showLoading(false);
        }

        @Override
        public void onError(Throwable e) {
            SnpException error = (SnpException)e;
            errorHandle(context, error, categoryView);
            categoryView.showLoading(false);
        }

        @Override
        public void onNext(PickUp pickUp) {
            categoryView.renderCategory(pickUp.getCategories());
            categoryView.renderPickUpUser(pickUp.getPick_up_users());
            categoryView.renderChannels(pickUp.getRecommend_channels());

        }
    }
}
