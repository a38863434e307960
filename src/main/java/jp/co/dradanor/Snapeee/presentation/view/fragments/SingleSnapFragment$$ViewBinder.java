/*
 * Connects each view field of SingleSnapFragment to its widget in the inflated layout, and clears
 * those references again. bind first lets the BaseFragment binder fill the inherited fields. It
 * then looks up each of the 36 resource ids in source through the ButterKnife Finder, casts the
 * view to the field's declared widget type and stores it on the target. unbind runs the base
 * unbind and then sets every one of those fields back to null. The same 36 fields appear in both
 * methods, so adding or removing a binding means editing both.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * Typed on T extends SingleSnapFragment so the binder can write the fragment's package-private
 * view fields directly; that works because this class sits in the fragment's own package.
 */
public class SingleSnapFragment$$ViewBinder<T extends SingleSnapFragment>
  extends BaseFragment$$ViewBinder<T>
{
  /**
   * source is the object searched for views and is handed unchanged to the Finder; target is the
   * fragment that receives them. Each lookup is findRequiredView followed by castView with the
   * same id and a description string. ButterKnife puts that description in the exception it throws
   * when the id is missing from source or the view has another type, so a layout lacking any one
   * of these ids fails the whole bind.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Base bindings come first; if one of them throws, none of the fields below is assigned.
    super.bind(finder, target, source);
    // Example of the pattern repeated below: the view with id single_snap_content is found in
    // source, then castView checks that it is a FrameLayout before it is stored in
    // singleSnapContent. A different widget type under that id would fail with a message naming
    // field 'singleSnapContent'.
    View view1 = (View)finder.findRequiredView(source, R.id.single_snap_content, "field 'singleSnapContent'");
    target.singleSnapContent = ((FrameLayout)finder.castView(view1, R.id.single_snap_content, "field 'singleSnapContent'"));
    View view2 = (View)finder.findRequiredView(source, R.id.single_snap_scroll, "field 'scroll'");
    target.scroll = ((NestedScrollView)finder.castView(view2, R.id.single_snap_scroll, "field 'scroll'"));
    View view3 = (View)finder.findRequiredView(source, R.id.snap_content, "field 'snapContent'");
    target.snapContent = ((LinearLayout)finder.castView(view3, R.id.snap_content, "field 'snapContent'"));
    // Many ids from here on carry a timeline_ prefix even though they bind into this single-snap
    // fragment; the binder only needs them to exist in whatever layout source holds.
    View view4 = (View)finder.findRequiredView(source, R.id.timeline_snap_user_layout, "field 'snapUserLayout'");
    target.snapUserLayout = ((RelativeLayout)finder.castView(view4, R.id.timeline_snap_user_layout, "field 'snapUserLayout'"));
    View view5 = (View)finder.findRequiredView(source, R.id.timeline_snap_user_image_layout, "field 'snapUserImageLayout'");
    target.snapUserImageLayout = ((RelativeLayout)finder.castView(view5, R.id.timeline_snap_user_image_layout, "field 'snapUserImageLayout'"));
    View view6 = (View)finder.findRequiredView(source, R.id.timeline_user_icon, "field 'userIcon'");
    target.userIcon = ((ImageView)finder.castView(view6, R.id.timeline_user_icon, "field 'userIcon'"));
    View view7 = (View)finder.findRequiredView(source, R.id.timeline_official_icon, "field 'officialUserIcon'");
    target.officialUserIcon = ((ImageView)finder.castView(view7, R.id.timeline_official_icon, "field 'officialUserIcon'"));
    View view8 = (View)finder.findRequiredView(source, R.id.timeline_snap_user_name, "field 'snapUserName'");
    target.snapUserName = ((TextView)finder.castView(view8, R.id.timeline_snap_user_name, "field 'snapUserName'"));
    View view9 = (View)finder.findRequiredView(source, R.id.timeline_snap_time_text, "field 'snapTimeText'");
    target.snapTimeText = ((TextView)finder.castView(view9, R.id.timeline_snap_time_text, "field 'snapTimeText'"));
    View view10 = (View)finder.findRequiredView(source, R.id.timeline_follow_button, "field 'followButton'");
    target.followButton = ((ImageView)finder.castView(view10, R.id.timeline_follow_button, "field 'followButton'"));
    View view11 = (View)finder.findRequiredView(source, R.id.timeline_snap_private_icon, "field 'snapPrivateIcon'");
    target.snapPrivateIcon = ((ImageView)finder.castView(view11, R.id.timeline_snap_private_icon, "field 'snapPrivateIcon'"));
    View view12 = (View)finder.findRequiredView(source, R.id.timeline_snap_photo, "field 'snapPhoto'");
    target.snapPhoto = ((ImageView)finder.castView(view12, R.id.timeline_snap_photo, "field 'snapPhoto'"));
    View view13 = (View)finder.findRequiredView(source, R.id.timeline_business_layout, "field 'businessLayout'");
    target.businessLayout = ((LinearLayout)finder.castView(view13, R.id.timeline_business_layout, "field 'businessLayout'"));
    View view14 = (View)finder.findRequiredView(source, R.id.timeline_business_item_name, "field 'businessItemName'");
    target.businessItemName = ((TextView)finder.castView(view14, R.id.timeline_business_item_name, "field 'businessItemName'"));
    View view15 = (View)finder.findRequiredView(source, R.id.timeline_business_item_price, "field 'businessPrice'");
    target.businessPrice = ((TextView)finder.castView(view15, R.id.timeline_business_item_price, "field 'businessPrice'"));
    View view16 = (View)finder.findRequiredView(source, R.id.timeline_snap_title, "field 'snapTitle'");
    target.snapTitle = ((TextView)finder.castView(view16, R.id.timeline_snap_title, "field 'snapTitle'"));
    View view17 = (View)finder.findRequiredView(source, R.id.timeline_like_button, "field 'likeButton'");
    target.likeButton = ((ImageView)finder.castView(view17, R.id.timeline_like_button, "field 'likeButton'"));
    View view18 = (View)finder.findRequiredView(source, R.id.timeline_like_text, "field 'likeText'");
    target.likeText = ((TextView)finder.castView(view18, R.id.timeline_like_text, "field 'likeText'"));
    View view19 = (View)finder.findRequiredView(source, R.id.timeline_comment_button, "field 'commentButton'");
    target.commentButton = ((ImageView)finder.castView(view19, R.id.timeline_comment_button, "field 'commentButton'"));
    View view20 = (View)finder.findRequiredView(source, R.id.timeline_want_button, "field 'wantButton'");
    target.wantButton = ((ImageView)finder.castView(view20, R.id.timeline_want_button, "field 'wantButton'"));
    View view21 = (View)finder.findRequiredView(source, R.id.timeline_want_text, "field 'wantText'");
    target.wantText = ((TextView)finder.castView(view21, R.id.timeline_want_text, "field 'wantText'"));
    View view22 = (View)finder.findRequiredView(source, R.id.timeline_favorite_button, "field 'favoriteButton'");
    target.favoriteButton = ((ImageView)finder.castView(view22, R.id.timeline_favorite_button, "field 'favoriteButton'"));
    View view23 = (View)finder.findRequiredView(source, R.id.timeline_favorite_text, "field 'favoriteText'");
    target.favoriteText = ((TextView)finder.castView(view23, R.id.timeline_favorite_text, "field 'favoriteText'"));
    View view24 = (View)finder.findRequiredView(source, R.id.timeline_other_button, "field 'otherButton'");
    target.otherButton = ((ImageView)finder.castView(view24, R.id.timeline_other_button, "field 'otherButton'"));
    View view25 = (View)finder.findRequiredView(source, R.id.timeline_snap_engage_layout, "field 'engageLayout'");
    target.engageLayout = ((LinearLayout)finder.castView(view25, R.id.timeline_snap_engage_layout, "field 'engageLayout'"));
    View view26 = (View)finder.findRequiredView(source, R.id.timeline_text_like_count, "field 'likeCount'");
    target.likeCount = ((TextView)finder.castView(view26, R.id.timeline_text_like_count, "field 'likeCount'"));
    View view27 = (View)finder.findRequiredView(source, R.id.timeline_text_want_count, "field 'wantCount'");
    target.wantCount = ((TextView)finder.castView(view27, R.id.timeline_text_want_count, "field 'wantCount'"));
    View view28 = (View)finder.findRequiredView(source, R.id.timeline_snap_comment_area, "field 'snapCommentArea'");
    target.snapCommentArea = ((LinearLayout)finder.castView(view28, R.id.timeline_snap_comment_area, "field 'snapCommentArea'"));
    View view29 = (View)finder.findRequiredView(source, R.id.timeline_text_comment_count, "field 'commentCount'");
    target.commentCount = ((TextView)finder.castView(view29, R.id.timeline_text_comment_count, "field 'commentCount'"));
    View view30 = (View)finder.findRequiredView(source, R.id.timeline_snap_comment_list_layout, "field 'snapCommentListLayout'");
    target.snapCommentListLayout = ((LinearLayout)finder.castView(view30, R.id.timeline_snap_comment_list_layout, "field 'snapCommentListLayout'"));
    View view31 = (View)finder.findRequiredView(source, R.id.timeline_comment_list, "field 'commentList'");
    target.commentList = ((LinearLayout)finder.castView(view31, R.id.timeline_comment_list, "field 'commentList'"));
    View view32 = (View)finder.findRequiredView(source, R.id.timeline_snap_tag_layout, "field 'snapTagLayout'");
    target.snapTagLayout = ((LinearLayout)finder.castView(view32, R.id.timeline_snap_tag_layout, "field 'snapTagLayout'"));
    View view33 = (View)finder.findRequiredView(source, R.id.timeline_snap_tag_list, "field 'snapTagList'");
    target.snapTagList = ((LinearLayout)finder.castView(view33, R.id.timeline_snap_tag_list, "field 'snapTagList'"));
    View view34 = (View)finder.findRequiredView(source, R.id.timeline_like_count_area, "field 'likeCountArea'");
    target.likeCountArea = ((LinearLayout)finder.castView(view34, R.id.timeline_like_count_area, "field 'likeCountArea'"));
    View view35 = (View)finder.findRequiredView(source, R.id.timeline_want_count_area, "field 'wantCountArea'");
    target.wantCountArea = ((LinearLayout)finder.castView(view35, R.id.timeline_want_count_area, "field 'wantCountArea'"));
    // The id progress_container is stored in the field named progres; the description string
    // follows the field name, not the id.
    View view36 = (View)finder.findRequiredView(source, R.id.progress_container, "field 'progres'");
    target.progres = ((FrameLayout)finder.castView(view36, R.id.progress_container, "field 'progres'"));
  }
  
  /**
   * Reverses bind for the target: base fields first via super.unbind, then each field bound above
   * is set to null, so the fragment keeps no widget references once its view is gone. After this,
   * fragment code that dereferences these fields would throw, and viewInitialize guards against
   * that by checking two of them for null.
   */
  @Override
  public void unbind(T target)
  {
    super.unbind(target);
    // The list below mirrors bind field for field; a field bound but not nulled here would keep
    // its view reachable for as long as the fragment instance lives.
    target.singleSnapContent = null;
    target.scroll = null;
    target.snapContent = null;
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
    target.progres = null;
  }
}
