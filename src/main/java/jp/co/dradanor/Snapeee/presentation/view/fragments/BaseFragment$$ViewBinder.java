/*
 * Binds BaseFragment's retry-page fields and the retry button's click. Every lookup is optional,
 * so a layout without a retry page binds with those fields left null.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * Binds the retry page that fragment layouts may include; a tap on its button calls retry().
 */
public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.retry_page_layout, null);
    target.mRetryPageLayout = view;
    view = finder.findOptionalView(source, R.id.retry_error_text, null);
    target.mErrorText = finder.castView(view, R.id.retry_error_text, "field 'mErrorText'");
    view = finder.findOptionalView(source, R.id.retry_button, null);
    // With no button in the layout, there is no click handler and retry is never called from here.
    if (view != null) {
      view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.retry();
        }
      });
    }
  }

  @Override public void unbind(T target) {
    // Called from BaseFragment.onDestroyView, so these fields are null while the fragment has no
    // view.
    target.mRetryPageLayout = null;
    target.mErrorText = null;
  }
}
