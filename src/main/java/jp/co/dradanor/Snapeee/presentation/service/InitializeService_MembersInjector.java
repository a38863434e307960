/*
 * Fills the @Inject field of InitializeService. The static create builds it from an IntentService
 * supertype injector and an InitializePresenter provider, and injectMembers uses the supertype
 * injector first and then the provider.
 */
package jp.co.dradanor.Snapeee.presentation.service;

import android.app.IntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.InitializePresenter;

public final class InitializeService_MembersInjector implements MembersInjector<InitializeService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<InitializePresenter> initializePresenterProvider;

  public InitializeService_MembersInjector(
      MembersInjector<IntentService> supertypeInjector,
      Provider<InitializePresenter> initializePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert initializePresenterProvider != null;
    this.initializePresenterProvider = initializePresenterProvider;
  }

  @Override
  public void injectMembers(InitializeService instance) {
    // Injecting into null throws NullPointerException before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter comes from a new provider get() on each call, so sharing between instances
    // depends on the provider's scope.
    instance.initializePresenter = initializePresenterProvider.get();
  }

  public static MembersInjector<InitializeService> create(
      MembersInjector<IntentService> supertypeInjector,
      Provider<InitializePresenter> initializePresenterProvider) {
    return new InitializeService_MembersInjector(supertypeInjector, initializePresenterProvider);
  }
}
