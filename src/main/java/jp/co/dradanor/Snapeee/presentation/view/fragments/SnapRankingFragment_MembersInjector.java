/*
 * Fills the injected fields of a SnapRankingFragment: the AbstractTimelineFragment injector runs
 * first, and then snapRankingPresenter is taken from its provider.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.SnapRankingPresenter;

public final class SnapRankingFragment_MembersInjector implements MembersInjector<SnapRankingFragment> {

    private final MembersInjector<AbstractTimelineFragment> supertypeInjector;
    private final Provider<SnapRankingPresenter> snapRankingPresenterProvider;

    public SnapRankingFragment_MembersInjector(
        MembersInjector<AbstractTimelineFragment> supertypeInjector,
        Provider<SnapRankingPresenter> snapRankingPresenterProvider) {
        // These checks run only when Java assertions are enabled; otherwise null arguments are
        // stored as given.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert snapRankingPresenterProvider != null;
        this.snapRankingPresenterProvider = snapRankingPresenterProvider;
    }

    @Override
    public void injectMembers(SnapRankingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass fields are filled before this class's own field.
        supertypeInjector.injectMembers(instance);
        // The provider is asked on each injection, so whether fragments share one presenter
        // depends on its scope.
        instance.snapRankingPresenter = snapRankingPresenterProvider.get();
    }

    public static MembersInjector<SnapRankingFragment> create(
        MembersInjector<AbstractTimelineFragment> supertypeInjector,
        Provider<SnapRankingPresenter> snapRankingPresenterProvider) {
        return new SnapRankingFragment_MembersInjector(supertypeInjector, snapRankingPresenterProvider);
    }
}
