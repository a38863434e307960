/*
 * Wires the timeline, single-snap and ranking fragments to their presenters and use-case
 * interactors for one fragment's lifetime. The Builder collects a FragmentModule, optional
 * SnapModule and UserModule, and the parent ApplicationComponent. build() checks them and calls
 * the private constructor, which runs initialize() to build a graph of providers in dependency
 * order. The executor, thread and repository objects are fetched from the parent component on each
 * request, while the Context is cached once per component instance. The three inject overloads
 * hand a fragment to the matching members injector, which sets its navigator and presenter fields.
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
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideGetRankingFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideGetSnapDetailFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideGetTimelineFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideLikeFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideUpdatePrivateKbnFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideViolateReportFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideWantFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideFollowFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnap;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetRanking;
import jp.co.dradanor.Snapeee.domain.Interactor.GetSnapDetail;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTimeline;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbn;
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
import jp.co.dradanor.Snapeee.presentation.presenter.SingleSnapPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SingleSnapPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapRankingPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapRankingPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.TimelinePresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.TimelinePresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.fragments.AbstractTimelineFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.AbstractTimelineFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SingleSnapFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SingleSnapFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapRankingFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapRankingFragment_MembersInjector;

/**
 * Every field is assigned exactly once, inside initialize(), so an instance can only be used after
 * its constructor has returned.
 */
public final class DaggerTimelineComponent implements TimelineComponent {
  /**
   * A MembersInjector fills fields on a fragment that already exists, whereas a Provider hands out
   * a value on each get(); the presenter providers below feed the injectors.
   */
  private MembersInjector<AbstractTimelineFragment> abstractTimelineFragmentMembersInjector;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<SingleSnapPresenter> singleSnapPresenterProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<UIThread> uiThreadProvider;
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<SnapRankingFragment> snapRankingFragmentMembersInjector;
  private Provider<Want> provideWantProvider;
  private Provider<GetRanking> provideGetRankingProvider;
  private Provider<TimelineRepository> timelineRepositoryProvider;
  private Provider<SnapRankingPresenter> snapRankingPresenterProvider;
  private Provider<Like> provideLikeProvider;
  private Provider<TimelinePresenter> timelinePresenterProvider;
  private Provider<DeleteSnap> provideDeleteSnapProvider;
  private Provider<SnapRepository> snapRepositoryProvider;
  private MembersInjector<SingleSnapFragment> singleSnapFragmentMembersInjector;
  /**
   * This is the only provider wrapped in ScopedProvider, so every presenter built by this
   * component receives the same Context.
   */
  private Provider<Context> provideContextProvider;
  private Provider<Follow> provideFollowProvider;
  private Provider<UpdatePrivateKbn> provideUpdatePrivateKbnProvider;
  private Provider<GetSnapDetail> provideGetSnapDetailProvider;
  private Provider<GetTimeline> provideGetTimelineProvider;
  private Provider<CacheRepository> cacheRepositoryProvider;
  private Provider<Executor> executorProvider;
  private Provider<Favorite> provideFavoriteProvider;
  private Provider<ViolateReport> provideViolateReportProvider;

