/*
 * Fills the injectable fields of a SnapCommentFragment for Dagger. injectMembers first lets the
 * BaseFragment injector fill inherited fields, then assigns a presenter from the provider to the
 * package-visible snapCommentPresenter field.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SnapCommentPresenter;

public final class SnapCommentFragment_MembersInjector implements MembersInjector<SnapCommentFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SnapCommentPresenter> snapCommentPresenterProvider;

  public SnapCommentFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<SnapCommentPresenter> snapCommentPresenterProvider) {  
    // Java assert runs only with assertions enabled; otherwise null arguments pass through
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert snapCommentPresenterProvider != null;
    this.snapCommentPresenterProvider = snapCommentPresenterProvider;
  }

  @Override
  public void injectMembers(SnapCommentFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Calls get() on each injection. Whether a fresh presenter is returned depends on the
    // provider's scope.
    instance.snapCommentPresenter = snapCommentPresenterProvider.get();
  }

  public static MembersInjector<SnapCommentFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<SnapCommentPresenter> snapCommentPresenterProvider) {  
      return new SnapCommentFragment_MembersInjector(supertypeInjector, snapCommentPresenterProvider);
  }
}
