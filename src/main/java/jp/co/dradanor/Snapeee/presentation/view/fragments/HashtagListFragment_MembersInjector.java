/*
 * Fills the injected fields of a HashtagListFragment: first everything BaseFragment declares, via
 * the supertype injector, then hashtagListPresenter from its provider.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.HashtagListPresenter;

public final class HashtagListFragment_MembersInjector implements MembersInjector<HashtagListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<HashtagListPresenter> hashtagListPresenterProvider;

  public HashtagListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HashtagListPresenter> hashtagListPresenterProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument
    // surfaces later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert hashtagListPresenterProvider != null;
    this.hashtagListPresenterProvider = hashtagListPresenterProvider;
  }

  @Override
  public void injectMembers(HashtagListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field. The presenter comes from one
    // provider.get() per injectMembers call, so whether fragments share a presenter depends on the
    // provider's scope.
    supertypeInjector.injectMembers(instance);
    instance.hashtagListPresenter = hashtagListPresenterProvider.get();
  }

  public static MembersInjector<HashtagListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HashtagListPresenter> hashtagListPresenterProvider) {  
    return new HashtagListFragment_MembersInjector(supertypeInjector, hashtagListPresenterProvider);
  }
}
