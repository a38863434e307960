/*
 * Wires a TimelineViewHolder to the views of one timeline row and releases them later. bind walks
 * the row by resource id and stores each view in the matching holder field, in this order: the
 * poster header, the photo, the item details, the action buttons, the counters, the comment list
 * and the tag list. unbind nulls those same thirty-two fields. Both methods list the fields in the
 * same order, which makes it easy to check that a field added to bind is also cleared in unbind.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class AbstractSnapAdapter$TimelineViewHolder$$ViewBinder<T extends AbstractSnapAdapter.TimelineViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView. A layout without one of these ids, or with a view whose
   * type does not match the field, stops binding with an error naming the quoted field. Fields
   * assigned before that point stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Poster header: the outer layout, the avatar container, the avatar and official badge icons,
    // the name and time texts, and the follow button.
    view = finder.findRequiredView(source, R.id.timeline_snap_user_layout, "field 'snapUserLayout'");
    target.snapUserLayout = finder.castView(view, R.id.timeline_snap_user_layout, "field 'snapUserLayout'");
    view = finder.findRequiredView(source, R.id.timeline_snap_user_image_layout, "field 'snapUserImageLayout'");
    target.snapUserImageLayout = finder.castView(view, R.id.timeline_snap_user_image_layout, "field 'snapUserImageLayout'");
    // Only the cast result is stored; the shared view variable is overwritten by the next lookup.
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
    // The private marker and the main photo follow the header.
    view = finder.findRequiredView(source, R.id.timeline_snap_private_icon, "field 'snapPrivateIcon'");
    target.snapPrivateIcon = finder.castView(view, R.id.timeline_snap_private_icon, "field 'snapPrivateIcon'");
    view = finder.findRequiredView(source, R.id.timeline_snap_photo, "field 'snapPhoto'");
    target.snapPhoto = finder.castView(view, R.id.timeline_snap_photo, "field 'snapPhoto'");
    // Item block: the container plus the item name and price texts. Lookups do not depend on
    // whether this block is shown, so the layout must contain these ids for every row.
    view = finder.findRequiredView(source, R.id.timeline_business_layout, "field 'businessLayout'");
    target.businessLayout = finder.castView(view, R.id.timeline_business_layout, "field 'businessLayout'");
    view = finder.findRequiredView(source, R.id.timeline_business_item_name, "field 'businessItemName'");
    target.businessItemName = finder.castView(view, R.id.timeline_business_item_name, "field 'businessItemName'");
    view = finder.findRequiredView(source, R.id.timeline_business_item_price, "field 'businessPrice'");
    target.businessPrice = finder.castView(view, R.id.timeline_business_item_price, "field 'businessPrice'");
    // Title text, then the action bar. Each action (like, comment, want, favorite, other) has a
    // button, and like, want and favorite each also get a label text.
    view = finder.findRequiredView(source, R.id.timeline_snap_title, "field 'snapTitle'");
    target.snapTitle = finder.castView(view, R.id.timeline_snap_title, "field 'snapTitle'");
    view = finder.findRequiredView(source, R.id.timeline_like_button, "field 'likeButton'");
    target.likeButton = finder.castView(view, R.id.timeline_like_button, "field 'likeButton'");
    view = finder.findRequiredView(source, R.id.timeline_like_text, "field 'likeText'");
    target.likeText = finder.castView(view, R.id.timeline_like_text, "field 'likeText'");
    // The comment button has no label text field, unlike the like, want and favorite buttons
    // around it.
    view = finder.findRequiredView(source, R.id.timeline_comment_button, "field 'commentButton'");
    target.commentButton = finder.castView(view, R.id.timeline_comment_button, "field 'commentButton'");
    view = finder.findRequiredView(source, R.id.timeline_want_button, "field 'wantButton'");
    target.wantButton = finder.castView(view, R.id.timeline_want_button, "field 'wantButton'");
    view = finder.findRequiredView(source, R.id.timeline_want_text, "field 'wantText'");
    target.wantText = finder.castView(view, R.id.timeline_want_text, "field 'wantText'");
    view = finder.findRequiredView(source, R.id.timeline_favorite_button, "field 'favoriteButton'");
    target.favoriteButton = finder.castView(view, R.id.timeline_favorite_button, "field 'favoriteButton'");
    view = finder.findRequiredView(source, R.id.timeline_favorite_text, "field 'favoriteText'");
    target.favoriteText = finder.castView(view, R.id.timeline_favorite_text, "field 'favoriteText'");
    view = finder.findRequiredView(source, R.id.timeline_other_button, "field 'otherButton'");
    target.otherButton = finder.castView(view, R.id.timeline_other_button, "field 'otherButton'");
    // Engagement summary: the container and the like and want count texts.
    view = finder.findRequiredView(source, R.id.timeline_snap_engage_layout, "field 'engageLayout'");
    target.engageLayout = finder.castView(view, R.id.timeline_snap_engage_layout, "field 'engageLayout'");
    view = finder.findRequiredView(source, R.id.timeline_text_like_count, "field 'likeCount'");
    target.likeCount = finder.castView(view, R.id.timeline_text_like_count, "field 'likeCount'");
    view = finder.findRequiredView(source, R.id.timeline_text_want_count, "field 'wantCount'");
    target.wantCount = finder.castView(view, R.id.timeline_text_want_count, "field 'wantCount'");
    // Comment section: the outer area, the comment count text, the list container and the list
    // itself.
    view = finder.findRequiredView(source, R.id.timeline_snap_comment_area, "field 'snapCommentArea'");
    target.snapCommentArea = finder.castView(view, R.id.timeline_snap_comment_area, "field 'snapCommentArea'");
    view = finder.findRequiredView(source, R.id.timeline_text_comment_count, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.timeline_text_comment_count, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.timeline_snap_comment_list_layout, "field 'snapCommentListLayout'");
    target.snapCommentListLayout = finder.castView(view, R.id.timeline_snap_comment_list_layout, "field 'snapCommentListLayout'");
    view = finder.findRequiredView(source, R.id.timeline_comment_list, "field 'commentList'");
    target.commentList = finder.castView(view, R.id.timeline_comment_list, "field 'commentList'");
    // Tag section: the container and the tag list.
    view = finder.findRequiredView(source, R.id.timeline_snap_tag_layout, "field 'snapTagLayout'");
    target.snapTagLayout = finder.castView(view, R.id.timeline_snap_tag_layout, "field 'snapTagLayout'");
    view = finder.findRequiredView(source, R.id.timeline_snap_tag_list, "field 'snapTagList'");
    target.snapTagList = finder.castView(view, R.id.timeline_snap_tag_list, "field 'snapTagList'");
    // The like and want count areas are bound last. They are separate lookups by different ids
    // from the likeCount and wantCount texts bound above, so each pair fills two distinct fields.
    view = finder.findRequiredView(source, R.id.timeline_like_count_area, "field 'likeCountArea'");
    target.likeCountArea = finder.castView(view, R.id.timeline_like_count_area, "field 'likeCountArea'");
    view = finder.findRequiredView(source, R.id.timeline_want_count_area, "field 'wantCountArea'");
    target.wantCountArea = finder.castView(view, R.id.timeline_want_count_area, "field 'wantCountArea'");
  }

  /**
   * Clears every field set in bind so the holder keeps no references to the row's views. After
   * this, any field read before bind runs again returns null.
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
    target.likeText = null;
    target.commentButton = null;
    target.wantButton = null;
    target.wantText = null;
    target.favoriteButton = null;
    target.favoriteText = null;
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
