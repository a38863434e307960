/*
 * Fills the @Inject field of a GreeLoginActivity. injectMembers runs the injector for
 * AbstractSnsActivity first, then sets greeLoginPresenter from its provider, so superclass fields
 * are filled before this class's own. A null instance is rejected with NullPointerException before
 * anything else happens. create is a static factory equal to the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.GreeLoginPresenter;

public final class GreeLoginActivity_MembersInjector implements MembersInjector<GreeLoginActivity> {
  private final MembersInjector<AbstractSnsActivity> supertypeInjector;
  private final Provider<GreeLoginPresenter> greeLoginPresenterProvider;

  public GreeLoginActivity_MembersInjector(
      MembersInjector<AbstractSnsActivity> supertypeInjector,
      Provider<GreeLoginPresenter> greeLoginPresenterProvider) {  
    // These null checks run only when JVM assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert greeLoginPresenterProvider != null;
    this.greeLoginPresenterProvider = greeLoginPresenterProvider;
  }

  @Override
  public void injectMembers(GreeLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection, so the activity receives whatever instance the provider
    // yields then.
    instance.greeLoginPresenter = greeLoginPresenterProvider.get();
  }

  public static MembersInjector<GreeLoginActivity> create(
      MembersInjector<AbstractSnsActivity> supertypeInjector,
      Provider<GreeLoginPresenter> greeLoginPresenterProvider) {  
    return new GreeLoginActivity_MembersInjector(supertypeInjector, greeLoginPresenterProvider);
  }
}
