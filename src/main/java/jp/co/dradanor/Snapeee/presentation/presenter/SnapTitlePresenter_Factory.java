/*
 * Builds SnapTitlePresenter instances for Dagger. Each get call takes a context and a
 * GetSnapPostHashtag from their providers, calls the @Inject constructor, and runs the members
 * injector on the new object before returning it. create is a static shortcut to the constructor
 * with the same three dependencies.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetSnapPostHashtag;

public final class SnapTitlePresenter_Factory implements Factory<SnapTitlePresenter> {
  private final MembersInjector<SnapTitlePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetSnapPostHashtag> getSnapPostHashtagProvider;

  public SnapTitlePresenter_Factory(
      MembersInjector<SnapTitlePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetSnapPostHashtag> getSnapPostHashtagProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null is stored and
    // fails later, when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getSnapPostHashtagProvider != null;
    this.getSnapPostHashtagProvider = getSnapPostHashtagProvider;
  }

  @Override
  public SnapTitlePresenter get() {  
    // The providers are asked again on every get, so whether two presenters share a context or use
    // case depends on how those providers are scoped.
    SnapTitlePresenter instance =
        new SnapTitlePresenter(contextProvider.get(), getSnapPostHashtagProvider.get());
    // Runs after construction, so field or method injection works on an object whose constructor
    // has already finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SnapTitlePresenter> create(
      MembersInjector<SnapTitlePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetSnapPostHashtag> getSnapPostHashtagProvider) {  
    return new SnapTitlePresenter_Factory(membersInjector, contextProvider, getSnapPostHashtagProvider);
  }
}
