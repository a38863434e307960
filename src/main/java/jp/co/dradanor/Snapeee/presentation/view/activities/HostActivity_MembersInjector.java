/*
 * Fills the two @Inject fields of a HostActivity. injectMembers first runs the supertype injector
 * for BaseActivity, then assigns hostActivityPresenter and navigator from their own providers in
 * that order. A null instance is rejected with NullPointerException before any field is set.
 * create is a static factory equal to the constructor, taking the same three arguments in the same
 * order.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.HostActivityPresenter;

public final class HostActivity_MembersInjector implements MembersInjector<HostActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HostActivityPresenter> hostActivityPresenterProvider;
  private final Provider<Navigator> navigatorProvider;

  public HostActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HostActivityPresenter> hostActivityPresenterProvider,
      Provider<Navigator> navigatorProvider) {  
    // These asserts check the three arguments only when JVM assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert hostActivityPresenterProvider != null;
    this.hostActivityPresenterProvider = hostActivityPresenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(HostActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so any fields it fills on the BaseActivity side are
    // already set when this class's own fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.hostActivityPresenter = hostActivityPresenterProvider.get();
    // This navigator is a HostActivity field filled from its own provider, separate from whatever
    // the supertype injector assigned.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<HostActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HostActivityPresenter> hostActivityPresenterProvider,
      Provider<Navigator> navigatorProvider) {  
    return new HostActivity_MembersInjector(supertypeInjector, hostActivityPresenterProvider, navigatorProvider);
  }
}
