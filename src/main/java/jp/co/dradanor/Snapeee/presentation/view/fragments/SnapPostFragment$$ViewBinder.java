/*
 * Connects each view field of a SnapPostFragment to the view with the matching id in the layout
 * being bound, and clears those fields again. bind lets the BaseFragment binder fill the parent's
 * fields first. It then handles every field in two steps: a lookup through the finder, then a cast
 * to the field's declared type, with one local variable reused for each lookup. unbind goes
 * through the same field list in the same order, again after the parent's unbind. The two lists
 * must stay in step: a field added to bind only keeps its view after unbind, and one added to
 * unbind only is never filled.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SnapPostFragment$$ViewBinder<T extends SnapPostFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * source is the object searched for each id and is passed unchanged to every finder call; finder
   * decides how that search is done on it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Parent fields are bound before this class's own; without this call the BaseFragment fields
    // would stay null.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every id listed
    // here must exist in the layout being bound. The quoted text names the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.snappost_toolbar, "field 'toolbar'");
    // castView converts to the type of the field being assigned, here Toolbar. A view of another
    // class under this id makes binding fail at this point rather than later, when the fragment
    // uses the field.
    target.toolbar = finder.castView(view, R.id.snappost_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.snappost_scroll, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.snappost_scroll, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.snappost_thumbnail, "field 'thumbnailImage'");
    target.thumbnailImage = finder.castView(view, R.id.snappost_thumbnail, "field 'thumbnailImage'");
    view = finder.findRequiredView(source, R.id.snappost_info, "field 'snapTitleArea'");
    target.snapTitleArea = finder.castView(view, R.id.snappost_info, "field 'snapTitleArea'");
    view = finder.findRequiredView(source, R.id.snappost_caption_area, "field 'captionLayout'");
    target.captionLayout = finder.castView(view, R.id.snappost_caption_area, "field 'captionLayout'");
    view = finder.findRequiredView(source, R.id.snappost_title, "field 'snapTitle'");
    target.snapTitle = finder.castView(view, R.id.snappost_title, "field 'snapTitle'");
    view = finder.findRequiredView(source, R.id.snappost_title_hint, "field 'snapTitleHint'");
    target.snapTitleHint = finder.castView(view, R.id.snappost_title_hint, "field 'snapTitleHint'");
    view = finder.findRequiredView(source, R.id.snappost_hashtag_area, "field 'hashtagArea'");
    target.hashtagArea = finder.castView(view, R.id.snappost_hashtag_area, "field 'hashtagArea'");
    view = finder.findRequiredView(source, R.id.snapost_trend_area, "field 'trendArea'");
    target.trendArea = finder.castView(view, R.id.snapost_trend_area, "field 'trendArea'");
    view = finder.findRequiredView(source, R.id.snappost_trend_image, "field 'trendImage'");
    target.trendImage = finder.castView(view, R.id.snappost_trend_image, "field 'trendImage'");
    view = finder.findRequiredView(source, R.id.snappost_trend_text, "field 'trendText'");
    target.trendText = finder.castView(view, R.id.snappost_trend_text, "field 'trendText'");
    // These five CheckBox lookups fill the boxes the fragment later gives check-change listeners.
    // A missing id here stops binding before any listener can be attached.
    view = finder.findRequiredView(source, R.id.snappost_twitter, "field 'twitterPost'");
    target.twitterPost = finder.castView(view, R.id.snappost_twitter, "field 'twitterPost'");
    view = finder.findRequiredView(source, R.id.snappost_facebook, "field 'facebookPost'");
    target.facebookPost = finder.castView(view, R.id.snappost_facebook, "field 'facebookPost'");
    view = finder.findRequiredView(source, R.id.snappost_sina, "field 'sinaPost'");
    target.sinaPost = finder.castView(view, R.id.snappost_sina, "field 'sinaPost'");
    view = finder.findRequiredView(source, R.id.snappost_ameba, "field 'amebaPost'");
    target.amebaPost = finder.castView(view, R.id.snappost_ameba, "field 'amebaPost'");
    view = finder.findRequiredView(source, R.id.snappost_mixi, "field 'mixiPost'");
    target.mixiPost = finder.castView(view, R.id.snappost_mixi, "field 'mixiPost'");
    view = finder.findRequiredView(source, R.id.snappost_privacy_kbn_layout, "field 'privacyLayout'");
    target.privacyLayout = finder.castView(view, R.id.snappost_privacy_kbn_layout, "field 'privacyLayout'");
    view = finder.findRequiredView(source, R.id.snappost_privacy_kbn, "field 'privacyKbn'");
    target.privacyKbn = finder.castView(view, R.id.snappost_privacy_kbn, "field 'privacyKbn'");
    view = finder.findRequiredView(source, R.id.snappost_save_layout, "field 'saveLayout'");
    target.saveLayout = finder.castView(view, R.id.snappost_save_layout, "field 'saveLayout'");
    view = finder.findRequiredView(source, R.id.snappost_save, "field 'snapPostSave'");
    target.snapPostSave = finder.castView(view, R.id.snappost_save, "field 'snapPostSave'");
    view = finder.findRequiredView(source, R.id.snappost_submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.snappost_submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.snappost_post_text, "field 'snapPostText'");
    target.snapPostText = finder.castView(view, R.id.snappost_post_text, "field 'snapPostText'");
    view = finder.findRequiredView(source, R.id.snappost_share_text, "field 'shareText'");
    target.shareText = finder.castView(view, R.id.snappost_share_text, "field 'shareText'");
    view = finder.findRequiredView(source, R.id.snappost_twitter_area, "field 'twitterLayout'");
    target.twitterLayout = finder.castView(view, R.id.snappost_twitter_area, "field 'twitterLayout'");
    view = finder.findRequiredView(source, R.id.snappost_facebook_area, "field 'facebookLayout'");
    target.facebookLayout = finder.castView(view, R.id.snappost_facebook_area, "field 'facebookLayout'");
    view = finder.findRequiredView(source, R.id.snappost_sina_area, "field 'sinaLayout'");
    target.sinaLayout = finder.castView(view, R.id.snappost_sina_area, "field 'sinaLayout'");
    view = finder.findRequiredView(source, R.id.snappost_ameba_area, "field 'amebaLayout'");
    target.amebaLayout = finder.castView(view, R.id.snappost_ameba_area, "field 'amebaLayout'");
    view = finder.findRequiredView(source, R.id.snappost_mixi_area, "field 'mixiLayout'");
    target.mixiLayout = finder.castView(view, R.id.snappost_mixi_area, "field 'mixiLayout'");
  }

  /**
   * Drops the fragment's references to the view hierarchy; after this, every field listed below
   * reads null until bind runs again.
   */
  @Override public void unbind(T target) {
    // Parent fields are cleared through the BaseFragment binder, matching the super call at the
    // start of bind.
    super.unbind(target);

    target.toolbar = null;
    target.scrollView = null;
    target.thumbnailImage = null;
    target.snapTitleArea = null;
    target.captionLayout = null;
    target.snapTitle = null;
    target.snapTitleHint = null;
    target.hashtagArea = null;
    target.trendArea = null;
    target.trendImage = null;
    target.trendText = null;
    target.twitterPost = null;
    target.facebookPost = null;
    target.sinaPost = null;
    target.amebaPost = null;
    target.mixiPost = null;
    target.privacyLayout = null;
    target.privacyKbn = null;
    target.saveLayout = null;
    target.snapPostSave = null;
    target.submit = null;
    target.snapPostText = null;
    target.shareText = null;
    target.twitterLayout = null;
    target.facebookLayout = null;
    target.sinaLayout = null;
    target.amebaLayout = null;
    target.mixiLayout = null;
  }
}
