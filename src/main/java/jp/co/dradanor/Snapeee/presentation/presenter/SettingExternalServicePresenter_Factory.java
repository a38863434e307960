/*
 * Supplies SettingExternalServicePresenter instances for Dagger. get() takes a Context, an
 * UpdateSns and a DeleteSns from its providers and passes them to the constructor in that order.
 * It then runs member injection on the result. The static create method builds the factory from
 * the members injector and the three providers.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSns;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSns;

public final class SettingExternalServicePresenter_Factory implements Factory<SettingExternalServicePresenter> {
  private final MembersInjector<SettingExternalServicePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UpdateSns> updateSnsProvider;
  private final Provider<DeleteSns> deleteSnsProvider;

  public SettingExternalServicePresenter_Factory(MembersInjector<SettingExternalServicePresenter> membersInjector, Provider<Context> contextProvider, Provider<UpdateSns> updateSnsProvider, Provider<DeleteSns> deleteSnsProvider) {  
    // These asserts guard against null only when Java assertions are enabled; otherwise a null is
    // stored and the failure shows at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert updateSnsProvider != null;
    this.updateSnsProvider = updateSnsProvider;
    assert deleteSnsProvider != null;
    this.deleteSnsProvider = deleteSnsProvider;
  }

  @Override public SettingExternalServicePresenter get() {  
    // Each call yields a new presenter, with arguments in the constructor's order: context,
    // updateSns, deleteSns.
    SettingExternalServicePresenter instance = new SettingExternalServicePresenter(contextProvider.get(), updateSnsProvider.get(), deleteSnsProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingExternalServicePresenter> create(MembersInjector<SettingExternalServicePresenter> membersInjector, Provider<Context> contextProvider, Provider<UpdateSns> updateSnsProvider, Provider<DeleteSns> deleteSnsProvider) {  
    return new SettingExternalServicePresenter_Factory(membersInjector, contextProvider, updateSnsProvider, deleteSnsProvider);
  }
}
