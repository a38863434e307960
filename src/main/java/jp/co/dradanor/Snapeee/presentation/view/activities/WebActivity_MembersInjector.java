/*
 * Fills WebActivity's injected field: injectMembers first runs the BaseActivity injector on the
 * same instance, then sets webPresenter from its Provider. create is the factory that pairs those
 * two dependencies.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.WebPresenter;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WebPresenter> webPresenterProvider;

  public WebActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WebPresenter> webPresenterProvider) {  
    // These checks run only with assertions enabled; otherwise a null is stored and fails later,
    // at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert webPresenterProvider != null;
    this.webPresenterProvider = webPresenterProvider;
  }

  @Override
  public void injectMembers(WebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass's own field.
    supertypeInjector.injectMembers(instance);
    instance.webPresenter = webPresenterProvider.get();
  }

  public static MembersInjector<WebActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WebPresenter> webPresenterProvider) {  
    return new WebActivity_MembersInjector(supertypeInjector, webPresenterProvider);
  }
}
