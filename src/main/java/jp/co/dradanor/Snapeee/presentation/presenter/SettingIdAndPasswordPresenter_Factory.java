/*
 * Builds SettingIdAndPasswordPresenter instances for Dagger: each get() pulls a Context and an
 * EditUserIdPassword from its providers, passes them to the constructor, then runs the members
 * injector on the new object.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.EditUserIdPassword;

public final class SettingIdAndPasswordPresenter_Factory implements Factory<SettingIdAndPasswordPresenter> {
  private final MembersInjector<SettingIdAndPasswordPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EditUserIdPassword> editUserIdPasswordProvider;

  /**
   * The asserts only run when Java assertions are enabled; otherwise a null provider is stored and
   * only fails later, when get() calls it.
   */
  public SettingIdAndPasswordPresenter_Factory(MembersInjector<SettingIdAndPasswordPresenter> membersInjector, Provider<Context> contextProvider, Provider<EditUserIdPassword> editUserIdPasswordProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert editUserIdPasswordProvider != null;
    this.editUserIdPasswordProvider = editUserIdPasswordProvider;
  }

  @Override
  public SettingIdAndPasswordPresenter get() {  
    // The providers are asked again on each call, so whether presenters share a Context or
    // interactor depends on how those providers are scoped.
    SettingIdAndPasswordPresenter instance = new SettingIdAndPasswordPresenter(contextProvider.get(), editUserIdPasswordProvider.get());
    // Runs after construction, so injected fields and methods see a fully built presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingIdAndPasswordPresenter> create(MembersInjector<SettingIdAndPasswordPresenter> membersInjector, Provider<Context> contextProvider, Provider<EditUserIdPassword> editUserIdPasswordProvider) {  
    return new SettingIdAndPasswordPresenter_Factory(membersInjector, contextProvider, editUserIdPasswordProvider);
  }
}
