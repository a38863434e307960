/*
 * Wires the dependencies for InitializeService, DailyNotificationService and
 * GcmRegistrationService by building a chain of providers once, at construction, and reusing it
 * whenever a service asks to be injected. The Builder collects a ServiceModule, an optional
 * InitializeModule and an ApplicationComponent, and build() hands them to the constructor, which
 * calls initialize() to create every provider. Executor, MainThread and the three repositories are
 * fetched from the ApplicationComponent. InitializeModule factories combine those into
 * interactors, presenter factories wrap the interactors, and each inject method fills a service's
 * fields through its MembersInjector.
 */
package jp.co.dradanor.Snapeee.di.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.di.modules.InitializeModule;
import jp.co.dradanor.Snapeee.di.modules.InitializeModule_ProvideDailyNotificationFactory;
import jp.co.dradanor.Snapeee.di.modules.InitializeModule_ProvideInitializeFactory;
import jp.co.dradanor.Snapeee.di.modules.InitializeModule_ProvideReadAllItemsFactory;
import jp.co.dradanor.Snapeee.di.modules.InitializeModule_ProvideUpdateRegistrationIdFactory;
import jp.co.dradanor.Snapeee.di.modules.ServiceModule;
import jp.co.dradanor.Snapeee.di.modules.ServiceModule_ProvideContextFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.DailyNotification;
import jp.co.dradanor.Snapeee.domain.Interactor.Initialize;
import jp.co.dradanor.Snapeee.domain.Interactor.ReadAllItems;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateRegistrationId;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.presentation.presenter.DailyNotificationPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.DailyNotificationPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.GcmRegistrationPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.GcmRegistrationPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.InitializePresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.InitializePresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.service.DailyNotificationService;
import jp.co.dradanor.Snapeee.presentation.service.DailyNotificationService_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.service.GcmRegistrationService;
import jp.co.dradanor.Snapeee.presentation.service.GcmRegistrationService_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.service.InitializeService;
import jp.co.dradanor.Snapeee.presentation.service.InitializeService_MembersInjector;

