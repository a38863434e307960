/*
 * Fills the injectable fields of a MixiLoginActivity for Dagger. It first runs the
 * AbstractSnsActivity injector on the same instance, then sets mixiLoginPresenter from its
 * provider. The static create method builds the injector from those two dependencies.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.MixiLoginPresenter;

public final class MixiLoginActivity_MembersInjector
    implements MembersInjector<MixiLoginActivity> {
  private final MembersInjector<AbstractSnsActivity> supertypeInjector;
  private final Provider<MixiLoginPresenter> mixiLoginPresenterProvider;

  public MixiLoginActivity_MembersInjector(
      MembersInjector<AbstractSnsActivity> supertypeInjector,
      Provider<MixiLoginPresenter> mixiLoginPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument shows up
    // later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mixiLoginPresenterProvider != null;
    this.mixiLoginPresenterProvider = mixiLoginPresenterProvider;
  }

  @Override
  public void injectMembers(MixiLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, so the subclass field is set on an instance whose
    // parent part is already filled.
    supertypeInjector.injectMembers(instance);
    // Whether this is a new presenter on each call depends on the provider's scope.
    instance.mixiLoginPresenter = mixiLoginPresenterProvider.get();
  }

  public static MembersInjector<MixiLoginActivity> create(
      MembersInjector<AbstractSnsActivity> supertypeInjector,
      Provider<MixiLoginPresenter> mixiLoginPresenterProvider) {  
      return new MixiLoginActivity_MembersInjector(supertypeInjector, mixiLoginPresenterProvider);
  }
}
