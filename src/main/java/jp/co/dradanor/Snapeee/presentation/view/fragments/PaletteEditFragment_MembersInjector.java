/*
 * Fills the presenter field of a PaletteEditFragment for Dagger. The fields declared on
 * BaseFragment are injected first through the supertype injector, and then the presenter is taken
 * from its provider. The static create method is the factory that builds this injector from those
 * two dependencies.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.PaletteEditPresenter;

@SuppressWarnings("ALL")
public final class PaletteEditFragment_MembersInjector implements MembersInjector<PaletteEditFragment> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<PaletteEditPresenter> paletteEditPresenterProvider;

    public PaletteEditFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<PaletteEditPresenter> paletteEditPresenterProvider) {
        // These asserts reject null dependencies only when the JVM runs with assertions enabled.
        // Otherwise a null is stored, and injectMembers later throws a NullPointerException when
        // it uses it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert paletteEditPresenterProvider != null;
        this.paletteEditPresenterProvider = paletteEditPresenterProvider;
    }

    @Override
    public void injectMembers(PaletteEditFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.paletteEditPresenter = paletteEditPresenterProvider.get();
    }

    public static MembersInjector<PaletteEditFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<PaletteEditPresenter> paletteEditPresenterProvider) {
        return new PaletteEditFragment_MembersInjector(supertypeInjector, paletteEditPresenterProvider);
    }
}
