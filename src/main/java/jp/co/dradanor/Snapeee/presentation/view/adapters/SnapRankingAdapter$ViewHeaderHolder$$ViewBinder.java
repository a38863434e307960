/*
 * Binds the ranking header's TextView to SnapRankingAdapter.ViewHeaderHolder.headerText and sets
 * it back to null on unbind.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * <PRE>
 * 動的生成部分
 * </PRE>
 *
 *
 */
public class SnapRankingAdapter$ViewHeaderHolder$$ViewBinder<T extends SnapRankingAdapter.ViewHeaderHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Throws if the header layout lacks ranking_header_text or that view is not a TextView.
        view = (View) finder.findRequiredView(source, R.id.ranking_header_text, "field 'headerText'");
        target.headerText = (TextView) finder.castView(view, R.id.ranking_header_text, "field 'headerText'");
    }

    @Override
    public void unbind(T target) {
        target.headerText = null;
    }
}
