/*
 * ButterKnife binder for PaletteHostFragment. bind runs the base binder first, then looks up the
 * tab host and the palette edit button in the source view and casts them into the fragment's
 * fields, failing with the quoted field name if a view is missing. unbind nulls the same two
 * fields after the base unbind.
 */
package jp.co.dradanor.Snapeee.camera.fragment.palette;

import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment$$ViewBinder;

public class PaletteHostFragment$$ViewBinder<T extends PaletteHostFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
        target.mTabHost = (TabHost) finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
        view = (View) finder.findRequiredView(source, R.id.palette_paletteEditBtn, "field 'mPaletteEditBtn'");
        target.mPaletteEditBtn = (ImageView) finder.castView(view, R.id.palette_paletteEditBtn, "field 'mPaletteEditBtn'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mTabHost = null;
        target.mPaletteEditBtn = null;
    }
}
