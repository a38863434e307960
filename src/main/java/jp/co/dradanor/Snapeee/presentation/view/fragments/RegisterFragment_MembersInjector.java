/*
 * Supplies a RegisterFragment's injected members for Dagger. injectMembers rejects a null target,
 * lets the BaseFragment injector fill the inherited fields, and then stores a presenter taken from
 * the provider. create is the factory that builds this injector.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.RegisterPresenter;

@SuppressWarnings("ALL")
public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<RegisterPresenter> registerPresenterProvider;

    public RegisterFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<RegisterPresenter> registerPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert registerPresenterProvider != null;
        this.registerPresenterProvider = registerPresenterProvider;
    }

    @Override
    public void injectMembers(RegisterFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // get is called on every injection, so each fragment receives whatever instance the
        // provider returns at that moment.
        instance.registerPresenter = registerPresenterProvider.get();
    }

    public static MembersInjector<RegisterFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<RegisterPresenter> registerPresenterProvider) {
        return new RegisterFragment_MembersInjector(supertypeInjector, registerPresenterProvider);
    }
}
