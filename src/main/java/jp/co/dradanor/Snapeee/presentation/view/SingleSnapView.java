/*
 * Declares the callbacks for a single snap screen. It has visibility toggles for the comment,
 * engagement, business, tag and count areas, and state setters for the like, want, favorite and
 * follow buttons. It also has renderers for the photo, owner, channel, hashtags, comments and
 * business details. Counts reach the view as strings, so the caller formats them. The gas-prefixed
 * methods come in create and delete pairs for like and want.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import android.support.annotation.Nullable;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.Comment;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;

public interface SingleSnapView extends LoadDataView {

    void showProgress(boolean show);

    void isVisibleCommentArea(boolean visible);

    void isVisibleEngageLayout(boolean visible);

    void isVisibleBusinessLayout(boolean visible);

    void isVisibleSnapTagArea(boolean visible);

    void isVisibleLlikeCountArea(boolean visible);

    void isVisibleWantCountArea(boolean visible);

    /**
     * The message is nullable, so an implementation must handle a retry page shown with no text.
     */
    void showRetryPage(boolean visible, @Nullable String message);

    void wantButtonDisabled();

    void likeButtonDisalled();

    void setClickableLikeButton(boolean clickable);

    void setClickableWantButton(boolean clickable);

    void renderSnapTitle(String snapTitle);

    void renderUsericon(Snap snap);

    void renderOfficialIcon(OfficialKbn officialKbn);

    void renderUserName(Snap snap);

    void renderElapsedSec(String elapsedSec);

    /**
     * The privacy state arrives as an int icon value, not as the privacy setting itself.
     */
    void renderPrivateKbn(int icon);

    void otherMySnapAction(Snap snap);

    void otherSnapAction(Snap snap);

    void finish();

    void renderPhoto(Snap snap);

    void favoriteButtonOn();

    void favoriteButtonOff();

    void renderChannel(Snap snap);

    void setClickableFavorite(boolean clickable);

    void renderHashTag(Snap snap);

    void createCommentView(List<Comment> comments);

    void setTextCommentCount(String commentCount);

    void renderBusinessCategory(Snap snap);

    void renderBusinessLayout(Snap snap);

    void setTextLikeCount(String likeCount);

    void setClickableFollowButton(boolean clickable);

    void followButtonOn();

    void followButtonOff();

    void gasCreateLike();

    void gasDeleteLike();

    void gasCreateWant();

    void gasDeleteWant();

    void likeButtonOn();

    void likeButtonOff();

    void wantButtonOn();

    void wantButtonOff();

    void setTextWantCount(String wantCount);

    void viewInitialize();

    void notificationPoint(int point);

    /**
     * Takes both the formatted count and the Snap, while setTextCommentCount gets only the count.
     */
    void setTextManyComment(String commentCount, Snap snap);

    void renderRecommendSnap();

}
