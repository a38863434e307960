/*
 * Wires WebActivity to its WebPresenter and to the Navigator that its base activity takes. Builder
 * collects an ActivityModule, a LogModule and the ApplicationComponent; build() checks them, and
 * the private constructor runs initialize() once. There, ApplicationComponent-backed factories for
 * the executor, MainThread and log repository feed the LinkLog factory. LinkLog feeds the
 * presenter factory, and the presenter feeds the activity's members injector, which inject() runs.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.di.modules.ActivityModule;
import jp.co.dradanor.Snapeee.di.modules.LogModule;
import jp.co.dradanor.Snapeee.di.modules.LogModule_ProvideLinkLogFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.LinkLog;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.WebPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.WebPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.activities.WebActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.WebActivity_MembersInjector;

/**
 * Activity-scoped graph for WebActivity. WebPresenter needs no Context, so nothing from
 * ActivityModule is bound; everything else is asked from ApplicationComponent on each get().
 */
public final class DaggerWebComponent implements WebComponent {
  /**
   * Set once by initialize(); later providers hold the earlier ones, so each must be assigned
   * before it is passed on.
   */
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<LogRepository> logRepositoryProvider;
  private Provider<LinkLog> provideLinkLogProvider;
  private Provider<WebPresenter> webPresenterProvider;
  private MembersInjector<WebActivity> webActivityMembersInjector;

  private DaggerWebComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every anonymous factory keeps its own copy of builder.applicationComponent, taken when the
   * factory is created. A null from the matching ApplicationComponent method becomes a
   * NullPointerException at get().
   */
  private void initialize(final Builder builder) {
    this.navigatorProvider = new Factory<Navigator>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Navigator get() {
        Navigator provided = applicationComponent.navigator();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // There is no superclass injection (noOp); the Navigator comes from navigatorProvider, and
    // this injector is passed into the WebActivity injector below.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), navigatorProvider);
    this.executorProvider = new Factory<Executor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Executor get() {
        Executor provided = applicationComponent.executor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.mainThreadProvider = new Factory<MainThread>() {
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
    this.logRepositoryProvider = new Factory<LogRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public LogRepository get() {
        LogRepository provided = applicationComponent.logRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // LinkLog is built from the executor, MainThread and log repository providers, each of which
    // asks ApplicationComponent again on every get().
    this.provideLinkLogProvider = LogModule_ProvideLinkLogFactory.create(builder.logModule, executorProvider, mainThreadProvider, logRepositoryProvider);
    // The presenter's only dependency is LinkLog; noOp leaves no members to inject after
    // construction.
    this.webPresenterProvider = WebPresenter_Factory.create(MembersInjectors.<WebPresenter>noOp(), provideLinkLogProvider);
    this.webActivityMembersInjector = WebActivity_MembersInjector.create(baseActivityMembersInjector, webPresenterProvider);
  }

  @Override
  public void inject(WebActivity webActivity) {
    // Runs the injector built from the BaseActivity injector and the presenter provider; no new
    // wiring is made on each call.
    webActivityMembersInjector.injectMembers(webActivity);
  }

  /**
   * Setters reject null immediately and return this for chaining; the private constructor means a
   * Builder can only come from builder().
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private LogModule logModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * activityModule and applicationComponent are required, and each throws IllegalStateException
     * when unset, with activityModule checked first. A missing LogModule is replaced with a new
     * default one.
     */
    public WebComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (logModule == null) {
        this.logModule = new LogModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerWebComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder logModule(LogModule logModule) {
      if (logModule == null) {
        throw new NullPointerException("logModule");
      }
      this.logModule = logModule;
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