  /**
   * Only Builder.build() reaches this constructor, after it has checked the required inputs; the
   * assert runs only when JVM assertions are enabled.
   */
  private DaggerTimelineComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }


  /**
   * The order of assignments matters: each create() call receives provider fields as arguments,
   * and a field read before its own assignment would be passed as null. For example,
   * timelinePresenterProvider needs provideGetTimelineProvider and the six snap interactor
   * providers, so it is built only after all of them.
   */
  private void initialize(final Builder builder) {  
    // The anonymous factory copies builder.applicationComponent when it is built, and each get()
    // asks the parent component again rather than caching the result.
    this.navigatorProvider = new Factory<Navigator>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Navigator get() {
        Navigator provided = applicationComponent.navigator();
        // A null from the parent is turned into a NullPointerException at the moment of provision,
        // not at the later point where the null would be used.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The no-op supertype injector means only BaseFragment's own members are set here, with the
    // navigator taken from navigatorProvider.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), navigatorProvider);
    // ScopedProvider caches the first value that the module's factory returns, so the
    // FragmentModule supplies the context once per component.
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
    this.timelineRepositoryProvider = new Factory<TimelineRepository>() {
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
    this.cacheRepositoryProvider = new Factory<CacheRepository>() {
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
    // GetTimeline is given the UI thread, while Follow, Like and the other write actions below are
    // given the main thread. It also reads from both the timeline and the cache repositories.
    this.provideGetTimelineProvider = SnapModule_ProvideGetTimelineFactory.create(builder.snapModule, executorProvider, uiThreadProvider, timelineRepositoryProvider, cacheRepositoryProvider);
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
    // Follow is the only interactor that comes from the UserModule, and it uses the user
    // repository.
    this.provideFollowProvider = UserModule_ProvideFollowFactory.create(builder.userModule, executorProvider, mainThreadProvider, userRepositoryProvider);
    this.snapRepositoryProvider = new Factory<SnapRepository>() {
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
    // Like, Want, Favorite, DeleteSnap, UpdatePrivateKbn and ViolateReport all take the same four
    // inputs: the executor, the main thread, the snap repository and the SnapModule.
    this.provideLikeProvider = SnapModule_ProvideLikeFactory.create(builder.snapModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    this.provideWantProvider = SnapModule_ProvideWantFactory.create(builder.snapModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    this.provideFavoriteProvider = SnapModule_ProvideFavoriteFactory.create(builder.snapModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    this.provideDeleteSnapProvider = SnapModule_ProvideDeleteSnapFactory.create(builder.snapModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    this.provideUpdatePrivateKbnProvider = SnapModule_ProvideUpdatePrivateKbnFactory.create(builder.snapModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    this.provideViolateReportProvider = SnapModule_ProvideViolateReportFactory.create(builder.snapModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    // TimelinePresenter receives a no-op members injector, the shared context, and eight
    // interactor providers in the order its factory expects.
    this.timelinePresenterProvider = TimelinePresenter_Factory.create(MembersInjectors.<TimelinePresenter>noOp(), provideContextProvider, provideGetTimelineProvider, provideFollowProvider, provideLikeProvider, provideWantProvider, provideFavoriteProvider, provideDeleteSnapProvider, provideUpdatePrivateKbnProvider, provideViolateReportProvider);
    // Chaining baseFragmentMembersInjector means a timeline fragment gets its navigator set first,
    // then its timeline presenter.
    this.abstractTimelineFragmentMembersInjector = AbstractTimelineFragment_MembersInjector.create(baseFragmentMembersInjector, timelinePresenterProvider);
    // GetSnapDetail reads from the snap repository on the UI thread, unlike GetTimeline, which
    // reads from the timeline repository.
    this.provideGetSnapDetailProvider = SnapModule_ProvideGetSnapDetailFactory.create(builder.snapModule, executorProvider, uiThreadProvider, snapRepositoryProvider);
    // SingleSnapPresenter shares the action interactors with TimelinePresenter but takes
    // GetSnapDetail in place of GetTimeline.
    this.singleSnapPresenterProvider = SingleSnapPresenter_Factory.create(MembersInjectors.<SingleSnapPresenter>noOp(), provideContextProvider, provideFollowProvider, provideLikeProvider, provideWantProvider, provideFavoriteProvider, provideDeleteSnapProvider, provideUpdatePrivateKbnProvider, provideGetSnapDetailProvider, provideViolateReportProvider);
    this.singleSnapFragmentMembersInjector = SingleSnapFragment_MembersInjector.create(baseFragmentMembersInjector, singleSnapPresenterProvider);
    // GetRanking reads from the timeline repository, not the snap repository.
    this.provideGetRankingProvider = SnapModule_ProvideGetRankingFactory.create(builder.snapModule, executorProvider, uiThreadProvider, timelineRepositoryProvider);
    // SnapRankingPresenter takes both GetTimeline and GetRanking, along with the same action
    // interactors.
    this.snapRankingPresenterProvider = SnapRankingPresenter_Factory.create(MembersInjectors.<SnapRankingPresenter>noOp(), provideContextProvider, provideGetTimelineProvider, provideFollowProvider, provideLikeProvider, provideWantProvider, provideFavoriteProvider, provideDeleteSnapProvider, provideUpdatePrivateKbnProvider, provideGetRankingProvider, provideViolateReportProvider);
    // Because this builds on the AbstractTimelineFragment injector, a ranking fragment gets three
    // things: the navigator, the timeline presenter field declared by AbstractTimelineFragment,
    // and its own ranking presenter.
    this.snapRankingFragmentMembersInjector = SnapRankingFragment_MembersInjector.create(abstractTimelineFragmentMembersInjector, snapRankingPresenterProvider);
  }

  @Override
  public void inject(AbstractTimelineFragment timelineFragment) {  
    // Java picks the overload from the static type, so a SnapRankingFragment held in an
    // AbstractTimelineFragment variable lands here, and its ranking presenter is left unset.
    abstractTimelineFragmentMembersInjector.injectMembers(timelineFragment);
  }

  @Override
  public void inject(SingleSnapFragment singleSnapFragment) {  
    // The single-snap injector chains the base injector, so the navigator is set before the
    // SingleSnapPresenter.
    singleSnapFragmentMembersInjector.injectMembers(singleSnapFragment);
  }

  @Override
  public void inject(SnapRankingFragment snapRankingFragment) {  
    // To get the ranking presenter as well as the timeline members, the caller must pass a
    // reference whose static type is SnapRankingFragment.
    snapRankingFragmentMembersInjector.injectMembers(snapRankingFragment);
  }

  /**
   * The Builder is mutable and is read directly by initialize(). It is created only through
   * DaggerTimelineComponent.builder().
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private SnapModule snapModule;
    private UserModule userModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * The FragmentModule and the ApplicationComponent are required, while the SnapModule and
     * UserModule fall back to fresh instances. The fragmentModule check runs first, so if both
     * required inputs are missing, the fragmentModule error is the one reported. Calling build()
     * twice creates two components, each with its own cached Context.
     */
    public TimelineComponent build() {  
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
      return new DaggerTimelineComponent(this);
    }
  
    /**
     * Each setter rejects null at once, rather than leaving it for build() to find. Calling a
     * setter again replaces the earlier value.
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
  
    /**
     * The parent component given here supplies the navigator, executor, threads and repositories
     * to every factory built in initialize().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
