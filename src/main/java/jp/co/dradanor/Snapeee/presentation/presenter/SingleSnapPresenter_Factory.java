/*
 * Dagger factory for SingleSnapPresenter. It holds one provider for the context and one for each
 * of the eight snap interactors: follow, like, want, favorite, delete, privacy update, detail
 * fetch and violation report. On each get call it pulls a value from every provider, builds a new
 * presenter through its constructor and then applies member injection. create is the static way to
 * build the factory from the same providers.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnap;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetSnapDetail;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbn;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;

/**
 * Returns a new presenter on every get call. Nothing is cached here, so any scoping has to come
 * from the component that uses this factory.
 */
public final class SingleSnapPresenter_Factory implements Factory<SingleSnapPresenter> {
  private final MembersInjector<SingleSnapPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Follow> followProvider;

  private final Provider<Like> likeProvider;

  private final Provider<Want> wantProvider;

  private final Provider<Favorite> favoriteProvider;

  private final Provider<DeleteSnap> deleteSnapProvider;

  private final Provider<UpdatePrivateKbn> updatePrivateKbnProvider;

  private final Provider<GetSnapDetail> getSnapDetailProvider;

  private final Provider<ViolateReport> violateReportProvider;

  /**
   * The arguments arrive in the same order as the presenter's constructor parameters. Each one is
   * checked for null only when assertions are enabled.
   */
  public SingleSnapPresenter_Factory(
      MembersInjector<SingleSnapPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<Follow> followProvider,
      Provider<Like> likeProvider,
      Provider<Want> wantProvider,
      Provider<Favorite> favoriteProvider,
      Provider<DeleteSnap> deleteSnapProvider,
      Provider<UpdatePrivateKbn> updatePrivateKbnProvider,
      Provider<GetSnapDetail> getSnapDetailProvider,
      Provider<ViolateReport> violateReportProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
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
    assert getSnapDetailProvider != null;
    this.getSnapDetailProvider = getSnapDetailProvider;
    assert violateReportProvider != null;
    this.violateReportProvider = violateReportProvider;
  }

  @Override
  public SingleSnapPresenter get() {
    // The provider values are passed in constructor parameter order: context, then follow, like,
    // want, favorite, delete, privacy update, detail and report. Reordering them here would hand
    // the wrong interactor to a parameter of the same type, or fail to compile.
    SingleSnapPresenter instance =
        new SingleSnapPresenter(
            contextProvider.get(),
            followProvider.get(),
            likeProvider.get(),
            wantProvider.get(),
            favoriteProvider.get(),
            deleteSnapProvider.get(),
            updatePrivateKbnProvider.get(),
            getSnapDetailProvider.get(),
            violateReportProvider.get());
    // Member injection runs after construction, on the fully built instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that forwards all ten arguments, in order, to the constructor.
   */
  public static Factory<SingleSnapPresenter> create(
      MembersInjector<SingleSnapPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<Follow> followProvider,
      Provider<Like> likeProvider,
      Provider<Want> wantProvider,
      Provider<Favorite> favoriteProvider,
      Provider<DeleteSnap> deleteSnapProvider,
      Provider<UpdatePrivateKbn> updatePrivateKbnProvider,
      Provider<GetSnapDetail> getSnapDetailProvider,
      Provider<ViolateReport> violateReportProvider) {
    return new SingleSnapPresenter_Factory(
        membersInjector,
        contextProvider,
        followProvider,
        likeProvider,
        wantProvider,
        favoriteProvider,
        deleteSnapProvider,
        updatePrivateKbnProvider,
        getSnapDetailProvider,
        violateReportProvider);
  }
}
