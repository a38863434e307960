/*
 * Binds the two views of SystemPopupFragment's dialog. bind looks up each required view by id in
 * source, reporting the quoted field name if the view is missing, and casts it into the matching
 * target field. unbind clears both fields.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class SystemPopupFragment$$ViewBinder<T extends SystemPopupFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dialog_check_now, "field 'mCheckNow'");
        target.mCheckNow = finder.castView(view, R.id.dialog_check_now, "field 'mCheckNow'");
        view = finder.findRequiredView(source, R.id.popup_close, "field 'mPopUp'");
        target.mPopUp = finder.castView(view, R.id.popup_close, "field 'mPopUp'");
    }

    @Override
    public void unbind(T target) {
        target.mCheckNow = null;
        target.mPopUp = null;
    }
}