public final class DaggerInitializeComponent implements InitializeComponent {
  /**
   * Held through a ScopedProvider, so one Context instance is created per component and shared by
   * every InitializeService injection.
   */
  private Provider<Context> provideContextProvider;
  private Provider<InitializePresenter> initializePresenterProvider;
  private MembersInjector<InitializeService> initializeServiceMembersInjector;
  private Provider<DailyNotificationPresenter> dailyNotificationPresenterProvider;
  private MembersInjector<DailyNotificationService> dailyNotificationServiceMembersInjector;
  private Provider<GcmRegistrationPresenter> gcmRegistrationPresenterProvider;
  private MembersInjector<GcmRegistrationService> gcmRegistrationServiceMembersInjector;
  private Provider<ReadAllItems> provideReadAllItemsProvider;
  private Provider<Initialize> provideInitializeProvider;
  private Provider<UpdateRegistrationId> provideUpdateRegistrationIdProvider;
  private Provider<DailyNotification> provideDailyNotificationProvider;
  /**
   * Neither this provider nor the four below it cache anything: each get() asks the
   * ApplicationComponent again and returns whatever it supplies at that moment.
   */
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<ItemRepository> itemRepositoryProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Reached only through Builder.build(), which has already rejected a missing ServiceModule or
   * ApplicationComponent; the assert is checked only when assertions are enabled.
   */
  private DaggerInitializeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create() call receives the current value of the provider fields
   * passed to it, so a provider must be assigned before any line that passes it on, or a null
   * would be captured instead.
   */
  private void initialize(final Builder builder) {

    // ScopedProvider calls the ServiceModule factory on the first get() only and returns that same
    // Context on later calls.
    this.provideContextProvider = ScopedProvider.create(ServiceModule_ProvideContextFactory.create(builder.serviceModule));

    this.executorProvider =
        new Factory<Executor>() {
          // Copies the builder's ApplicationComponent when this factory is created, so replacing
          // it on the builder after build() does not affect this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Executor get() {
            Executor provided = applicationComponent.executor();
            // A null from the ApplicationComponent fails at the point of use with a
            // NullPointerException instead of being injected into a presenter or interactor.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.mainThreadProvider =
        new Factory<MainThread>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MainThread get() {
            MainThread provided = applicationComponent.mainThread();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.itemRepositoryProvider =
        new Factory<ItemRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ItemRepository get() {
            ItemRepository provided = applicationComponent.itemRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ReadAllItems is assembled from the module with the executor, main thread and item repository
    // providers; it is not scoped, so each request goes back through the module factory.
    this.provideReadAllItemsProvider = InitializeModule_ProvideReadAllItemsFactory.create(builder.initializeModule, executorProvider, mainThreadProvider, itemRepositoryProvider);

    this.authRepositoryProvider =
        new Factory<AuthRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public AuthRepository get() {
            AuthRepository provided = applicationComponent.authRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The same authRepositoryProvider instance also feeds UpdateRegistrationId further down, so
    // both interactors read the repository the ApplicationComponent hands out.
    this.provideInitializeProvider = InitializeModule_ProvideInitializeFactory.create(builder.initializeModule, executorProvider, mainThreadProvider, authRepositoryProvider);

    // InitializePresenter is the only presenter that needs the scoped Context; the other two
    // presenters take just their single interactor.
    this.initializePresenterProvider = InitializePresenter_Factory.create(provideContextProvider, provideReadAllItemsProvider, provideInitializeProvider);

    // MembersInjectors.noOp() stands in for the supertype's injector, so only the presenter field
    // declared on InitializeService is set.
    this.initializeServiceMembersInjector = InitializeService_MembersInjector.create(MembersInjectors.noOp(), initializePresenterProvider);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserRepository get() {
            UserRepository provided = applicationComponent.userRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideDailyNotificationProvider = InitializeModule_ProvideDailyNotificationFactory.create(builder.initializeModule, executorProvider, mainThreadProvider, userRepositoryProvider);

    // DailyNotificationPresenter depends only on the DailyNotification interactor, which is built
    // from the user repository.
    this.dailyNotificationPresenterProvider = DailyNotificationPresenter_Factory.create(provideDailyNotificationProvider);

    this.dailyNotificationServiceMembersInjector = DailyNotificationService_MembersInjector.create(MembersInjectors.noOp(), dailyNotificationPresenterProvider);

    this.provideUpdateRegistrationIdProvider = InitializeModule_ProvideUpdateRegistrationIdFactory.create(builder.initializeModule, executorProvider, mainThreadProvider, authRepositoryProvider);

    // GcmRegistrationPresenter receives the UpdateRegistrationId interactor, which uses the auth
    // repository together with the shared executor and main thread.
    this.gcmRegistrationPresenterProvider = GcmRegistrationPresenter_Factory.create(provideUpdateRegistrationIdProvider);

    this.gcmRegistrationServiceMembersInjector = GcmRegistrationService_MembersInjector.create(MembersInjectors.noOp(), gcmRegistrationPresenterProvider);
  }

  @Override
  public void inject(InitializeService service) {
    // Pulls a presenter from initializePresenterProvider and sets it on the given service;
    // repeated calls on the same service set a freshly provided presenter each time.
    initializeServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(DailyNotificationService service) {
    dailyNotificationServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(GcmRegistrationService service) {
    gcmRegistrationServiceMembersInjector.injectMembers(service);
  }

  /**
   * Collects the three inputs; setters can be called in any order and a later call replaces an
   * earlier value.
   */
  public static final class Builder {
    private ServiceModule serviceModule;
    private InitializeModule initializeModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * ServiceModule and ApplicationComponent are required and missing either throws
     * IllegalStateException; InitializeModule alone falls back to a default instance.
     */
    public InitializeComponent build() {
      if (serviceModule == null) {
        throw new IllegalStateException("serviceModule must be set");
      }
      if (initializeModule == null) {
        // The default is stored on the builder itself, so a second build() call reuses this same
        // InitializeModule.
        this.initializeModule = new InitializeModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerInitializeComponent(this);
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      // Null is rejected here with NullPointerException, so an unset field in build() can only
      // mean the setter was never called.
      if (serviceModule == null) {
        throw new NullPointerException("serviceModule");
      }
      this.serviceModule = serviceModule;
      return this;
    }

    public Builder initializeModule(InitializeModule initializeModule) {
      if (initializeModule == null) {
        throw new NullPointerException("initializeModule");
      }
      this.initializeModule = initializeModule;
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
