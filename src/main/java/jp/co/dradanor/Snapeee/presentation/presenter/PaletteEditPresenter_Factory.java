/*
 * Dagger Factory that builds a new PaletteEditPresenter on every get(). It pulls values from the
 * context and GetPaletteEditData providers in constructor order. It then runs the members injector
 * on the instance before returning it.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetPaletteEditData;

public final  class PaletteEditPresenter_Factory implements Factory<PaletteEditPresenter> {
  private final MembersInjector<PaletteEditPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetPaletteEditData> getPaletteEditDataProvider;

  public PaletteEditPresenter_Factory(
      MembersInjector<PaletteEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetPaletteEditData> getPaletteEditDataProvider) {
    // Checked only when assertions are enabled; otherwise a null provider only surfaces as an
    // exception in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getPaletteEditDataProvider != null;
    this.getPaletteEditDataProvider = getPaletteEditDataProvider;
  }

  @Override
  public PaletteEditPresenter get() {
    PaletteEditPresenter instance =
        new PaletteEditPresenter(contextProvider.get(), getPaletteEditDataProvider.get());
    // Member injection follows construction, so injected members see a constructed presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaletteEditPresenter> create(
      MembersInjector<PaletteEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetPaletteEditData> getPaletteEditDataProvider) {
    // Static convenience equivalent to the constructor; every get() still builds a new instance.
    return new PaletteEditPresenter_Factory(
        membersInjector, contextProvider, getPaletteEditDataProvider);
  }
}
