/*
 * Builds TopPresenter objects for Dagger. It keeps a provider for the context and for each of the
 * five use cases the presenter takes: GetTop, Follow, Favorite, Want and Like. get asks every
 * provider for a value, calls the @Inject constructor, and then applies the members injector. The
 * static create method forwards its arguments to the constructor unchanged and is the usual way to
 * obtain this factory.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTop;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;

/**
 * Its fields, constructor, get and create have to follow the TopPresenter constructor's parameter
 * order; here Favorite comes before Want and Like, unlike in the timeline factory.
 */
public final class TopPresenter_Factory implements Factory<TopPresenter> {
  /**
   * Performs injection of fields and methods on each instance after it is constructed.
   */
  private final MembersInjector<TopPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetTop> getTopProvider;
  private final Provider<Follow> followProvider;
  private final Provider<Favorite> favoriteProvider;
  private final Provider<Want> wantProvider;
  private final Provider<Like> likeProvider;

  public TopPresenter_Factory(
      MembersInjector<TopPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetTop> getTopProvider,
      Provider<Follow> followProvider,
      Provider<Favorite> favoriteProvider,
      Provider<Want> wantProvider,
      Provider<Like> likeProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a missing provider is
    // stored and fails when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getTopProvider != null;
    this.getTopProvider = getTopProvider;
    assert followProvider != null;
    this.followProvider = followProvider;
    assert favoriteProvider != null;
    this.favoriteProvider = favoriteProvider;
    assert wantProvider != null;
    this.wantProvider = wantProvider;
    assert likeProvider != null;
    this.likeProvider = likeProvider;
  }

  @Override
  public TopPresenter get() {  
    // Every get asks all six providers again and builds a new presenter; whether the use cases are
    // shared between presenters depends on each provider's scope.
    TopPresenter instance =
        new TopPresenter(
            contextProvider.get(),
            getTopProvider.get(),
            followProvider.get(),
            favoriteProvider.get(),
            wantProvider.get(),
            likeProvider.get());
    // Runs after the constructor returns, so any injected members see a presenter whose final
    // fields are already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut with the same six dependencies as the constructor, in the same order; it adds
   * no logic.
   */
  public static Factory<TopPresenter> create(
      MembersInjector<TopPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetTop> getTopProvider,
      Provider<Follow> followProvider,
      Provider<Favorite> favoriteProvider,
      Provider<Want> wantProvider,
      Provider<Like> likeProvider) {  
    return new TopPresenter_Factory(membersInjector, contextProvider, getTopProvider, followProvider, favoriteProvider, wantProvider, likeProvider);
  }
}
