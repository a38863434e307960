/*
 * Binds a CategoryFragment's view fields to the views in its inflated layout, and releases them
 * again. bind runs the BaseFragment binder first, then looks up six views by resource id. Each
 * lookup uses findRequiredView, which fails with an error naming the field when the id is absent,
 * and then castView, which fails when the view is not of the field's type. unbind mirrors this:
 * the base binder clears its own fields, then the same six fields are set back to null.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base-class fields are bound before this class's own, so a failure there stops binding
        // before any field below is set.
        super.bind(finder, target, source);

        View view;
        // The quoted field description is used only in the error message if this lookup or cast
        // fails.
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.category_recommend_channels_area, "field 'recommendChannelsArea'");
        target.recommendChannelsArea = finder.castView(view, R.id.category_recommend_channels_area, "field 'recommendChannelsArea'");
        view = finder.findRequiredView(source, R.id.category_recommend_channels, "field 'reccomendChannels'");
        target.reccomendChannels = finder.castView(view, R.id.category_recommend_channels, "field 'reccomendChannels'");
        view = finder.findRequiredView(source, R.id.category_pikeup_user_area, "field 'pikeupUserArea'");
        target.pikeupUserArea = finder.castView(view, R.id.category_pikeup_user_area, "field 'pikeupUserArea'");
        view = finder.findRequiredView(source, R.id.category_pikeup_user, "field 'pickupUser'");
        target.pickupUser = finder.castView(view, R.id.category_pikeup_user, "field 'pickupUser'");
        view = finder.findRequiredView(source, R.id.category_trend_layout, "field 'mTrendLayout'");
        target.mTrendLayout = finder.castView(view, R.id.category_trend_layout, "field 'mTrendLayout'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Once these are null, the fragment holds no views from the unbound layout.
        target.refreshLayout = null;
        target.recommendChannelsArea = null;
        target.reccomendChannels = null;
        target.pikeupUserArea = null;
        target.pickupUser = null;
        target.mTrendLayout = null;
    }
}
