/*
 * Fills the @Inject field of an AmebaLoginActivity. injectMembers first runs the injector for
 * AbstractSnsActivity, then sets amebaLoginPresenter from its provider, so superclass fields are
 * filled before this class's own. A null instance is rejected with NullPointerException before any
 * field is touched. create is a static factory that is equal to calling the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.AmebaLoginPresenter;

public final class AmebaLoginActivity_MembersInjector implements MembersInjector<AmebaLoginActivity> {
  private final MembersInjector<AbstractSnsActivity> supertypeInjector;
  private final Provider<AmebaLoginPresenter> amebaLoginPresenterProvider;

  public AmebaLoginActivity_MembersInjector(
      MembersInjector<AbstractSnsActivity> supertypeInjector,
      Provider<AmebaLoginPresenter> amebaLoginPresenterProvider) {  
    // These asserts run only when JVM assertions are enabled; without them, a null argument
    // surfaces later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert amebaLoginPresenterProvider != null;
    this.amebaLoginPresenterProvider = amebaLoginPresenterProvider;
  }

  @Override
  public void injectMembers(AmebaLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection, so the activity receives whatever instance the provider
    // yields at that moment.
    instance.amebaLoginPresenter = amebaLoginPresenterProvider.get();
  }

  public static MembersInjector<AmebaLoginActivity> create(
      MembersInjector<AbstractSnsActivity> supertypeInjector,
      Provider<AmebaLoginPresenter> amebaLoginPresenterProvider) {  
    return new AmebaLoginActivity_MembersInjector(supertypeInjector, amebaLoginPresenterProvider);
  }
}
