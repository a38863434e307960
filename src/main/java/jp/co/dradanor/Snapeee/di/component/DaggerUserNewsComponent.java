/*
 * Wires UserNewsFragment to its presenter and to the Navigator that its base class takes. Builder
 * collects four modules and an ApplicationComponent, and build() checks them. The private
 * constructor then runs initialize() once to chain the providers. ApplicationComponent-backed
 * factories feed the module factories for GetUserNews, Follow and PostCampaignLog, those feed the
 * presenter factory, and the presenter factory feeds the fragment's members injector. After
 * construction inject() is the only entry point, and it only reads fields that initialize()
 * already set, so the wiring stays fixed for the life of the component.
 */
package jp.co.dradanor.Snapeee.di.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule_ProvideContextFactory;
import jp.co.dradanor.Snapeee.di.modules.LogModule;
import jp.co.dradanor.Snapeee.di.modules.LogModule_ProvidePostCampaignLogFactory;
import jp.co.dradanor.Snapeee.di.modules.NewsModule;
import jp.co.dradanor.Snapeee.di.modules.NewsModule_ProvideGetUserNewsFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideFollowFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserNews;
import jp.co.dradanor.Snapeee.domain.Interactor.PostCampaignLog;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;
import jp.co.dradanor.Snapeee.domain.repository.NewsRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.UserNewsPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.UserNewsPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserNewsFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserNewsFragment_MembersInjector;

/**
 * Fragment-scoped graph for UserNewsFragment. Only the Context is cached here; the executor,
 * threads and repositories are asked from ApplicationComponent on each get().
 */
public final class DaggerUserNewsComponent implements UserNewsComponent {
  /**
   * Each provider field is set once in initialize() and then read by later providers, so the order
   * of the assignments there matters.
   */
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<Context> provideContextProvider;
  private Provider<Executor> executorProvider;
  private Provider<UIThread> uiThreadProvider;
  private Provider<NewsRepository> newsRepositoryProvider;
  private Provider<GetUserNews> provideGetUserNewsProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<Follow> provideFollowProvider;
  private Provider<LogRepository> logRepositoryProvider;
  private Provider<PostCampaignLog> providePostCampaignLogProvider;
  private Provider<UserNewsPresenter> userNewsPresenterProvider;
  private MembersInjector<UserNewsFragment> userNewsFragmentMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already checked the required parts; the
   * assert runs only when Java assertions are enabled.
   */
  private DaggerUserNewsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() call receives whatever value the passed fields hold at that moment, so a
   * provider must be assigned before any step that hands it on. For example, assigning
   * executorProvider after the GetUserNews factory is created would pass null into that factory.
   */
  private void initialize(final Builder builder) {
    // The anonymous factory copies builder.applicationComponent into its own field when it is
    // created, so later changes to the builder do not reach it. A null from navigator() becomes a
    // NullPointerException at get() instead of being injected.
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
    // The base-fragment injector has no superclass step (noOp) and takes its Navigator from
    // navigatorProvider; it is passed below into the UserNewsFragment injector.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), navigatorProvider);
    // ScopedProvider calls the FragmentModule factory on the first get() and returns that same
    // Context afterwards, so every presenter built by this component shares one Context instance.
    this.provideContextProvider = ScopedProvider.create(FragmentModule_ProvideContextFactory.create(builder.fragmentModule));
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
    this.uiThreadProvider = new Factory<UIThread>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UIThread get() {
        UIThread provided = applicationComponent.uiThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.newsRepositoryProvider = new Factory<NewsRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public NewsRepository get() {
        NewsRepository provided = applicationComponent.newsRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // GetUserNews is built from the executor, the UIThread and the news repository providers; it
    // takes the UIThread provider, not MainThread, as PostCampaignLog does below.
    this.provideGetUserNewsProvider = NewsModule_ProvideGetUserNewsFactory.create(builder.newsModule, executorProvider, uiThreadProvider, newsRepositoryProvider);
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
    this.userRepositoryProvider = new Factory<UserRepository>() {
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
    // Follow takes the MainThread provider instead of UIThread, so it is wired to a different
    // thread type than the other two interactors.
    this.provideFollowProvider = UserModule_ProvideFollowFactory.create(builder.userModule, executorProvider, mainThreadProvider, userRepositoryProvider);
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
    // PostCampaignLog shares the executor and UIThread providers with GetUserNews but takes its
    // repository from logRepository().
    this.providePostCampaignLogProvider = LogModule_ProvidePostCampaignLogFactory.create(builder.logModule, executorProvider, uiThreadProvider, logRepositoryProvider);
    // The presenter factory receives the cached fragment Context and the three interactor
    // providers; noOp means no members are injected into the presenter after construction.
    this.userNewsPresenterProvider = UserNewsPresenter_Factory.create(MembersInjectors.<UserNewsPresenter>noOp(), provideContextProvider, provideGetUserNewsProvider, provideFollowProvider, providePostCampaignLogProvider);
    // Built from the BaseFragment injector and the presenter provider, which are the two sources
    // of what a UserNewsFragment receives.
    this.userNewsFragmentMembersInjector = UserNewsFragment_MembersInjector.create(baseFragmentMembersInjector, userNewsPresenterProvider);
  }

  @Override
  public void inject(UserNewsFragment userNewsFragment) {
    // No provider is created on this call, so calling inject again reuses the same wiring and the
    // same cached Context.
    userNewsFragmentMembersInjector.injectMembers(userNewsFragment);
  }

  /**
   * Setters return this for chaining and reject null at once with a NullPointerException that
   * names the argument, so a part that is still null was never set.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private NewsModule newsModule;
    private UserModule userModule;
    private LogModule logModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * fragmentModule is checked first, so when both required parts are missing the message names
     * fragmentModule. The news, user and log modules fall back to new default instances, but
     * applicationComponent must still be set.
     */
    public UserNewsComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (newsModule == null) {
        this.newsModule = new NewsModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (logModule == null) {
        this.logModule = new LogModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerUserNewsComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder newsModule(NewsModule newsModule) {
      if (newsModule == null) {
        throw new NullPointerException("newsModule");
      }
      this.newsModule = newsModule;
      return this;
    }

    public Builder userModule(UserModule userModule) {
      if (userModule == null) {
        throw new NullPointerException("userModule");
      }
      this.userModule = userModule;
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
