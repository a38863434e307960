/*
 * Generated by Dagger to fill SinaWeiboLoginActivity's injected members. It first runs the
 * supertype injector for AbstractSnsActivity's fields, then sets sinaWeiboLoginPresenter from its
 * provider. create is a static factory that takes the same pair of dependencies.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SinaWeiboLoginPresenter;

public final class SinaWeiboLoginActivity_MembersInjector
    implements MembersInjector<SinaWeiboLoginActivity> {
  private final MembersInjector<AbstractSnsActivity> supertypeInjector;
  private final Provider<SinaWeiboLoginPresenter> sinaWeiboLoginPresenterProvider;

  public SinaWeiboLoginActivity_MembersInjector(
      MembersInjector<AbstractSnsActivity> supertypeInjector,
      Provider<SinaWeiboLoginPresenter> sinaWeiboLoginPresenterProvider) {
    // These asserts only reject null when Java assertions are enabled; otherwise a null is stored
    // and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sinaWeiboLoginPresenterProvider != null;
    this.sinaWeiboLoginPresenterProvider = sinaWeiboLoginPresenterProvider;
  }

  @Override
  public void injectMembers(SinaWeiboLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass's own, and the provider is asked for a
    // presenter on every injection.
    supertypeInjector.injectMembers(instance);
    instance.sinaWeiboLoginPresenter = sinaWeiboLoginPresenterProvider.get();
  }

  public static MembersInjector<SinaWeiboLoginActivity> create(
      MembersInjector<AbstractSnsActivity> supertypeInjector,
      Provider<SinaWeiboLoginPresenter> sinaWeiboLoginPresenterProvider) {
    return new SinaWeiboLoginActivity_MembersInjector(supertypeInjector, sinaWeiboLoginPresenterProvider);
  }
}
