/*
 * Declares profile-screen callbacks. They render the header from a UserProfile and pick an adapter
 * layout for a ProfileDisplayType. They fill or clear the user-photo and favorite adapters as
 * thumbnails or a timeline, and apply snap, comment and follow updates. The two exists checks let
 * a caller ask whether the view holds snap or favorite data.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;
import jp.co.dradanor.Snapeee.util.Constant.ProfileDisplayType;

public interface UserProfileView extends LoadDataView {

    void renderHeaderData(UserProfile profile);

    void setTimelineUserPhotoAdapter();

    void deleteComment(Comment comment);

    void addComment(Comment comment);

    void setThumbnailUserPhotoAdapter();

    void adapterClear();

    void createAdapterInstance(ProfileDisplayType type);

    void setThumbnailUserFavoriteAdapter();

    void favoritePhotoAdapterClear();

    void userPhotoAdapterClear();

    void renderThumbnail(List<Snap> snaps);

    void circleLoading(boolean loading);

    void renderTimeline(List<Snap> snaps);

    void showRetryPage(boolean isVisible, String where);

    boolean isFavoriteDataExist();

    void renderFavorite(List<Snap> favorites);

    boolean isSnapDataExist();

    void removeSnap(long snapId);

    void updateSnap(Snap snap);

    void followUpdate(long userId, boolean isFollow);

    void finish();
}
