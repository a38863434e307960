/*
 * ButterKnife binder for the font tile. bind finds the font preview and download-badge image views
 * in the source and assigns them to the target's fields, and unbind sets both fields back to null.
 */
package jp.co.dradanor.Snapeee.camera.decoration.Element;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class WordElementView$$ViewBinder<T extends WordElementView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if this id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.palette_font_text, "field 'mPaletteFont'");
    target.mPaletteFont = finder.castView(view, R.id.palette_font_text, "field 'mPaletteFont'");
    view = finder.findRequiredView(source, R.id.palette_font_download, "field 'mDownload'");
    target.mDownload = finder.castView(view, R.id.palette_font_download, "field 'mDownload'");
  }

  @Override public void unbind(T target) {
    target.mPaletteFont = null;
    target.mDownload = null;
  }
}
