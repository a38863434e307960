/*
 * Binds a ChannelListFragment's toolbar, collapsing toolbar, header image and RecyclerView to
 * views in its layout, after the BaseFragment binder has bound its own fields. Each lookup fails
 * with an error naming the field if the id is missing or the view has the wrong type. unbind lets
 * the base binder clear its fields, then nulls these four.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class ChannelListFragment$$ViewBinder<T extends ChannelListFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A failure in the base binder stops binding before any of the four fields below is set.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.tool_bar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
        target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
        view = finder.findRequiredView(source, R.id.channel_header_image, "field 'headerImage'");
        target.headerImage = finder.castView(view, R.id.channel_header_image, "field 'headerImage'");
        view = finder.findRequiredView(source, R.id.fragment_recycle_content, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.fragment_recycle_content, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Once these are null, the fragment holds no views from the unbound layout.
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.headerImage = null;
        target.recyclerView = null;
    }
}
