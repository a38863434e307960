/*
 * Fills the @Inject field of SnapPostService. It is built through create from a supertype injector
 * for IntentService and a SnapPostServicePresenter provider. injectMembers applies the supertype
 * injector, then stores the presenter from the provider.
 */
package jp.co.dradanor.Snapeee.presentation.service;

import android.app.IntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SnapPostServicePresenter;

public final class SnapPostService_MembersInjector implements MembersInjector<SnapPostService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<SnapPostServicePresenter> snapPostServicePresenterProvider;

  public SnapPostService_MembersInjector(
      MembersInjector<IntentService> supertypeInjector,
      Provider<SnapPostServicePresenter> snapPostServicePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert snapPostServicePresenterProvider != null;
    this.snapPostServicePresenterProvider = snapPostServicePresenterProvider;
  }

  @Override
  public void injectMembers(SnapPostService instance) {
    // A null argument ends with NullPointerException before any injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get() happens per call, so sharing between instances is up to the provider's scope.
    instance.snapPostServicePresenter = snapPostServicePresenterProvider.get();
  }

  public static MembersInjector<SnapPostService> create(
      MembersInjector<IntentService> supertypeInjector,
      Provider<SnapPostServicePresenter> snapPostServicePresenterProvider) {
    return new SnapPostService_MembersInjector(supertypeInjector, snapPostServicePresenterProvider);
  }
}
