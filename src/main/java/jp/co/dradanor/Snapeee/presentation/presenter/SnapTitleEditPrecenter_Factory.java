/*
 * Dagger Factory for SnapTitleEditPrecenter. get() builds a new presenter from the context and
 * UpdateSnapTitle providers, runs the members injector on it and returns it, so every call yields
 * a separate instance.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSnapTitle;

public final class SnapTitleEditPrecenter_Factory implements Factory<SnapTitleEditPrecenter> {
  private final MembersInjector<SnapTitleEditPrecenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UpdateSnapTitle> updateSnapTitleProvider;

  public SnapTitleEditPrecenter_Factory(
      MembersInjector<SnapTitleEditPrecenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UpdateSnapTitle> updateSnapTitleProvider) {
    // Null providers are rejected here only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert updateSnapTitleProvider != null;
    this.updateSnapTitleProvider = updateSnapTitleProvider;
  }

  @Override
  public SnapTitleEditPrecenter get() {
    SnapTitleEditPrecenter instance =
        new SnapTitleEditPrecenter(contextProvider.get(), updateSnapTitleProvider.get());
    // Injection follows construction, so injected members are set after the constructor has stored
    // the context and the interactor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that wraps the three arguments in a new factory.
   */
  public static Factory<SnapTitleEditPrecenter> create(
      MembersInjector<SnapTitleEditPrecenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UpdateSnapTitle> updateSnapTitleProvider) {
    return new SnapTitleEditPrecenter_Factory(
        membersInjector, contextProvider, updateSnapTitleProvider);
  }
}
