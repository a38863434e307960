/*
 * Declares timeline callbacks that render and refresh a list of snaps and show a retry page with
 * an optional message or an empty state. Others update a single snap, a follow state or comments
 * in place, or remove a snap by its id.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import android.support.annotation.Nullable;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.TimelineParcelable;

public interface TimelineView extends LoadDataView {

    void clearAdapter();

    TimelineParcelable getTimelineParcelable();

    void renderTimeline(List<Snap> timeline);

    void showRetryPage(boolean visible, @Nullable String message);

    void setRefreshing(boolean refreshing);

    void noData();

    void updateSnap(Snap snap);

    void updateFollowInfo(long userId, boolean isFollow);

    void deleteComment(Comment comment);

    void removeSnap(long snapId);

    void addComment(Comment comment);
}
