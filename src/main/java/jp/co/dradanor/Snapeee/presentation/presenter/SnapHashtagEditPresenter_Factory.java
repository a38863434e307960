/*
 * Dagger factory for SnapHashtagEditPresenter. Each get call pulls a context and the two hashtag
 * interactors from their providers, passes them to the constructor, and then runs members
 * injection on the new object before returning it. create is the static way to build the factory
 * from the four collaborators.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteHashtag;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateHashtag;

public final class SnapHashtagEditPresenter_Factory implements Factory<SnapHashtagEditPresenter> {
  private final MembersInjector<SnapHashtagEditPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UpdateHashtag> updateHashtagProvider;
  private final Provider<DeleteHashtag> deleteHashtagProvider;

  public SnapHashtagEditPresenter_Factory(MembersInjector<SnapHashtagEditPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<UpdateHashtag> updateHashtagProvider,
      Provider<DeleteHashtag> deleteHashtagProvider) {  
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert updateHashtagProvider != null;
    this.updateHashtagProvider = updateHashtagProvider;  
    assert deleteHashtagProvider != null;
    this.deleteHashtagProvider = deleteHashtagProvider;
  }

  @Override
  public SnapHashtagEditPresenter get() {  
    // The providers are queried on every get, so whether instances are shared depends on each
    // provider's scope, not on this factory.
    SnapHashtagEditPresenter instance =
        new SnapHashtagEditPresenter(contextProvider.get(), updateHashtagProvider.get(), deleteHashtagProvider.get());
    // Field and method injection runs after the constructor, so injected members are not yet set
    // while the constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SnapHashtagEditPresenter> create(
      MembersInjector<SnapHashtagEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UpdateHashtag> updateHashtagProvider,
      Provider<DeleteHashtag> deleteHashtagProvider) {
    // Static entry point that only wraps the constructor; it adds no caching.
    return new SnapHashtagEditPresenter_Factory(
        membersInjector, contextProvider, updateHashtagProvider, deleteHashtagProvider);
  }
}
