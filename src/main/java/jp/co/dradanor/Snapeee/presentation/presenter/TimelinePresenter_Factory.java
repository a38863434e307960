/*
 * Creates TimelinePresenter objects for Dagger. It holds one provider for the context and one for
 * each of the eight use cases the presenter needs. On every get it pulls a value from each
 * provider, calls the @Inject constructor, and applies the members injector to the result. The
 * static create method is the usual entry point and forwards its arguments to the constructor
 * unchanged.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnap;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTimeline;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbn;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;

/**
 * Any change to the TimelinePresenter constructor's parameters has to be mirrored in the fields,
 * the constructor, get and create here, in the same order.
 */
public final class TimelinePresenter_Factory implements Factory<TimelinePresenter> {
  /**
   * Applies injection of fields and methods to each new instance after construction.
   */
  private final MembersInjector<TimelinePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  /**
   * Providers for the use cases, in the order the presenter's constructor takes them.
   */
  private final Provider<GetTimeline> getTimelineProvider;
  private final Provider<Follow> followProvider;
  private final Provider<Like> likeProvider;
  private final Provider<Want> wantProvider;
  private final Provider<Favorite> favoriteProvider;
  private final Provider<DeleteSnap> deleteSnapProvider;
  private final Provider<UpdatePrivateKbn> updatePrivateKbnProvider;
  private final Provider<ViolateReport> violateReportProvider;

  public TimelinePresenter_Factory(
      MembersInjector<TimelinePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetTimeline> getTimelineProvider,
      Provider<Follow> followProvider,
      Provider<Like> likeProvider,
      Provider<Want> wantProvider,
      Provider<Favorite> favoriteProvider,
      Provider<DeleteSnap> deleteSnapProvider,
      Provider<UpdatePrivateKbn> updatePrivateKbnProvider,
      Provider<ViolateReport> violateReportProvider) {  
    // Each assert checks for null only when assertions are enabled; otherwise a missing provider
    // is stored and fails later, when get calls it.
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
    assert violateReportProvider != null;
    this.violateReportProvider = violateReportProvider;
  }

  @Override
  public TimelinePresenter get() {  
    // All nine providers are asked on every get, so each call builds a new presenter whose
    // dependencies are new or shared depending on how each provider is scoped. The argument order
    // matches the presenter constructor.
    TimelinePresenter instance =
        new TimelinePresenter(
            contextProvider.get(),
            getTimelineProvider.get(),
            followProvider.get(),
            likeProvider.get(),
            wantProvider.get(),
            favoriteProvider.get(),
            deleteSnapProvider.get(),
            updatePrivateKbnProvider.get(),
            violateReportProvider.get());
    // Runs after the constructor has finished, so any injected members see a fully built
    // presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * A static factory with the same parameter list as the constructor; nothing else is done with
   * the arguments.
   */
  public static Factory<TimelinePresenter> create(
      MembersInjector<TimelinePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetTimeline> getTimelineProvider,
      Provider<Follow> followProvider,
      Provider<Like> likeProvider,
      Provider<Want> wantProvider,
      Provider<Favorite> favoriteProvider,
      Provider<DeleteSnap> deleteSnapProvider,
      Provider<UpdatePrivateKbn> updatePrivateKbnProvider,
      Provider<ViolateReport> violateReportProvider) {  
    return new TimelinePresenter_Factory(
        membersInjector,
        contextProvider,
        getTimelineProvider,
        followProvider,
        likeProvider,
        wantProvider,
        favoriteProvider,
        deleteSnapProvider,
        updatePrivateKbnProvider,
        violateReportProvider);
  }
}
