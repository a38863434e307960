/*
 * Fills the six view fields of a palette edit row holder: the title layout and title text, plus
 * the edit layout with its icon, name and button. bind looks up each required view by resource id,
 * casts it to the holder's field type, and passes the field name for error reporting. unbind sets
 * every field back to null, so the holder keeps no views after unbinding.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class PaletteEditAdapter$ViewHolder$$ViewBinder<T extends PaletteEditAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.palette_edit_title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.palette_edit_title_layout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.palette_edit_tittle_text, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.palette_edit_tittle_text, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.palette_edit_layout, "field 'mEditLayout'");
    target.mEditLayout = finder.castView(view, R.id.palette_edit_layout, "field 'mEditLayout'");
    view = finder.findRequiredView(source, R.id.palette_edit_item_icon, "field 'mEditItemIcon'");
    target.mEditItemIcon = finder.castView(view, R.id.palette_edit_item_icon, "field 'mEditItemIcon'");
    view = finder.findRequiredView(source, R.id.palette_edit_item_name, "field 'mItemName'");
    target.mItemName = finder.castView(view, R.id.palette_edit_item_name, "field 'mItemName'");
    view = finder.findRequiredView(source, R.id.palette_edit_button, "field 'mEditButton'");
    target.mEditButton = finder.castView(view, R.id.palette_edit_button, "field 'mEditButton'");
  }

  /**
   * Every field set in bind is cleared here.
   */
  @Override public void unbind(T target) {
    target.mTitleLayout = null;
    target.mTitleView = null;
    target.mEditLayout = null;
    target.mEditItemIcon = null;
    target.mItemName = null;
    target.mEditButton = null;
  }
}
