/*
 * Wires the SnapPostService: initialize builds the providers once, and inject hands the service to
 * a members injector that supplies a SnapPostServicePresenter. The presenter gets a Context from
 * the ServiceModule, cached once per component, and four interactors from SnapModule. Three of
 * these take only the SnapRepository, while ArrangeLog also takes the executor and MainThread
 * along with the LogRepository. Repositories, the executor and MainThread are fetched from the
 * ApplicationComponent on each provider get, and instances come from builder() with serviceModule
 * and applicationComponent supplied.
 */
package jp.co.dradanor.Snapeee.di.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.di.modules.ServiceModule;
import jp.co.dradanor.Snapeee.di.modules.ServiceModule_ProvideContextFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideArrangeLogFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideBusinessPostFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideSaveToStrageFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideSnapPostFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.ArrangeLog;
import jp.co.dradanor.Snapeee.domain.Interactor.BusinessPost;
import jp.co.dradanor.Snapeee.domain.Interactor.SaveToStrage;
import jp.co.dradanor.Snapeee.domain.Interactor.SnapPost;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapPostServicePresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapPostServicePresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.service.SnapPostService;
import jp.co.dradanor.Snapeee.presentation.service.SnapPostService_MembersInjector;

/**
 * Each field is filled once by initialize during construction and not changed afterwards.
 */
public final class DaggerSnapPostComponent implements SnapPostComponent {
  private Provider<Context> provideContextProvider;
  private Provider<SnapRepository> snapRepositoryProvider;
  private Provider<SnapPost> provideSnapPostProvider;
  private Provider<SaveToStrage> provideSaveToStrageProvider;
  private Provider<BusinessPost> provideBusinessPostProvider;
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<LogRepository> logRepositoryProvider;
  private Provider<ArrangeLog> provideArrangeLogProvider;
  private Provider<SnapPostServicePresenter> snapPostServicePresenterProvider;
  private MembersInjector<SnapPostService> snapPostServiceMembersInjector;

  /**
   * Reached only through Builder.build after its checks; the assert only runs when assertions are
   * enabled.
   */
  private DaggerSnapPostComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: snapRepositoryProvider must exist before the three SnapModule factories that
   * take it, the executor, MainThread and log providers before ArrangeLog, and the presenter
   * provider before the service injector, since each create keeps the references it receives.
   */
  private void initialize(final Builder builder) {  
    // Scoped: the first get asks serviceModule for the Context and every later get returns that
    // same object.
    this.provideContextProvider = ScopedProvider.create(ServiceModule_ProvideContextFactory.create(builder.serviceModule));
     
    // Calls the parent component on every get; a null result is turned into a NullPointerException
    // instead of being injected.
    this.snapRepositoryProvider = new Factory<SnapRepository>(){
  private final ApplicationComponent applicationComponent = builder.applicationComponent;
  @Override public SnapRepository get() {  
    SnapRepository provided = applicationComponent.snapRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
     
    // SnapPost, SaveToStrage and BusinessPost share this snapModule and the one
    // snapRepositoryProvider, which queries the parent component anew on each get.
    this.provideSnapPostProvider = SnapModule_ProvideSnapPostFactory.create(builder.snapModule, snapRepositoryProvider);
     
    this.provideSaveToStrageProvider = SnapModule_ProvideSaveToStrageFactory.create(builder.snapModule, snapRepositoryProvider);
     
    this.provideBusinessPostProvider = SnapModule_ProvideBusinessPostFactory.create(builder.snapModule, snapRepositoryProvider);
     
    this.executorProvider = new Factory<Executor>(){
  private final ApplicationComponent applicationComponent = builder.applicationComponent;
  @Override public Executor get() {  
    Executor provided = applicationComponent.executor();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
     
    this.mainThreadProvider = new Factory<MainThread>(){
  private final ApplicationComponent applicationComponent = builder.applicationComponent;
  @Override public MainThread get() {  
    MainThread provided = applicationComponent.mainThread();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
     
    this.logRepositoryProvider = new Factory<LogRepository>(){
  private final ApplicationComponent applicationComponent = builder.applicationComponent;
  @Override public LogRepository get() {  
    LogRepository provided = applicationComponent.logRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
     
    // Of the four interactors, only ArrangeLog needs the executor, MainThread and the
    // LogRepository.
    this.provideArrangeLogProvider = SnapModule_ProvideArrangeLogFactory.create(builder.snapModule, executorProvider, mainThreadProvider, logRepositoryProvider);
     
    // Arguments follow the presenter factory's parameter order: Context, SnapPost, SaveToStrage,
    // BusinessPost, ArrangeLog. The presenter is not scoped here, so this component caches no
    // presenter instance.
    this.snapPostServicePresenterProvider = SnapPostServicePresenter_Factory.create(MembersInjectors.<SnapPostServicePresenter>noOp(), provideContextProvider, provideSnapPostProvider, provideSaveToStrageProvider, provideBusinessPostProvider, provideArrangeLogProvider);
     
    // The service has no injected supertype members, so the parent injector is a no-op and only
    // the presenter is supplied.
    this.snapPostServiceMembersInjector = SnapPostService_MembersInjector.create(MembersInjectors.noOp(), snapPostServicePresenterProvider);
  }

  /**
   * Forwards to the injector prepared in initialize, so this call does no wiring work of its own.
   */
  @Override
  public void inject(SnapPostService service) {  
    snapPostServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ServiceModule serviceModule;
    private SnapModule snapModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * serviceModule and applicationComponent are required and checked in that order; a missing
     * snapModule is replaced by a new SnapModule that is kept in the builder, so later builds
     * reuse it.
     */
    public SnapPostComponent build() {  
      if (serviceModule == null) {
        throw new IllegalStateException("serviceModule must be set");
      }
      if (snapModule == null) {
        this.snapModule = new SnapModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSnapPostComponent(this);
    }
  
    /**
     * Rejects null immediately with a NullPointerException naming the argument, and returns this
     * so calls can be chained.
     */
    public Builder serviceModule(ServiceModule serviceModule) {  
      if (serviceModule == null) {
        throw new NullPointerException("serviceModule");
      }
      this.serviceModule = serviceModule;
      return this;
    }
  
    public Builder snapModule(SnapModule snapModule) {  
      if (snapModule == null) {
        throw new NullPointerException("snapModule");
      }
      this.snapModule = snapModule;
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
