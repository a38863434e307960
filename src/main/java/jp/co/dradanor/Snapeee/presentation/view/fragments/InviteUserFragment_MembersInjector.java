/*
 * Fills an InviteUserFragment's injected fields: the supertype injector sets the BaseFragment
 * members, then inviteUserPresenter is taken from its provider.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.InviteUserPresenter;

public final class InviteUserFragment_MembersInjector implements MembersInjector<InviteUserFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<InviteUserPresenter> inviteUserPresenterProvider;

  public InviteUserFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<InviteUserPresenter> inviteUserPresenterProvider) {  
    // Checked only when assertions are enabled; with them off, a null passes through and fails
    // later when it is used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert inviteUserPresenterProvider != null;
    this.inviteUserPresenterProvider = inviteUserPresenterProvider;
  }

  @Override
  public void injectMembers(InviteUserFragment instance) {
    // A null target is rejected before any provider is touched, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.inviteUserPresenter = inviteUserPresenterProvider.get();
  }

  public static MembersInjector<InviteUserFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<InviteUserPresenter> inviteUserPresenterProvider) {  
    // Static factory equivalent to calling the constructor.
    return new InviteUserFragment_MembersInjector(supertypeInjector, inviteUserPresenterProvider);
  }
}
