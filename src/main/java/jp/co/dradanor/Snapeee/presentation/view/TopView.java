/*
 * Declares the top screen's callbacks. Each section has a visibility toggle and a render method
 * for its data, and there is a retry page. Further callbacks handle follow results, comment
 * changes and a loaded snap.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.Information;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;

public interface TopView extends LoadDataView {
    void isRefreshLoading(boolean loading);

    void isVisibleSpecialArea(boolean visible);

    void isVisibleRecommendInfomationsArea(boolean visible);

    void isVisibleTopicArea(boolean visible);

    void isVisibleRecommendChannelArea(boolean visible);

    void isVisiblePopularPhotosArea(boolean visible);

    void isVisibleWantPhotosArea(boolean visible);

    void isVisibleUserRankingArea(boolean visible);

    void isVisibleUserPhotoArea(boolean visible);

    /**
     * Unlike the other views' retry pages, this one takes a where string instead of a nullable
     * message.
     */
    void showRetryPage(boolean visible, String where);

    void renderTopic(Information topic);

    void renderSpecials(List<Information> specials);

    void renderRecommendInfomation(List<Information> recommendInfo);

    /**
     * Renders Channel objects, although the parameter is named recommendStaff.
     */
    void renderRecommendContents(List<Channel> recommendStaff);

    void renderPopular(List<Snap> popularSnaps);

    void renderWant(List<Snap> wantSnaps);

    void renderUserPhotos(List<Snap> userPhotos);

    void renderUserRanking(List<UserProfile> userRankings);

    void onFinishFollowAction(long userId, boolean isFollo);

    void addComment(Comment comment);

    void deleteComment(Comment comment);

    /**
     * Receives one Snap at a time, separate from the list renderers above.
     */
    void onSnapLoad(Snap snap);
}
