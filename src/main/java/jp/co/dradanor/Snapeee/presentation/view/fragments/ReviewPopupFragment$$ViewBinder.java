/*
 * Binds the review dialog's views into a ReviewPopupFragment and clears them again. Unlike
 * RegisterFragment's binder it has no parent binder to call, so bind and unbind handle only these
 * six fields.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

@SuppressWarnings("ALL")
public class ReviewPopupFragment$$ViewBinder<T extends ReviewPopupFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // source is the object the caller binds against, here the Dialog. Each id must exist in
        // its content view, or findRequiredView throws an exception naming the quoted field.
        view = finder.findRequiredView(source, R.id.dialog_review_text, "field 'mReviewText'");
        target.mReviewText = finder.castView(view, R.id.dialog_review_text, "field 'mReviewText'");
        view = finder.findRequiredView(source, R.id.dialog_review_image, "field 'mHeaderImage'");
        target.mHeaderImage = finder.castView(view, R.id.dialog_review_image, "field 'mHeaderImage'");
        view = finder.findRequiredView(source, R.id.dialog_button_positive, "field 'mPositiveText'");
        target.mPositiveText = finder.castView(view, R.id.dialog_button_positive, "field 'mPositiveText'");
        view = finder.findRequiredView(source, R.id.dialog_button_negative, "field 'mNegativeText'");
        target.mNegativeText = finder.castView(view, R.id.dialog_button_negative, "field 'mNegativeText'");
        view = finder.findRequiredView(source, R.id.dialog_button_next_time, "field 'mNextTimeText'");
        target.mNextTimeText = finder.castView(view, R.id.dialog_button_next_time, "field 'mNextTimeText'");
        view = finder.findRequiredView(source, R.id.popup_close, "field 'mPopUp'");
        target.mPopUp = finder.castView(view, R.id.popup_close, "field 'mPopUp'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all six references is the whole of unbinding.
        target.mReviewText = null;
        target.mHeaderImage = null;
        target.mPositiveText = null;
        target.mNegativeText = null;
        target.mNextTimeText = null;
        target.mPopUp = null;
    }
}
