/*
 * Extends the base binder, so the retry-page fields are bound and cleared too, and then handles
 * lisenceText.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * Binds the licence text view; fragment_oss_lisence must contain R.id.oss_lisence_text.
 */
public class OssLisenceFragment$$ViewBinder<T extends OssLisenceFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base retry-page fields are bound first.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.oss_lisence_text, "field 'lisenceText'");
    target.lisenceText = finder.castView(view, R.id.oss_lisence_text, "field 'lisenceText'");
  }

  @Override public void unbind(T target) {
    // The base fields are cleared along with lisenceText.
    super.unbind(target);

    target.lisenceText = null;
  }
}
