/*
 * Sets up a WithdrawalFragment's dependencies. injectMembers delegates to the BaseFragment
 * injector, then stores one presenter from the provider in withdrawalPresenter. create is a static
 * factory that returns the same injector the constructor builds.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.WithdrawalPresenter;

public final class WithdrawalFragment_MembersInjector
    implements MembersInjector<WithdrawalFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<WithdrawalPresenter> withdrawalPresenterProvider;

  public WithdrawalFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<WithdrawalPresenter> withdrawalPresenterProvider) {  
    // Checked by Java assertions only, which run just when the JVM enables them.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert withdrawalPresenterProvider != null;
    this.withdrawalPresenterProvider = withdrawalPresenterProvider;
  }

  @Override
  public void injectMembers(WithdrawalFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injection always happens first, then withdrawalPresenter is filled from a
    // single get() call.
    supertypeInjector.injectMembers(instance);
    instance.withdrawalPresenter = withdrawalPresenterProvider.get();
  }

  public static MembersInjector<WithdrawalFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<WithdrawalPresenter> withdrawalPresenterProvider) {  
    return new WithdrawalFragment_MembersInjector(
        supertypeInjector, withdrawalPresenterProvider);
  }
}
