/*
 * Injects the Navigator into an OtherSnsPostDialog. injectMembers rejects a null instance, runs
 * the injector for the DialogFragment supertype first and then assigns mNavigator from the
 * provider; create is the factory that pairs the two dependencies.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.support.v4.app.DialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;

public final class OtherSnsPostDialog_MembersInjector
    implements MembersInjector<OtherSnsPostDialog> {
  private final MembersInjector<DialogFragment> supertypeInjector;
  private final Provider<Navigator> mNavigatorProvider;

  public OtherSnsPostDialog_MembersInjector(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<Navigator> mNavigatorProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null dependencies are
    // stored and fail later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public void injectMembers(OtherSnsPostDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mNavigator = mNavigatorProvider.get();
  }

  public static MembersInjector<OtherSnsPostDialog> create(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<Navigator> mNavigatorProvider) {
    return new OtherSnsPostDialog_MembersInjector(supertypeInjector, mNavigatorProvider);
  }
}
