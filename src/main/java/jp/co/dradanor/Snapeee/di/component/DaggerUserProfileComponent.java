/*
 * Builds the object graph for a UserProfileFragment and injects it into the fragment. The Builder
 * collects the modules and the ApplicationComponent, and initialize turns them into a chain of
 * Providers. Shared objects come from ApplicationComponent on every get: the executor, the thread
 * handles, the repositories and the navigator. Those providers feed the UserModule and SnapModule
 * interactor factories, and the interactors in turn feed the presenter factory. The Context is
 * wrapped in a ScopedProvider, so one instance of this class hands out a single cached Context.
 * Callers must set fragmentModule and applicationComponent before build, then call inject once the
 * component exists.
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
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideDeleteSnapFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideFavoriteFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideGetFavoriteFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideGetTimelineFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideLikeFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideUpdatePrivateKbnFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideViolateReportFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideWantFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideCreateUserBlockFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideDeleteUserIconFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideFollowFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideGetUserProfileFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideUpdateUserIconFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.CreateUserBlock;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnap;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserIcon;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetFavorite;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTimeline;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserProfile;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbn;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateUserIcon;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.domain.repository.TimelineRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.UserProfilePresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.UserProfilePresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserProfileFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserProfileFragment_MembersInjector;

/**
 * Each instance owns its own provider graph, so the cached Context is shared only by injections
 * that go through the same instance.
 */
public final class DaggerUserProfileComponent implements UserProfileComponent {
  /**
   * Every field below is assigned once, inside initialize, and none is null after the constructor
   * returns. The Executor, MainThread, UIThread, repository and Navigator providers delegate to
   * ApplicationComponent; the rest wrap module factories.
   */
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<UIThread> uiThreadProvider;
  private Provider<Follow> provideFollowProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<CreateUserBlock> provideCreateUserBlockProvider;
  private Provider<DeleteUserIcon> provideDeleteUserIconProvider;
  private Provider<UpdateUserIcon> provideUpdateUserIconProvider;
  private Provider<GetUserProfile> provideGetUserProfileProvider;
  private Provider<TimelineRepository> timelineRepositoryProvider;
  private Provider<CacheRepository> cacheRepositoryProvider;
  private Provider<GetTimeline> provideGetTimelineProvider;
  private Provider<SnapRepository> snapRepositoryProvider;
  private Provider<Like> provideLikeProvider;
  private Provider<Want> provideWantProvider;
  private Provider<Favorite> provideFavoriteProvider;
  private Provider<DeleteSnap> provideDeleteSnapProvider;
  private Provider<UpdatePrivateKbn> provideUpdatePrivateKbnProvider;
  private Provider<GetFavorite> provideGetFavoriteProvider;
  private Provider<ViolateReport> provideViolateReportProvider;
  private Provider<Context> provideContextProvider;
  private Provider<Navigator> navigatorProvider;
  /**
   * Fills BaseFragment's members from navigatorProvider, and is handed to the UserProfileFragment
   * injector as its supertype injector.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  /**
   * Not wrapped in ScopedProvider, so the presenter factory is asked for a presenter on every get
   * instead of returning a cached one.
   */
  private Provider<UserProfilePresenter> userProfilePresenterProvider;
  private MembersInjector<UserProfileFragment> userProfileFragmentMembersInjector;

  /**
   * Only Builder.build reaches this constructor, after build has checked or defaulted every
   * module. The assert runs only when the JVM has assertions enabled.
   */
  private DaggerUserProfileComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers: set the modules on the returned Builder, then call build.
   */
  public static Builder builder() {  
    return new Builder();
  }



