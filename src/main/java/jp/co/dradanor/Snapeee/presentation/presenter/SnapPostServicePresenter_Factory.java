/*
 * Dagger Factory for SnapPostServicePresenter. Each get() reads one value from each of the five
 * providers and passes them to the constructor in the order context, SnapPost, SaveToStrage,
 * BusinessPost, ArrangeLog. It then runs the members injector on the new object before returning
 * it. Every call builds a new presenter, and the factory keeps no instance of its own.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.ArrangeLog;
import jp.co.dradanor.Snapeee.domain.Interactor.BusinessPost;
import jp.co.dradanor.Snapeee.domain.Interactor.SaveToStrage;
import jp.co.dradanor.Snapeee.domain.Interactor.SnapPost;

public final class SnapPostServicePresenter_Factory implements Factory<SnapPostServicePresenter> {
  private final MembersInjector<SnapPostServicePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SnapPost> snapPostProvider;

  private final Provider<SaveToStrage> saveToStrageProvider;

  private final Provider<BusinessPost> businessPostProvider;

  private final Provider<ArrangeLog> arrangeLogProvider;

  public SnapPostServicePresenter_Factory(
      MembersInjector<SnapPostServicePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SnapPost> snapPostProvider,
      Provider<SaveToStrage> saveToStrageProvider,
      Provider<BusinessPost> businessPostProvider,
      Provider<ArrangeLog> arrangeLogProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // is stored and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert snapPostProvider != null;
    this.snapPostProvider = snapPostProvider;
    assert saveToStrageProvider != null;
    this.saveToStrageProvider = saveToStrageProvider;
    assert businessPostProvider != null;
    this.businessPostProvider = businessPostProvider;
    assert arrangeLogProvider != null;
    this.arrangeLogProvider = arrangeLogProvider;
  }

  @Override
  public SnapPostServicePresenter get() {
    SnapPostServicePresenter instance =
        new SnapPostServicePresenter(
            contextProvider.get(),
            snapPostProvider.get(),
            saveToStrageProvider.get(),
            businessPostProvider.get(),
            arrangeLogProvider.get());
    // Members injection runs after construction, so any injected fields or methods of the
    // presenter are set only once the constructor has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the same six arguments in a new factory.
   */
  public static Factory<SnapPostServicePresenter> create(
      MembersInjector<SnapPostServicePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SnapPost> snapPostProvider,
      Provider<SaveToStrage> saveToStrageProvider,
      Provider<BusinessPost> businessPostProvider,
      Provider<ArrangeLog> arrangeLogProvider) {
    return new SnapPostServicePresenter_Factory(
        membersInjector,
        contextProvider,
        snapPostProvider,
        saveToStrageProvider,
        businessPostProvider,
        arrangeLogProvider);
  }
}
