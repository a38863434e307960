/*
 * Fills every view field of a ranking item holder from the source it is given, and clears them
 * again on unbind. bind looks up each single view by id with findRequiredView, which makes
 * ButterKnife throw if the view is missing, then castView converts it to the field's type. The
 * snap and like slots are gathered into two three-element lists. The holder's constructor calls
 * ButterKnife.bind, so the item layout must contain every listed id.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * Field and method binding for ButterKnife.
 */
public class UserRankingAdapter$ViewItemHolder$$ViewBinder<T extends UserRankingAdapter.ViewItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_ranking_user_area, "field 'userArea'");
    target.userArea = finder.castView(view, R.id.user_ranking_user_area, "field 'userArea'");
    view = finder.findRequiredView(source, R.id.user_ranking_user_image, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.user_ranking_user_image, "field 'userImage'");
    view = finder.findRequiredView(source, R.id.user_ranking_official_icon, "field 'officialIcon'");
    target.officialIcon = finder.castView(view, R.id.user_ranking_official_icon, "field 'officialIcon'");
    view = finder.findRequiredView(source, R.id.user_ranking_crown, "field 'rankingCronw'");
    target.rankingCronw = finder.castView(view, R.id.user_ranking_crown, "field 'rankingCronw'");
    view = finder.findRequiredView(source, R.id.user_ranking_text, "field 'rankingText'");
    target.rankingText = finder.castView(view, R.id.user_ranking_text, "field 'rankingText'");
    view = finder.findRequiredView(source, R.id.user_ranking_day_before_ratio, "field 'dayBeforeRatio'");
    target.dayBeforeRatio = finder.castView(view, R.id.user_ranking_day_before_ratio, "field 'dayBeforeRatio'");
    view = finder.findRequiredView(source, R.id.user_ranking_user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_ranking_user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_ranking_follow_button, "field 'followButton'");
    target.followButton = finder.castView(view, R.id.user_ranking_follow_button, "field 'followButton'");
    // The three snap thumbnail views become one list whose order, snap1 to snap3, is the index the
    // adapter uses for a row's first, second and third snap.
    target.userSnaps = ButterKnife.Finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.user_ranking_snap1, "field 'userSnaps'"),
        finder.<ImageView>findRequiredView(source, R.id.user_ranking_snap2, "field 'userSnaps'"),
        finder.<ImageView>findRequiredView(source, R.id.user_ranking_snap3, "field 'userSnaps'")
    );
    // Like buttons are listed in the same order, so index i here pairs with index i of userSnaps.
    target.likeButtons = ButterKnife.Finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.user_ranking_favorite1, "field 'likeButtons'"),
        finder.<ImageView>findRequiredView(source, R.id.user_ranking_favorite2, "field 'likeButtons'"),
        finder.<ImageView>findRequiredView(source, R.id.user_ranking_favorite3, "field 'likeButtons'")
    );
  }

  /**
   * Nulling every bound field drops the holder's references to the views; the holder must be bound
   * again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.userArea = null;
    target.userImage = null;
    target.officialIcon = null;
    target.rankingCronw = null;
    target.rankingText = null;
    target.dayBeforeRatio = null;
    target.userName = null;
    target.followButton = null;
    target.userSnaps = null;
    target.likeButtons = null;
  }
}
