/*
 * Implements ApplicationComponent by wiring AppModule's provider methods into a fixed graph of
 * cached providers. The constructor runs initialize once, which creates every provider in
 * dependency order, and each getter then just asks its provider for the instance. Every binding is
 * wrapped in ScopedProvider. The first get builds the object, and later calls return that same
 * instance for the life of this component, whether they come from any getter here or from fragment
 * components reading through this one. Create it through Builder, which requires an AppModule.
 */
package jp.co.dradanor.Snapeee.di.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.di.modules.AppModule;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideApplicationContextFactory;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideAuthRepositoryFactory;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideCacheRepositoryFactory;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideCategoryRepositoryFactory;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideExecutorFactory;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideItemRepositoryFactory;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideLogRepositoryFactory;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideMainThreadFactory;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideNavigatorFactory;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideNewsRepositoryFactory;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideSnapRepositoryFactory;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideTimelineRepositoryFactory;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideUIThreadFactory;
import jp.co.dradanor.Snapeee.di.modules.AppModule_ProvideUserRepositoryFactory;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.MainThreadImpl;
import jp.co.dradanor.Snapeee.domain.executor.MainThreadImpl_Factory;
import jp.co.dradanor.Snapeee.domain.executor.ThreadExecutor;
import jp.co.dradanor.Snapeee.domain.executor.ThreadExecutor_Factory;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThreadImp;
import jp.co.dradanor.Snapeee.domain.executor.UIThreadImp_Factory;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;
import jp.co.dradanor.Snapeee.domain.repository.NewsRepository;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.domain.repository.TimelineRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity_MembersInjector;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Fields hold providers, not objects; they are set once in initialize and not reassigned
   * afterwards.
   */
  private Provider<Navigator> provideNavigatorProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<Context> provideApplicationContextProvider;
  /**
   * threadExecutorProvider, mainThreadImplProvider and uIThreadImpProvider build the concrete
   * classes that AppModule receives to produce the Executor, MainThread and UIThread bindings; no
   * getter exposes them directly.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<Executor> provideExecutorProvider;
  private Provider<MainThreadImpl> mainThreadImplProvider;
  private Provider<MainThread> provideMainThreadProvider;
  private Provider<UIThreadImp> uIThreadImpProvider;
  private Provider<UIThread> provideUIThreadProvider;
  private Provider<AuthRepository> provideAuthRepositoryProvider;
  private Provider<NewsRepository> provideNewsRepositoryProvider;
  private Provider<CategoryRepository> provideCategoryRepositoryProvider;
  private Provider<SnapRepository> provideSnapRepositoryProvider;
  private Provider<UserRepository> provideUserRepositoryProvider;
  private Provider<CacheRepository> provideCacheRepositoryProvider;
  private Provider<ItemRepository> provideItemRepositoryProvider;
  private Provider<TimelineRepository> provideTimelineRepositoryProvider;
  private Provider<LogRepository> provideLogRepositoryProvider;

  private DaggerApplicationComponent(Builder builder) {
    // Assertions run only when enabled; build already guarantees a non-null builder holding an
    // AppModule.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must be assigned before it is passed to a later factory. A
   * factory keeps the reference it got at create time, so a field that is still null would be
   * captured as null.
   */
  private void initialize(final Builder builder) {

      this.provideNavigatorProvider = ScopedProvider.create(AppModule_ProvideNavigatorFactory.create(builder.appModule));
      // MembersInjectors.noOp() is the supertype step, so BaseActivity injection sets only the
      // Navigator, taken from the cached provider above.
      this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), provideNavigatorProvider);

      this.provideApplicationContextProvider = ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

      // ThreadExecutor is cached on its own and then handed to AppModule; because both layers are
      // scoped, executor() keeps returning the object AppModule built from that first
      // ThreadExecutor.
      this.threadExecutorProvider = ScopedProvider.create(ThreadExecutor_Factory.create());

      this.provideExecutorProvider = ScopedProvider.create(AppModule_ProvideExecutorFactory.create(builder.appModule, threadExecutorProvider));

      this.mainThreadImplProvider = ScopedProvider.create(MainThreadImpl_Factory.create());

      this.provideMainThreadProvider = ScopedProvider.create(AppModule_ProvideMainThreadFactory.create(builder.appModule, mainThreadImplProvider));

      this.uIThreadImpProvider = ScopedProvider.create(UIThreadImp_Factory.create());

      this.provideUIThreadProvider = ScopedProvider.create(AppModule_ProvideUIThreadFactory.create(builder.appModule, uIThreadImpProvider));

      // All nine repository factories receive the same cached application Context provider; a
      // repository is built on its first getter call, not during initialize.
      this.provideAuthRepositoryProvider = ScopedProvider.create(AppModule_ProvideAuthRepositoryFactory.create(builder.appModule, provideApplicationContextProvider));

      this.provideNewsRepositoryProvider = ScopedProvider.create(AppModule_ProvideNewsRepositoryFactory.create(builder.appModule, provideApplicationContextProvider));

      this.provideCategoryRepositoryProvider = ScopedProvider.create(AppModule_ProvideCategoryRepositoryFactory.create(builder.appModule, provideApplicationContextProvider));

      this.provideSnapRepositoryProvider = ScopedProvider.create(AppModule_ProvideSnapRepositoryFactory.create(builder.appModule, provideApplicationContextProvider));

      this.provideUserRepositoryProvider = ScopedProvider.create(AppModule_ProvideUserRepositoryFactory.create(builder.appModule, provideApplicationContextProvider));

      this.provideCacheRepositoryProvider = ScopedProvider.create(AppModule_ProvideCacheRepositoryFactory.create(builder.appModule, provideApplicationContextProvider));

      this.provideItemRepositoryProvider = ScopedProvider.create(AppModule_ProvideItemRepositoryFactory.create(builder.appModule, provideApplicationContextProvider));

      this.provideTimelineRepositoryProvider = ScopedProvider.create(AppModule_ProvideTimelineRepositoryFactory.create(builder.appModule, provideApplicationContextProvider));

      this.provideLogRepositoryProvider = ScopedProvider.create(AppModule_ProvideLogRepositoryFactory.create(builder.appModule, provideApplicationContextProvider));

  }

  @Override
  public void inject(BaseActivity activity) {
    // Every injected activity receives the one cached Navigator instance.
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public Context context() {
    // Returns the cached Context; fragment components reach it through this getter.
    return provideApplicationContextProvider.get();
  }

  @Override
  public Navigator navigator() {
    return provideNavigatorProvider.get();
  }

  @Override
  public Executor executor() {
    return provideExecutorProvider.get();
  }

  @Override
  public MainThread mainThread() {
    return provideMainThreadProvider.get();
  }

  @Override
  public UIThread uiThread() {
    return provideUIThreadProvider.get();
  }

  @Override
  public AuthRepository authRepository() {
    // Each repository getter follows the same pattern: the first call builds the repository via
    // AppModule, and later calls return the cached instance.
    return provideAuthRepositoryProvider.get();
  }

  @Override
  public NewsRepository newsRepository() {
    return provideNewsRepositoryProvider.get();
  }

  @Override
  public CategoryRepository categoryRepository() {
    return provideCategoryRepositoryProvider.get();
  }

  @Override
  public SnapRepository snapRepository() {
    return provideSnapRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public CacheRepository cacheRepository() {
    return provideCacheRepositoryProvider.get();
  }

  @Override
  public ItemRepository itemRepository() {
    return provideItemRepositoryProvider.get();
  }

  @Override
  public TimelineRepository timelineRepository() {
    return provideTimelineRepositoryProvider.get();
  }

  @Override
  public LogRepository logRepository() {
    return provideLogRepositoryProvider.get();
  }

  /**
   * The constructor is private, so Builder is the only way to create the component.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public ApplicationComponent build() {
      // AppModule has no default, unlike AuthModule in DaggerAuthComponent, so build fails fast
      // with IllegalStateException when appModule was never called.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected at once, so build can never see an explicitly set null module.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
