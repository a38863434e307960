/*
 * Declares ranking-screen callbacks that render UserRankingDetail rows and a date header, and
 * toggle loading and a retry page with a nullable message. They also show an empty state and
 * update a snap or a follow state.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import android.support.annotation.Nullable;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.UserRankingDetail;

public interface UserRankingView extends LoadDataView {

    void updateSnap(Snap snap);

    void noData();

    void renderUserRanking(List<UserRankingDetail> userRanking);

    void isVisibleIsLoading(boolean visible);

    void showRetryPage(boolean visible, @Nullable String message);

    void showHeader(String date);

    void updateFollow(long userId, boolean isFollow);
}
