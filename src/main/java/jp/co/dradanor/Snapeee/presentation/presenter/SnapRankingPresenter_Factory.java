/*
 * Dagger Factory for SnapRankingPresenter. get() takes one value from each of the ten providers,
 * builds a new presenter with them, runs the members injector on it and returns it, so each call
 * yields a separate presenter. The providers are passed in the constructor's parameter order. In
 * that order GetRanking sits between UpdatePrivateKbn and ViolateReport, after the interactors
 * that go to the superclass, so the positions here must follow the constructor exactly.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnap;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetRanking;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTimeline;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbn;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;

public final class SnapRankingPresenter_Factory implements Factory<SnapRankingPresenter> {
  /**
   * Applies any field or method injection to the presenter after its constructor has run.
   */
  private final MembersInjector<SnapRankingPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GetTimeline> getTimelineProvider;

  private final Provider<Follow> followProvider;

  private final Provider<Like> likeProvider;

  private final Provider<Want> wantProvider;

  private final Provider<Favorite> favoriteProvider;

  private final Provider<DeleteSnap> deleteSnapProvider;

  private final Provider<UpdatePrivateKbn> updatePrivateKbnProvider;

  /**
   * Supplies GetRanking, the only interactor the presenter keeps for itself; the other interactors
   * are handed to the AbstractTimelinePresenter constructor.
   */
  private final Provider<GetRanking> getRankingProvider;

  private final Provider<ViolateReport> violateReportProvider;

  public SnapRankingPresenter_Factory(
      MembersInjector<SnapRankingPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetTimeline> getTimelineProvider,
      Provider<Follow> followProvider,
      Provider<Like> likeProvider,
      Provider<Want> wantProvider,
      Provider<Favorite> favoriteProvider,
      Provider<DeleteSnap> deleteSnapProvider,
      Provider<UpdatePrivateKbn> updatePrivateKbnProvider,
      Provider<GetRanking> getRankingProvider,
      Provider<ViolateReport> violateReportProvider) {
    // Each assert checks one provider for null, but only when assertions are enabled at run time.
    // Without them a null provider is stored and fails at its first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getTimelineProvider != null;
    this.getTimelineProvider = getTimelineProvider;
    assert followProvider != null;
    this.followProvider = followProvider;
    assert likeProvider != null;
    this.likeProvider = likeProvider;
    assert wantProvider != null;
    this.wantProvider = wantProvider;
    assert favoriteProvider != null;
    this.favoriteProvider = favoriteProvider;
    assert deleteSnapProvider != null;
    this.deleteSnapProvider = deleteSnapProvider;
    assert updatePrivateKbnProvider != null;
    this.updatePrivateKbnProvider = updatePrivateKbnProvider;
    assert getRankingProvider != null;
    this.getRankingProvider = getRankingProvider;
    assert violateReportProvider != null;
    this.violateReportProvider = violateReportProvider;
  }

  @Override
  public SnapRankingPresenter get() {
    // Provider values are read afresh on every call, so whether two presenters share a context or
    // an interactor depends on how each provider is scoped.
    SnapRankingPresenter instance =
        new SnapRankingPresenter(
            contextProvider.get(),
            getTimelineProvider.get(),
            followProvider.get(),
            likeProvider.get(),
            wantProvider.get(),
            favoriteProvider.get(),
            deleteSnapProvider.get(),
            updatePrivateKbnProvider.get(),
            getRankingProvider.get(),
            violateReportProvider.get());
    // Injection runs on the fully constructed instance, before the caller receives it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that passes the eleven arguments unchanged to a new factory.
   */
  public static Factory<SnapRankingPresenter> create(
      MembersInjector<SnapRankingPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetTimeline> getTimelineProvider,
      Provider<Follow> followProvider,
      Provider<Like> likeProvider,
      Provider<Want> wantProvider,
      Provider<Favorite> favoriteProvider,
      Provider<DeleteSnap> deleteSnapProvider,
      Provider<UpdatePrivateKbn> updatePrivateKbnProvider,
      Provider<GetRanking> getRankingProvider,
      Provider<ViolateReport> violateReportProvider) {
    return new SnapRankingPresenter_Factory(
        membersInjector,
        contextProvider,
        getTimelineProvider,
        followProvider,
        likeProvider,
        wantProvider,
        favoriteProvider,
        deleteSnapProvider,
        updatePrivateKbnProvider,
        getRankingProvider,
        violateReportProvider);
  }
}
