/*
 * Fills the three view fields of a RecommendContentsAdapter.ViewHolder from the layout under
 * source, and clears them again. bind looks up each id, casts the view to the field's declared
 * type and assigns it. unbind sets the same three fields back to null so the holder no longer
 * refers to those views.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class RecommendContentsAdapter$ViewHolder$$ViewBinder<T extends RecommendContentsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent under source. The quoted field name is
        // used only in that error message.
        view = finder.findRequiredView(source, R.id.recommend_contens, "field 'contents'");
        target.contents = finder.castView(view, R.id.recommend_contens, "field 'contents'");
        view = finder.findRequiredView(source, R.id.recommend_contens_image, "field 'contentsImage'");
        target.contentsImage = finder.castView(view, R.id.recommend_contens_image, "field 'contentsImage'");
        view = finder.findRequiredView(source, R.id.recommend_contens_channel_name, "field 'channelName'");
        target.channelName = finder.castView(view, R.id.recommend_contens_channel_name, "field 'channelName'");
    }

    @Override public void unbind(T target) {
        target.contents = null;
        target.contentsImage = null;
        target.channelName = null;
    }
}
