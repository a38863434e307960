/*
 * Attaches the views of the arrange layout to a SnapArrangeFragment's fields and later releases
 * them. bind first lets the base binder fill the inherited fields. It then looks up each of 22
 * layout ids in source and casts the view to the type of the matching field. unbind runs the base
 * step and then sets the same 22 fields to null. bind must run before the fragment reads any of
 * these fields, and after unbind every one of them is null.
 */
package jp.co.dradanor.Snapeee.camera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment$$ViewBinder;

/**
 * The bound on T lets this binder assign the fragment's package-visible fields directly, so those
 * fields must not be made private.
 */
public class SnapArrangeFragment$$ViewBinder<T extends jp.co.dradanor.Snapeee.camera.fragment.SnapArrangeFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared in BaseFragment are bound before this class's
    // own fields.
    super.bind(finder, target, source);

    // A single holder is reused for every lookup; each value is only needed until the following
    // cast.
    View view;
    // findRequiredView fails at bind time when the id is missing from the layout. The quoted text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.arrange_seek_brushsize, "field 'mBarResize'");
    // castView converts to the type of the assigned field. A layout whose view type does not match
    // the field fails here, not at first use.
    target.mBarResize = finder.castView(view, R.id.arrange_seek_brushsize, "field 'mBarResize'");
    view = finder.findRequiredView(source, R.id.arrange_brush_smaller, "field 'mSeekSmallBtn'");
    target.mSeekSmallBtn = finder.castView(view, R.id.arrange_brush_smaller, "field 'mSeekSmallBtn'");
    view = finder.findRequiredView(source, R.id.arrange_brush_larger, "field 'mSeekLargeBtn'");
    target.mSeekLargeBtn = finder.castView(view, R.id.arrange_brush_larger, "field 'mSeekLargeBtn'");
    view = finder.findRequiredView(source, R.id.arrange_undoredo_layout, "field 'mUndoRedoLayout'");
    target.mUndoRedoLayout = finder.castView(view, R.id.arrange_undoredo_layout, "field 'mUndoRedoLayout'");
    view = finder.findRequiredView(source, R.id.arrange_brush_resizer, "field 'mResizeLayout'");
    target.mResizeLayout = finder.castView(view, R.id.arrange_brush_resizer, "field 'mResizeLayout'");
    view = finder.findRequiredView(source, R.id.arrange_undoBtn, "field 'mUndoBtn'");
    target.mUndoBtn = finder.castView(view, R.id.arrange_undoBtn, "field 'mUndoBtn'");
    view = finder.findRequiredView(source, R.id.arrange_undoIcon, "field 'mUndoIcon'");
    target.mUndoIcon = finder.castView(view, R.id.arrange_undoIcon, "field 'mUndoIcon'");
    view = finder.findRequiredView(source, R.id.arrange_undoText, "field 'mUndoText'");
    target.mUndoText = finder.castView(view, R.id.arrange_undoText, "field 'mUndoText'");
    view = finder.findRequiredView(source, R.id.arrange_redoBtn, "field 'mRedoBtn'");
    target.mRedoBtn = finder.castView(view, R.id.arrange_redoBtn, "field 'mRedoBtn'");
    view = finder.findRequiredView(source, R.id.arrange_redoIcon, "field 'mRedoIcon'");
    target.mRedoIcon = finder.castView(view, R.id.arrange_redoIcon, "field 'mRedoIcon'");
    view = finder.findRequiredView(source, R.id.arrange_redoText, "field 'mRedoText'");
    target.mRedoText = finder.castView(view, R.id.arrange_redoText, "field 'mRedoText'");
    view = finder.findRequiredView(source, R.id.arrange_paletteBtn, "field 'mPaletteBtn'");
    target.mPaletteBtn = finder.castView(view, R.id.arrange_paletteBtn, "field 'mPaletteBtn'");
    view = finder.findRequiredView(source, R.id.arrange_filterBtn, "field 'mFilterBtn'");
    target.mFilterBtn = finder.castView(view, R.id.arrange_filterBtn, "field 'mFilterBtn'");
    view = finder.findRequiredView(source, R.id.arrange_clearBtn, "field 'mClearBtn'");
    target.mClearBtn = finder.castView(view, R.id.arrange_clearBtn, "field 'mClearBtn'");
    view = finder.findRequiredView(source, R.id.arrange_decoBtn, "field 'mDecoBtn'");
    target.mDecoBtn = finder.castView(view, R.id.arrange_decoBtn, "field 'mDecoBtn'");
    view = finder.findRequiredView(source, R.id.arrange_nextBtn, "field 'mNextBtn'");
    target.mNextBtn = finder.castView(view, R.id.arrange_nextBtn, "field 'mNextBtn'");
    view = finder.findRequiredView(source, R.id.arrange_framePrev, "field 'mFrameChangePrevBtn'");
    target.mFrameChangePrevBtn = finder.castView(view, R.id.arrange_framePrev, "field 'mFrameChangePrevBtn'");
    view = finder.findRequiredView(source, R.id.arrange_frameNext, "field 'mFrameChangemNextBtn'");
    target.mFrameChangemNextBtn = finder.castView(view, R.id.arrange_frameNext, "field 'mFrameChangemNextBtn'");
    view = finder.findRequiredView(source, R.id.arrange_brushCurrentLayout, "field 'mBrushCurrentLayout'");
    target.mBrushCurrentLayout = finder.castView(view, R.id.arrange_brushCurrentLayout, "field 'mBrushCurrentLayout'");
    view = finder.findRequiredView(source, R.id.arrange_brushCurrentThumb, "field 'mBrushCurrentThumb'");
    target.mBrushCurrentThumb = finder.castView(view, R.id.arrange_brushCurrentThumb, "field 'mBrushCurrentThumb'");
    // Both panel flippers are bound last. The fragment treats their visibility as the open or
    // closed state of the palette and filter panels.
    view = finder.findRequiredView(source, R.id.arrange_palette, "field 'mPaletteFlipper'");
    target.mPaletteFlipper = finder.castView(view, R.id.arrange_palette, "field 'mPaletteFlipper'");
    view = finder.findRequiredView(source, R.id.arrange_filter, "field 'mFilterFlipper'");
    target.mFilterFlipper = finder.castView(view, R.id.arrange_filter, "field 'mFilterFlipper'");
  }

  @Override public void unbind(T target) {
    // The base fields are released first, mirroring the order used in bind.
    super.unbind(target);

    // Clearing these references lets the destroyed view hierarchy be reclaimed. The fragment's own
    // onDestroyView also nulls many of the same fields.
    target.mBarResize = null;
    target.mSeekSmallBtn = null;
    target.mSeekLargeBtn = null;
    target.mUndoRedoLayout = null;
    target.mResizeLayout = null;
    target.mUndoBtn = null;
    target.mUndoIcon = null;
    target.mUndoText = null;
    target.mRedoBtn = null;
    target.mRedoIcon = null;
    target.mRedoText = null;
    target.mPaletteBtn = null;
    target.mFilterBtn = null;
    target.mClearBtn = null;
    target.mDecoBtn = null;
    target.mNextBtn = null;
    target.mFrameChangePrevBtn = null;
    target.mFrameChangemNextBtn = null;
    target.mBrushCurrentLayout = null;
    target.mBrushCurrentThumb = null;
    target.mPaletteFlipper = null;
    target.mFilterFlipper = null;
  }
}
