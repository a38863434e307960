/*
 * Binds the five views of the snapshot screen onto a SnapFragment, after the base class has bound
 * its own, and clears them again on unbind. bind looks up each view by resource id with
 * findRequiredView and casts it into the matching field. unbind nulls the same five fields after
 * the base unbind has run.
 */
package jp.co.dradanor.Snapeee.camera.fragment;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

// Generated code from Butter Knife. Do not modify!
public class SnapFragment$$ViewBinder<T extends jp.co.dradanor.Snapeee.camera.fragment.SnapFragment> extends jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass bind runs first, so the fields declared in BaseFragment are set before this
    // class's own.
    super.bind(finder, target, source);

    View view;
    // The quoted field name is passed so that a failed lookup or cast can report which field it
    // was.
    view = finder.findRequiredView(source, R.id.snapshot_surface_camera, "field 'mSurfaceView'");
    target.mSurfaceView = finder.castView(view, R.id.snapshot_surface_camera, "field 'mSurfaceView'");
    view = finder.findRequiredView(source, R.id.snapshot_frontbackBtn, "field 'mFrontbackBtn'");
    target.mFrontbackBtn = finder.castView(view, R.id.snapshot_frontbackBtn, "field 'mFrontbackBtn'");
    view = finder.findRequiredView(source, R.id.snapshot_flashBtn, "field 'mFlashBtn'");
    target.mFlashBtn = finder.castView(view, R.id.snapshot_flashBtn, "field 'mFlashBtn'");
    view = finder.findRequiredView(source, R.id.snapshot_cameraBtn, "field 'mShutterBtn'");
    target.mShutterBtn = finder.castView(view, R.id.snapshot_cameraBtn, "field 'mShutterBtn'");
    view = finder.findRequiredView(source, R.id.snapshot_galleryBtn, "field 'mGalleryBtn'");
    target.mGalleryBtn = finder.castView(view, R.id.snapshot_galleryBtn, "field 'mGalleryBtn'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the references to the views once the fragment's view goes away,
    // while the fragment object itself can live on.
    target.mSurfaceView = null;
    target.mFrontbackBtn = null;
    target.mFlashBtn = null;
    target.mShutterBtn = null;
    target.mGalleryBtn = null;
  }
}