  /**
   * The order of assignments matters, because each create call captures the provider field's value
   * at that moment. If, say, executorProvider were assigned after provideFollowProvider, the
   * Follow factory would hold null and fail on its first get.
   */
  private void initialize(final Builder builder) {  
    // The anonymous Factory copies builder.applicationComponent into its own final field when
    // created, so later changes to the builder do not reach it. Each get calls navigator() again
    // rather than caching the result.
    this.navigatorProvider = new Factory<Navigator>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Navigator get() {  
        Navigator provided = applicationComponent.navigator();
        // A null from ApplicationComponent surfaces as a NullPointerException when a value is
        // requested, not when the component is built.
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The noOp supertype injector means that no class above BaseFragment has its members injected.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), navigatorProvider);
    // The first get calls FragmentModule's context provider, and every later get on this component
    // returns that same object.
    this.provideContextProvider = ScopedProvider.create(FragmentModule_ProvideContextFactory.create(builder.fragmentModule));
    this.executorProvider = new Factory<Executor>(){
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
    // UIThread and MainThread are separate bindings. GetUserProfile, GetTimeline and GetFavorite
    // receive uiThreadProvider, while every other interactor receives mainThreadProvider.
    this.uiThreadProvider = new Factory<UIThread>(){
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
    this.mainThreadProvider = new Factory<MainThread>(){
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
    this.userRepositoryProvider = new Factory<UserRepository>(){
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
    // Follow, CreateUserBlock, DeleteUserIcon and UpdateUserIcon are all built from the same
    // executor, main thread and user repository providers.
    this.provideFollowProvider = UserModule_ProvideFollowFactory.create(builder.userModule, executorProvider, mainThreadProvider, userRepositoryProvider);
    this.provideCreateUserBlockProvider = UserModule_ProvideCreateUserBlockFactory.create(builder.userModule, executorProvider, mainThreadProvider, userRepositoryProvider);
    this.provideDeleteUserIconProvider = UserModule_ProvideDeleteUserIconFactory.create(builder.userModule, executorProvider, mainThreadProvider, userRepositoryProvider);
    this.provideUpdateUserIconProvider = UserModule_ProvideUpdateUserIconFactory.create(builder.userModule, executorProvider, mainThreadProvider, userRepositoryProvider);
    this.cacheRepositoryProvider = new Factory<CacheRepository>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public CacheRepository get() {  
        CacheRepository provided = applicationComponent.cacheRepository();
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // GetUserProfile also needs cacheRepositoryProvider, so the CacheRepository factory must
    // already be assigned above this line.
    this.provideGetUserProfileProvider = UserModule_ProvideGetUserProfileFactory.create(builder.userModule, executorProvider, uiThreadProvider, userRepositoryProvider, cacheRepositoryProvider);
    this.timelineRepositoryProvider = new Factory<TimelineRepository>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public TimelineRepository get() {  
        TimelineRepository provided = applicationComponent.timelineRepository();
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // GetTimeline reads from timelineRepositoryProvider, which must be assigned just above,
    // together with the cache repository.
    this.provideGetTimelineProvider = SnapModule_ProvideGetTimelineFactory.create(builder.snapModule, executorProvider, uiThreadProvider, timelineRepositoryProvider, cacheRepositoryProvider);
    this.snapRepositoryProvider = new Factory<SnapRepository>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SnapRepository get() {  
        SnapRepository provided = applicationComponent.snapRepository();
        if (provided == null) {  
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Like, Want, Favorite, DeleteSnap, UpdatePrivateKbn and ViolateReport all draw on
    // snapRepositoryProvider and the main thread.
    this.provideLikeProvider = SnapModule_ProvideLikeFactory.create(builder.snapModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    this.provideWantProvider = SnapModule_ProvideWantFactory.create(builder.snapModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    this.provideFavoriteProvider = SnapModule_ProvideFavoriteFactory.create(builder.snapModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    this.provideDeleteSnapProvider = SnapModule_ProvideDeleteSnapFactory.create(builder.snapModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    this.provideUpdatePrivateKbnProvider = SnapModule_ProvideUpdatePrivateKbnFactory.create(builder.snapModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    // GetFavorite is the one snap-module interactor fed from the timeline and cache repositories
    // instead of the snap repository.
    this.provideGetFavoriteProvider = SnapModule_ProvideGetFavoriteFactory.create(builder.snapModule, executorProvider, uiThreadProvider, timelineRepositoryProvider, cacheRepositoryProvider);
    this.provideViolateReportProvider = SnapModule_ProvideViolateReportFactory.create(builder.snapModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    // The arguments are positional and must stay in the order that UserProfilePresenter_Factory
    // expects. All fourteen providers passed here, from the context to UpdateUserIcon, must
    // already be assigned. The noOp injector means no fields of the presenter itself are injected.
    this.userProfilePresenterProvider = UserProfilePresenter_Factory.create(MembersInjectors.<UserProfilePresenter>noOp(), provideContextProvider, provideGetUserProfileProvider, provideGetTimelineProvider, provideFollowProvider, provideLikeProvider, provideWantProvider, provideFavoriteProvider, provideDeleteSnapProvider, provideUpdatePrivateKbnProvider, provideGetFavoriteProvider, provideViolateReportProvider, provideCreateUserBlockProvider, provideDeleteUserIconProvider, provideUpdateUserIconProvider);
    // Combines base-fragment injection (the navigator) with the fragment's presenter provider, and
    // produces the injector that inject uses.
    this.userProfileFragmentMembersInjector = UserProfileFragment_MembersInjector.create(baseFragmentMembersInjector, userProfilePresenterProvider);
  }

  @Override
  public void inject(UserProfileFragment userProfileFragment) {  
    userProfileFragmentMembersInjector.injectMembers(userProfileFragment);
  }

  /**
   * Collects the inputs for the component. fragmentModule and applicationComponent are required,
   * while snapModule and userModule fall back to no-argument instances.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private SnapModule snapModule;
    private UserModule userModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * The checks run in field order. With only fragmentModule and applicationComponent set, build
     * creates both default modules and returns a component. With fragmentModule missing, it throws
     * before anything else is checked. The defaults are stored on the builder, so a second build
     * call reuses the same module objects.
     */
    public UserProfileComponent build() {  
      if (fragmentModule == null) {  
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (snapModule == null) {  
        this.snapModule = new SnapModule();
      }
      if (userModule == null) {  
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {  
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerUserProfileComponent(this);
    }
  
    /**
     * Rejects null at once with an exception named after the parameter. A second call replaces the
     * earlier module, and returning this allows chained calls.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {  
      if (fragmentModule == null) {  
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }
  
    public Builder snapModule(SnapModule snapModule) {  
      if (snapModule == null) {  
        throw new NullPointerException("snapModule");
      }
      this.snapModule = snapModule;
      return this;
    }
  
    public Builder userModule(UserModule userModule) {  
      if (userModule == null) {  
        throw new NullPointerException("userModule");
      }
      this.userModule = userModule;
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
