/*
 * Fills the injected fields of a SnapTitleEditFragment: the BaseFragment injector runs first, and
 * then snapTitleEditPrecenter is taken from its provider.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SnapTitleEditPrecenter;

public final class SnapTitleEditFragment_MembersInjector implements MembersInjector<SnapTitleEditFragment> {

    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<SnapTitleEditPrecenter> snapTitleEditPrecenterProvider;

    public SnapTitleEditFragment_MembersInjector(
        MembersInjector<BaseFragment> supertypeInjector,
        Provider<SnapTitleEditPrecenter> snapTitleEditPrecenterProvider) {
        // These checks run only when Java assertions are enabled; otherwise null arguments are
        // stored as given.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert snapTitleEditPrecenterProvider != null;
        this.snapTitleEditPrecenterProvider = snapTitleEditPrecenterProvider;
    }

    @Override
    public void injectMembers(SnapTitleEditFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass fields are filled before this class's own field.
        supertypeInjector.injectMembers(instance);
        // The provider is asked on each injection, so whether fragments share one presenter
        // depends on its scope.
        instance.snapTitleEditPrecenter = snapTitleEditPrecenterProvider.get();
    }

    public static MembersInjector<SnapTitleEditFragment> create(
        MembersInjector<BaseFragment> supertypeInjector,
        Provider<SnapTitleEditPrecenter> snapTitleEditPrecenterProvider) {
        return new SnapTitleEditFragment_MembersInjector(supertypeInjector, snapTitleEditPrecenterProvider);
    }
}
