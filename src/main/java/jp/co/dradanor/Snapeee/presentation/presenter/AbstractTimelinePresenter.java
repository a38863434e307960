/*
 * Drives a paged snap timeline screen. initialize reads the TimelineParcelable from the attached
 * view, builds request params for its API kind and fetches the first page through GetTimeline.
 * Each page arrives in GetTimelineSubscriber, which stores the returned cursor back into the
 * shared params so the next readMore continues from it. The isLoading, isRefresh and isFinish
 * flags are shared between the public entry points and the subscriber: they block overlapping
 * fetches, decide whether the adapter is cleared, and stop paging at the end. setView must run
 * before initialize, and resume and destroyView register and unregister the presenter on the event
 * bus so the onEvent handlers receive snap, follow, comment and reload events.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnap;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTimeline;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbn;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.TimelineParcelable;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.ErrorMessageFactory;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.listener.ResultListener;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnDataloadEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnFollowLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnRemoveSnapEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnSnapCommentLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnSnapLoadEvent;
import jp.co.dradanor.Snapeee.presentation.view.TimelineView;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;
import jp.co.dradanor.Snapeee.util.FullImageSaveTask;

import rx.Subscriber;

public abstract class AbstractTimelinePresenter extends BasePresenter implements Presenter<TimelineView> {

	protected final Context context;
    protected final GetTimeline getTimeline;
    protected final Follow follow;
	protected final Like like;
	protected final Want want;
	protected final Favorite favorite;
    protected final DeleteSnap deleteSnap;
	protected final UpdatePrivateKbn updatePrivateKbn;
	protected final ViolateReport violateReport;

    /**
     * Set by setView and cleared by destroyView and destroy; the delete and privacy-change
     * callbacks skip their UI work when it is null.
     */
    protected TimelineView timelineView;
    protected TimelineApiUrl timelineApiUrl;
    /**
     * Request parameters reused across pages: getInitializeParams rebuilds them and each page adds
     * RequestParameter.CURSOR, which is also how isFirstLoad tells the first page from later ones.
     */
    protected Params params;

    /**
     * isLoading blocks getData, readMore and refresh while a fetch runs; isRefresh tells the
     * subscriber to clear the adapter before rendering; isFinish stops executeGetData once the end
     * of the list is reached.
     */
    protected boolean isLoading = false;
    protected boolean isRefresh = false;
    protected boolean isFinish = false;



    public AbstractTimelinePresenter(Context context, GetTimeline getTimeline, Follow follow, Like like, Want want, Favorite favorite, DeleteSnap deleteSnap, UpdatePrivateKbn updatePrivateKbn, ViolateReport violateReport) {
        this.context = context;
        this.getTimeline = getTimeline;
        this.follow = follow;
		this.like = like;
		this.want = want;
		this.favorite = favorite;
        this.deleteSnap = deleteSnap;
		this.updatePrivateKbn = updatePrivateKbn;
		this.violateReport = violateReport;
    }


    /**
     * Requires setView first, since it reads the parcelable from the view; the API kind is kept in
     * timelineApiUrl for executeGetData and the OnDataloadEvent check.
     */
    public void initialize() {
        TimelineParcelable timelineParcelable = timelineView.getTimelineParcelable();
        timelineApiUrl = timelineParcelable.getApiUrl();
        getInitializeParams(timelineParcelable);
        getData();
    }

    @Override
    public void resume() {
        super.registerEvent();
    }

    @Override
    public void pause() {
        // Drops the running fetch and clears isLoading and the spinners, so a later getData,
        // readMore or refresh can fetch again.
        getTimeline.unsubscribe();
        if (isLoading) {
            isLoading = false;
            timelineView.setRefreshing(false);
            timelineView.showLoading(false);
        }
    }

    /**
     * Unlike destroy it resets the three paging flags, but it leaves params holding its last
     * cursor until getInitializeParams runs again.
     */
    public void destroyView() {
        super.unregisterEvent();

        timelineView = null;
        isLoading = false;
        isRefresh = false;
        isFinish = false;
    }

    @Override
    public void destroy() {
        timelineView = null;
        timelineApiUrl = null;
    }

    @Override
    public void setView(TimelineView v) {
        this.timelineView = v;
    }


    /**
     * Shows both spinners and fetches with the current params; clearing isRefresh makes the page
     * append to the list rather than replace it, and nothing happens while a fetch is running.
     */
    public void getData() {
        if (!isLoading) {
            isRefresh = false;
            timelineView.setRefreshing(true);
            timelineView.showLoading(true);
            executeGetData(params);
        }
    }

    /**
     * Same as getData but without spinners, for the next page: the cursor already stored in params
     * makes the request continue where the last page ended.
     */
    public void readMore() {
        if (!isLoading) {
            isRefresh = false;
            executeGetData(params);
        }
    }

    /**
     * Rebuilding params drops the cursor and clearing isFinish lets a finished list fetch again
     * from the top; with isRefresh set, onNext clears the adapter before rendering the new first
     * page.
     */
    public void refresh() {
		if (!isLoading) {
			timelineView.setRefreshing(true);
			isRefresh = true;
			isFinish = false;
			getInitializeParams(timelineView.getTimelineParcelable());
			executeGetData(params);
		}
    }


    /**
     * Does nothing once isFinish is set, and isLoading then stays false; isRefresh goes to
     * GetTimeline as well as being read later by the subscriber.
     */
    protected void executeGetData(Params params) {
        if(!isFinish) {
			isLoading = true;
			getTimeline.execute(timelineApiUrl, params, isRefresh, new GetTimelineSubscriber());
        }
    }

    public void createFollow(long targetUserseq, ScreenId screenId) {
        follow.follow(targetUserseq, screenId);
    }

    public void deleteFollow(long targetUserseq, ScreenId screenId) {
        follow.unfollow(targetUserseq, screenId);
    }

	public void createLike(long snapseq, ScreenId screenId, Like.Callback callback) {
		like.createLike(snapseq, screenId, callback);
	}

	public void createLike(long snapseq, long tagseq, ScreenId screenId, Like.Callback callback) {
		like.createLike(snapseq, tagseq, screenId, callback);
	}

	public void deleteLike(long snapseq, ScreenId screenId, Like.Callback callback) {
		like.deleteLike(snapseq, screenId, callback);
	}

	public void deleteLike(long snapseq, long tagseq, ScreenId screenId, Like.Callback callback) {
		like.deleteLike(snapseq, tagseq, screenId, callback);
	}

	public void createWant(long snapseq, long tagseq, ScreenId screenId, Want.Callback callback) {
		want.createWant(snapseq, tagseq, screenId, callback);
	}

	public void createWant(long snapseq, ScreenId screenId, Want.Callback callback) {
		want.createWant(snapseq, screenId, callback);
	}

	public void deleteWant(long snapseq, ScreenId screenId, Want.Callback callback) {
		want.deleteWant(snapseq, screenId, callback);
	}
	public void deleteWant(long snapseq, long tagseq, ScreenId screenId, Want.Callback callback) {
		want.deleteWant(snapseq, tagseq, screenId, callback);
	}

	public void createFavorite(long snapseq, ScreenId screenId, Favorite.Callback callback) {
		favorite.createFavorite(snapseq, screenId, callback);
	}

	public void deleteFavorite(long snapseq, ScreenId screenId, Favorite.Callback callback) {
		favorite.deleteFavorite(snapseq, screenId, callback);
	}

	/**
	 * Both outcomes are reported through showError, the success case with the plain delete string.
	 */
	public void deleteSnap(long snapseq) {
		deleteSnap.execute(snapseq, new DeleteSnap.Callback() {
			@Override
			public void isSuccess(boolean isSuccess) {
				if(timelineView != null) {
					if(isSuccess) {
						timelineView.showError(context.getResources().getString(R.string.delete));
					} else {
						timelineView.showError(context.getResources().getString(R.string.error_delete_failed));
					}
				}
			}

			@Override
			public void error(SnpException e) {
				if(timelineView != null) {
					errorHandle(context, e, timelineView);
				}
			}
		});
	}

	/**
	 * The dialog is dismissed in both callbacks before the view check, so it closes even after the
	 * view is gone; the listener only hears the result while a view is attached.
	 */
	public void chanegePrivateKbn(long snapseq, int privateKbn, Activity activity, final ResultListener listener) {
		final ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage("Process...");
		dialog.show();
		updatePrivateKbn.execute(snapseq, privateKbn, new UpdatePrivateKbn.Callback() {
			@Override
			public void isSuccess(boolean isSuccess) {
				dialog.dismiss();
				if(timelineView != null) {
					listener.result(isSuccess);
				}
			}

			@Override
			public void error(SnpException e) {
				dialog.dismiss();
				if(timelineView != null) {
					errorHandle(context, e, timelineView);
				}
			}
		});
	}

	public void violationReport(long snapseq, String reasonText, ViolateReport.Callback callback) {
		violateReport.execute(snapseq, reasonText, callback);
	}

	public void saveSnap(Activity activity, String snapUrl) {
		FullImageSaveTask task = new FullImageSaveTask(activity, snapUrl);
		// The activity and URL go in through the constructor, so run gets an empty argument array.
		task.run(new String[0]);
	}

    /**
     * Reuses and clears the same Params object instead of replacing it. Only four API kinds add a
     * key, and any other kind sends empty params; for example, a HASHTAG timeline holds only the
     * HASHTAG entry until the first page adds CURSOR.
     */
    protected void getInitializeParams(TimelineParcelable timelineParcelable) {
		if(params == null) {
			params = new Params();
		} else {
			params.clear();
		}

        switch (timelineParcelable.getApiUrl()) {
            case SC_CHANNEL:
                params.put(RequestParameter.TAGSEQ, timelineParcelable.getTagseq());
                break;
            case HASHTAG:
                params.put(RequestParameter.HASHTAG, timelineParcelable.getHashtag());
                break;
            case USER:
                params.put(RequestParameter.TARGET_USERSEQ, timelineParcelable.getTargetUserseq());
                break;
            case BUSINESS_CATEGORY:
                params.put(RequestParameter.TARGET_USERSEQ, timelineParcelable.getTargetUserseq());
                params.put(RequestParameter.BUSINESS_ITEM_GROUP_ID, timelineParcelable.getBusinessItemGroupId());
                break;
        }
    }


    /**
     * True until a page has stored a cursor, and true again after refresh clears params.
     */
    private boolean isFirstLoad() {
        return params == null || !params.containsKey(RequestParameter.CURSOR);
    }

	// ******************** event handle ********************

	public void onEvent(OnSnapLoadEvent event) {
		timelineView.updateSnap(event.result);
	}

	public void onEvent(OnFollowLoadEvent event) {
		timelineView.updateFollowInfo(event.getTargetUserseq(), event.isFollow());
	}

    public void onEvent(OnRemoveSnapEvent event) {
        timelineView.removeSnap(event.getSnapseq());
    }

	public void onEvent(OnSnapCommentLoadEvent event) {
		if (event.isAdd()) {
			timelineView.addComment(event.getComment());
		} else {
			timelineView.deleteComment(event.getComment());
		}
	}

    /**
     * Only FOLLOW and USER timelines reload on this event, and refresh ignores it while a fetch is
     * running.
     */
    public void onEvent(OnDataloadEvent event) {
        if(timelineApiUrl == TimelineApiUrl.FOLLOW || timelineApiUrl == TimelineApiUrl.USER) refresh();
    }

    // ******************** subscriber ********************

	private class GetTimelineSubscriber extends Subscriber<ListData<Snap>> {
		@Override
		public void onCompleted() {
			isLoading = false;
			timelineView.setRefreshing(false);
			timelineView.showLoading(false);

		}

		@Override
		public void onError(Throwable e) {
			// The cast requires GetTimeline to deliver its errors as SnpException.
			SnpException error = (SnpException)e;
			errorHandle(context, error, timelineView);
			isLoading = false;
			isRefresh = false;
			timelineView.setRefreshing(false);
			timelineView.showLoading(false);

			// Besides the error message, the view gets a retry page built from the same error.
			timelineView.showRetryPage(true, ErrorMessageFactory.create(context, error));
			errorHandle(context, error, timelineView);
		}

		@Override
		public void onNext(ListData<Snap> results) {
			// An empty first page shows the no-data state without storing a cursor, so isFirstLoad
			// stays true; an empty later page takes the else branch.
			if (isFirstLoad() && results.getDatas().size() == 0) {
				isLoading = false;
				timelineView.noData();
				timelineView.setRefreshing(false);
				timelineView.showLoading(false);
			} else {
				//すべて読み込み終わったときはcursorが0になる
                if (Long.valueOf(results.getCursor()) == 0) isFinish = true;

				// Storing the cursor makes the next readMore continue after this page and makes
				// isFirstLoad false; for example, cursor 40 is sent with the next request, while
				// cursor 0 also sets isFinish so no further request is made.
				params.put(RequestParameter.CURSOR, results.getCursor());

				// Only a refresh clears the list, so the fresh first page replaces the old rows
				// instead of being appended to them.
				if (isRefresh) {
					timelineView.clearAdapter();
					timelineView.setRefreshing(false);
				}
                timelineView.renderTimeline(results.getDatas());
			}
		}
	}
}
