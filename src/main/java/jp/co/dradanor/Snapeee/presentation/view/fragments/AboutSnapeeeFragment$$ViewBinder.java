/*
 * Binds the about screen's toolbar, version label and seven tappable rows from a view hierarchy
 * into the fragment's fields, and clears them again on unbind. The binding step first lets the
 * base fragment's binder fill its own fields, then looks up each view by resource id and casts it
 * to the field's declared type. The unbinding step mirrors this, so any field added to one step
 * needs a matching line in the other.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class AboutSnapeeeFragment$$ViewBinder<T extends AboutSnapeeeFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the fields inherited from BaseFragment are filled before this
    // class's fields.
    super.bind(finder, target, source);

    View view;
    // The lookup is required, so a layout without this id fails at bind time with an error naming
    // the field in the quoted text, not later with a null field.
    view = finder.findRequiredView(source, R.id.setting_toolbar, "field 'toolbar'");
    // The cast uses the declared field type (Toolbar here, TextView or LinearLayout below), so a
    // view of another type fails here, again naming the field.
    target.toolbar = finder.castView(view, R.id.setting_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.setting_version, "field 'versionText'");
    target.versionText = finder.castView(view, R.id.setting_version, "field 'versionText'");
    view = finder.findRequiredView(source, R.id.setting_official_facebook, "field 'officialFacebook'");
    target.officialFacebook = finder.castView(view, R.id.setting_official_facebook, "field 'officialFacebook'");
    view = finder.findRequiredView(source, R.id.setting_official_twitter, "field 'officialTwitter'");
    target.officialTwitter = finder.castView(view, R.id.setting_official_twitter, "field 'officialTwitter'");
    view = finder.findRequiredView(source, R.id.setting_about_support_site, "field 'support'");
    target.support = finder.castView(view, R.id.setting_about_support_site, "field 'support'");
    view = finder.findRequiredView(source, R.id.setting_contact, "field 'contact'");
    target.contact = finder.castView(view, R.id.setting_contact, "field 'contact'");
    view = finder.findRequiredView(source, R.id.setting_terms_of_use, "field 'termsOfUse'");
    target.termsOfUse = finder.castView(view, R.id.setting_terms_of_use, "field 'termsOfUse'");
    view = finder.findRequiredView(source, R.id.setting_privacy_policy, "field 'privacyPolicy'");
    target.privacyPolicy = finder.castView(view, R.id.setting_privacy_policy, "field 'privacyPolicy'");
    view = finder.findRequiredView(source, R.id.setting_lisence, "field 'lisence'");
    target.lisence = finder.castView(view, R.id.setting_lisence, "field 'lisence'");
  }

  @Override public void unbind(T target) {
    // The base binder's fields are cleared first, in the same order as binding.
    super.unbind(target);

    // Nulling each reference stops the fragment from holding on to views after its view is gone,
    // and makes any later use fail fast.
    target.toolbar = null;
    target.versionText = null;
    target.officialFacebook = null;
    target.officialTwitter = null;
    target.support = null;
    target.contact = null;
    target.termsOfUse = null;
    target.privacyPolicy = null;
    target.lisence = null;
  }
}
