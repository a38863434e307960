/*
 * Connects each view field of TimelineAdapter.ViewHolder to the view with the matching id inside a
 * row layout, and clears those fields again. bind looks up every id under the source with
 * findRequiredView, casts the found view to the field's declared type with castView, and assigns
 * it to the target. unbind sets the same fields back to null. ButterKnife.bind(this, view) in the
 * holder's constructor reaches this binder, so every listed id must exist in the inflated row
 * layout before a holder can be built.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.view.widgets.FontFitTextView;

/**
 * The type parameter lets one binder fill TimelineAdapter.ViewHolder or any subtype, since only
 * fields declared on ViewHolder are written.
 */
public class TimelineAdapter$ViewHolder$$ViewBinder<T extends TimelineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row root passed to ButterKnife.bind, and finder decides how an id is looked up
   * under it. Each pair of lines handles one field. findRequiredView throws when the id is absent,
   * and castView throws when the view is not of the field's type; both errors carry the quoted
   * field description. A layout change that drops or retypes one of these views therefore fails on
   * the first bind, not later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries the found view from findRequiredView to the
    // matching castView.
    View view;
    // The quoted text names the target field only for error messages, so it must stay in step with
    // the field actually assigned on the next line.
    view = finder.findRequiredView(source, R.id.timeline_snap_user_layout, "field 'snapUserLayout'");
    target.snapUserLayout = finder.castView(view, R.id.timeline_snap_user_layout, "field 'snapUserLayout'");
    view = finder.findRequiredView(source, R.id.timeline_snap_user_image_layout, "field 'snapUserImageLayout'");
    target.snapUserImageLayout = finder.castView(view, R.id.timeline_snap_user_image_layout, "field 'snapUserImageLayout'");
    view = finder.findRequiredView(source, R.id.timeline_user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.timeline_user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.timeline_official_icon, "field 'officialUserIcon'");
    target.officialUserIcon = finder.castView(view, R.id.timeline_official_icon, "field 'officialUserIcon'");
    view = finder.findRequiredView(source, R.id.timeline_snap_user_name, "field 'snapUserName'");
    target.snapUserName = finder.castView(view, R.id.timeline_snap_user_name, "field 'snapUserName'");
    view = finder.findRequiredView(source, R.id.timeline_snap_time_text, "field 'snapTimeText'");
    target.snapTimeText = finder.castView(view, R.id.timeline_snap_time_text, "field 'snapTimeText'");
    view = finder.findRequiredView(source, R.id.timeline_follow_button, "field 'followButton'");
    target.followButton = finder.castView(view, R.id.timeline_follow_button, "field 'followButton'");
    view = finder.findRequiredView(source, R.id.timeline_snap_private_icon, "field 'snapPrivateIcon'");
    target.snapPrivateIcon = finder.castView(view, R.id.timeline_snap_private_icon, "field 'snapPrivateIcon'");
    view = finder.findRequiredView(source, R.id.timeline_snap_photo, "field 'snapPhoto'");
    target.snapPhoto = finder.castView(view, R.id.timeline_snap_photo, "field 'snapPhoto'");
    // The business, engagement, comment and tag groups follow. They are required too, even though
    // the adapter often hides them with GONE, because hiding a view needs the view to exist.
    view = finder.findRequiredView(source, R.id.timeline_business_layout, "field 'businessLayout'");
    target.businessLayout = finder.castView(view, R.id.timeline_business_layout, "field 'businessLayout'");
    view = finder.findRequiredView(source, R.id.timeline_business_item_name, "field 'businessItemName'");
    target.businessItemName = finder.castView(view, R.id.timeline_business_item_name, "field 'businessItemName'");
    view = finder.findRequiredView(source, R.id.timeline_business_item_price, "field 'businessPrice'");
    target.businessPrice = finder.castView(view, R.id.timeline_business_item_price, "field 'businessPrice'");
    view = finder.findRequiredView(source, R.id.timeline_snap_title, "field 'snapTitle'");
    target.snapTitle = finder.castView(view, R.id.timeline_snap_title, "field 'snapTitle'");
    view = finder.findRequiredView(source, R.id.timeline_like_button, "field 'likeButton'");
    target.likeButton = finder.castView(view, R.id.timeline_like_button, "field 'likeButton'");
    view = finder.findRequiredView(source, R.id.timeline_comment_button, "field 'commentButton'");
    target.commentButton = finder.castView(view, R.id.timeline_comment_button, "field 'commentButton'");
    view = finder.findRequiredView(source, R.id.timeline_want_button, "field 'wantButton'");
    target.wantButton = finder.castView(view, R.id.timeline_want_button, "field 'wantButton'");
    view = finder.findRequiredView(source, R.id.timeline_favorite_button, "field 'favoriteButton'");
    target.favoriteButton = finder.castView(view, R.id.timeline_favorite_button, "field 'favoriteButton'");
    view = finder.findRequiredView(source, R.id.timeline_other_button, "field 'otherButton'");
    target.otherButton = finder.castView(view, R.id.timeline_other_button, "field 'otherButton'");
    view = finder.findRequiredView(source, R.id.timeline_snap_engage_layout, "field 'engageLayout'");
    target.engageLayout = finder.castView(view, R.id.timeline_snap_engage_layout, "field 'engageLayout'");
    view = finder.findRequiredView(source, R.id.timeline_text_like_count, "field 'likeCount'");
    target.likeCount = finder.castView(view, R.id.timeline_text_like_count, "field 'likeCount'");
    view = finder.findRequiredView(source, R.id.timeline_text_want_count, "field 'wantCount'");
    target.wantCount = finder.castView(view, R.id.timeline_text_want_count, "field 'wantCount'");
    view = finder.findRequiredView(source, R.id.timeline_snap_comment_area, "field 'snapCommentArea'");
    target.snapCommentArea = finder.castView(view, R.id.timeline_snap_comment_area, "field 'snapCommentArea'");
    view = finder.findRequiredView(source, R.id.timeline_text_comment_count, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.timeline_text_comment_count, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.timeline_snap_comment_list_layout, "field 'snapCommentListLayout'");
    target.snapCommentListLayout = finder.castView(view, R.id.timeline_snap_comment_list_layout, "field 'snapCommentListLayout'");
    // commentList and snapTagList are the containers the adapter empties and refills with views
    // built in code on each bind.
    view = finder.findRequiredView(source, R.id.timeline_comment_list, "field 'commentList'");
    target.commentList = finder.castView(view, R.id.timeline_comment_list, "field 'commentList'");
    view = finder.findRequiredView(source, R.id.timeline_snap_tag_layout, "field 'snapTagLayout'");
    target.snapTagLayout = finder.castView(view, R.id.timeline_snap_tag_layout, "field 'snapTagLayout'");
    view = finder.findRequiredView(source, R.id.timeline_snap_tag_list, "field 'snapTagList'");
    target.snapTagList = finder.castView(view, R.id.timeline_snap_tag_list, "field 'snapTagList'");
    view = finder.findRequiredView(source, R.id.timeline_like_count_area, "field 'likeCountArea'");
    target.likeCountArea = finder.castView(view, R.id.timeline_like_count_area, "field 'likeCountArea'");
    view = finder.findRequiredView(source, R.id.timeline_want_count_area, "field 'wantCountArea'");
    target.wantCountArea = finder.castView(view, R.id.timeline_want_count_area, "field 'wantCountArea'");
  }

  /**
   * Drops every reference that bind set, in the same order, so a holder kept after its row is gone
   * no longer points at those views. Any later use of the holder needs a new bind first, or the
   * field reads return null.
   */
  @Override public void unbind(T target) {
    target.snapUserLayout = null;
    target.snapUserImageLayout = null;
    target.userIcon = null;
    target.officialUserIcon = null;
    target.snapUserName = null;
    target.snapTimeText = null;
    target.followButton = null;
    target.snapPrivateIcon = null;
    target.snapPhoto = null;
    target.businessLayout = null;
    target.businessItemName = null;
    target.businessPrice = null;
    target.snapTitle = null;
    target.likeButton = null;
    target.commentButton = null;
    target.wantButton = null;
    target.favoriteButton = null;
    target.otherButton = null;
    target.engageLayout = null;
    target.likeCount = null;
    target.wantCount = null;
    target.snapCommentArea = null;
    target.commentCount = null;
    target.snapCommentListLayout = null;
    target.commentList = null;
    target.snapTagLayout = null;
    target.snapTagList = null;
    target.likeCountArea = null;
    target.wantCountArea = null;
  }
}
