/*
 * Builds and wires the object graph used to populate five fragment types: top, category, channel
 * list, user ranking and snap trend list. A Builder collects the modules and the parent
 * ApplicationComponent, and build() hands itself to the private constructor. The constructor runs
 * initialize(), which fills every provider and members-injector field once, in an order where each
 * dependency exists before anything that uses it. After that, each inject overload only forwards
 * the fragment to its prepared members-injector. The Context provider is the only one wrapped in
 * ScopedProvider; the others are plain factories or calls back into the ApplicationComponent.
 */
package jp.co.dradanor.Snapeee.di.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.di.modules.CategoryModule;
import jp.co.dradanor.Snapeee.di.modules.CategoryModule_ProvideGetCategoryFactory;
import jp.co.dradanor.Snapeee.di.modules.CategoryModule_ProvideGetTopFactory;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule_ProvideContextFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideFavoriteFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideGetPostChannelListFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideLikeFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideWantFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideFollowFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideGetUserRankingFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetCategory;
import jp.co.dradanor.Snapeee.domain.Interactor.GetPostChannelList;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTop;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserRanking;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.CategoryPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.CategoryPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.ChannelListPrecenter;
import jp.co.dradanor.Snapeee.presentation.presenter.ChannelListPrecenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapTrendListPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapTrendListPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.TopPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.TopPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.UserRankingPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.UserRankingPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.CategoryFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.CategoryFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ChannelListFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ChannelListFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapTrendListFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapTrendListFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.TopFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.TopFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserRankingFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserRankingFragment_MembersInjector;

/**
 * Every field is assigned once inside initialize() and is only read afterwards, so an instance is
 * fully wired by the time build() returns it.
 */
public final class DaggerCategoryComponent implements CategoryComponent {
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<Navigator> navigatorProvider;
  /**
   * Held behind a ScopedProvider so every presenter built by this component shares one Context
   * from the FragmentModule rather than asking the module again each time.
   */
  private Provider<Context> provideContextProvider;
  private Provider<Executor> executorProvider;
  private Provider<UIThread> uiThreadProvider;
  private Provider<CategoryRepository> categoryRepositoryProvider;
  private Provider<GetTop> provideGetTopProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<Follow> provideFollowProvider;
  private Provider<SnapRepository> snapRepositoryProvider;
  private Provider<Favorite> provideFavoriteProvider;
  private Provider<Want> provideWantProvider;
  private Provider<Like> provideLikeProvider;
  private Provider<TopPresenter> topPresenterProvider;
  private MembersInjector<TopFragment> topFragmentMembersInjector;
  private Provider<GetCategory> provideGetCategoryProvider;
  private Provider<CategoryPresenter> categoryPresenterProvider;
  private MembersInjector<CategoryFragment> categoryFragmentMembersInjector;
  private Provider<ChannelListPrecenter> channelListPrecenterProvider;
  private MembersInjector<ChannelListFragment> channelListFragmentMembersInjector;
  private Provider<GetUserRanking> provideGetUserRankingProvider;
  private Provider<UserRankingPresenter> userRankingPresenterProvider;
  private MembersInjector<UserRankingFragment> userRankingFragmentMembersInjector;
  private Provider<GetPostChannelList> provideGetPostChannelListProvider;
  private Provider<SnapTrendListPresenter> snapTrendListPresenterProvider;
  private MembersInjector<SnapTrendListFragment> snapTrendListFragmentMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already checked that the required parts are
   * set, so the assert only restates that precondition when assertions are enabled.
   */
  private DaggerCategoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call receives the current value of the fields passed to
   * it. If a dependent were moved above the line that assigns its dependency, it would capture
   * null, and the failure would only appear later when get() is called. The builder is final so
   * the anonymous factories below can copy its applicationComponent into their own fields.
   */
  private void initialize(final Builder builder) {

    // This and the other anonymous factories below do not cache anything. Each get() asks the
    // parent ApplicationComponent again and turns a null answer into a NullPointerException, so a
    // missing binding in the parent shows up at the point of use.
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

    // The no-op super-injector ends the chain at BaseFragment. Every fragment injector below
    // receives this injector, so it has to be built before any of them.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), this.navigatorProvider);

    this.provideContextProvider =
        ScopedProvider.create(FragmentModule_ProvideContextFactory.create(builder.fragmentModule));

    // Executor is shared by every interactor in this component. It is passed to all eight module
    // factories below, together with either the UI-thread or the main-thread provider.
    this.executorProvider =
        new Factory<Executor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Executor get() {
            Executor provided = applicationComponent.executor();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.uiThreadProvider =
        new Factory<UIThread>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UIThread get() {
            UIThread provided = applicationComponent.uiThread();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.categoryRepositoryProvider =
        new Factory<CategoryRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CategoryRepository get() {
            CategoryRepository provided = applicationComponent.categoryRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // GetTop, like GetCategory, GetUserRanking and GetPostChannelList, is built with
    // uiThreadProvider. Follow, Favorite, Want and Like are built with mainThreadProvider instead.
    this.provideGetTopProvider =
        CategoryModule_ProvideGetTopFactory.create(
            builder.categoryModule, this.executorProvider, this.uiThreadProvider, this.categoryRepositoryProvider);

    // Needed only by the user and snap actions built next, so it is created right before them
    // rather than alongside uiThreadProvider.
    this.mainThreadProvider =
        new Factory<MainThread>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MainThread get() {
            MainThread provided = applicationComponent.mainThread();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserRepository get() {
            UserRepository provided = applicationComponent.userRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Follow is reused by three presenters (top, category and user ranking), so it is built before
    // any of them.
    this.provideFollowProvider =
        UserModule_ProvideFollowFactory.create(
            builder.userModule, this.executorProvider, this.mainThreadProvider, this.userRepositoryProvider);

    this.snapRepositoryProvider =
        new Factory<SnapRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SnapRepository get() {
            SnapRepository provided = applicationComponent.snapRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Favorite, Want and Like all take the same snapModule instance and the same three providers.
    // Only the module factory differs.
    this.provideFavoriteProvider =
        SnapModule_ProvideFavoriteFactory.create(
            builder.snapModule, this.executorProvider, this.mainThreadProvider, this.snapRepositoryProvider);

    this.provideWantProvider =
        SnapModule_ProvideWantFactory.create(
            builder.snapModule, this.executorProvider, this.mainThreadProvider, this.snapRepositoryProvider);

    this.provideLikeProvider =
        SnapModule_ProvideLikeFactory.create(
            builder.snapModule, this.executorProvider, this.mainThreadProvider, this.snapRepositoryProvider);

    // The presenter factory gets a no-op members-injector, so only constructor arguments are
    // supplied. Top is the widest presenter here, taking the context plus five interactors:
    // GetTop, Follow, Favorite, Want and Like.
    this.topPresenterProvider =
        TopPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideContextProvider,
            this.provideGetTopProvider,
            this.provideFollowProvider,
            this.provideFavoriteProvider,
            this.provideWantProvider,
            this.provideLikeProvider);

    // Chained to the BaseFragment injector, so injecting a TopFragment sets the presenter and also
    // runs the base-level injection.
    this.topFragmentMembersInjector =
        TopFragment_MembersInjector.create(this.baseFragmentMembersInjector, this.topPresenterProvider);

    // Uses the same categoryModule, executor, UI-thread and repository providers as GetTop. Only
    // the module method behind the factory differs.
    this.provideGetCategoryProvider =
        CategoryModule_ProvideGetCategoryFactory.create(
            builder.categoryModule, this.executorProvider, this.uiThreadProvider, this.categoryRepositoryProvider);

    // Needs only the context, GetCategory and the shared Follow provider. Favorite, Want and Like
    // are built but not given to this presenter.
    this.categoryPresenterProvider =
        CategoryPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideContextProvider,
            this.provideGetCategoryProvider,
            this.provideFollowProvider);

    this.categoryFragmentMembersInjector =
        CategoryFragment_MembersInjector.create(
            this.baseFragmentMembersInjector, this.categoryPresenterProvider);

    // The channel list presenter depends on nothing but the scoped Context, so no interactor is
    // created for it.
    this.channelListPrecenterProvider =
        ChannelListPrecenter_Factory.create(
            MembersInjectors.noOp(), this.provideContextProvider);

    this.channelListFragmentMembersInjector =
        ChannelListFragment_MembersInjector.create(
            this.baseFragmentMembersInjector, this.channelListPrecenterProvider);

    // Draws on userRepositoryProvider like Follow does, but runs on uiThreadProvider instead of
    // mainThreadProvider.
    this.provideGetUserRankingProvider =
        UserModule_ProvideGetUserRankingFactory.create(
            builder.userModule, this.executorProvider, this.uiThreadProvider, this.userRepositoryProvider);

    // Combines the ranking query with the Follow and Like actions, reusing the same provider
    // objects the top presenter uses.
    this.userRankingPresenterProvider =
        UserRankingPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideContextProvider,
            this.provideGetUserRankingProvider,
            this.provideFollowProvider,
            this.provideLikeProvider);

    this.userRankingFragmentMembersInjector =
        UserRankingFragment_MembersInjector.create(
            this.baseFragmentMembersInjector, this.userRankingPresenterProvider);

    // The last interactor. It is placed here because only the snap trend list presenter below
    // consumes it.
    this.provideGetPostChannelListProvider =
        SnapModule_ProvideGetPostChannelListFactory.create(
            builder.snapModule, this.executorProvider, this.uiThreadProvider, this.snapRepositoryProvider);

    this.snapTrendListPresenterProvider =
        SnapTrendListPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideContextProvider,
            this.provideGetPostChannelListProvider);

    // The final assignment. After it, every field read by the inject methods is non-null.
    this.snapTrendListFragmentMembersInjector =
        SnapTrendListFragment_MembersInjector.create(
            this.baseFragmentMembersInjector, this.snapTrendListPresenterProvider);
  }

  /**
   * Each inject overload delegates to the injector prepared in initialize(). Calling one on a
   * fragment twice simply runs the injection again, and each run obtains a new presenter from its
   * provider.
   */
  @Override
  public void inject(TopFragment topFragment) {
    topFragmentMembersInjector.injectMembers(topFragment);
  }

  @Override
  public void inject(CategoryFragment categoryFragment) {
    categoryFragmentMembersInjector.injectMembers(categoryFragment);
  }

  @Override
  public void inject(ChannelListFragment channelListFragment) {
    channelListFragmentMembersInjector.injectMembers(channelListFragment);
  }

  @Override
  public void inject(UserRankingFragment userRankingFragment) {
    userRankingFragmentMembersInjector.injectMembers(userRankingFragment);
  }

  @Override
  public void inject(SnapTrendListFragment snapTrendListFragment) {
    snapTrendListFragmentMembersInjector.injectMembers(snapTrendListFragment);
  }

  /**
   * Collects the inputs for the component. Setters can be called in any order and repeated, with
   * the last value winning. build() fills in defaults where allowed and rejects missing required
   * parts.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private CategoryModule categoryModule;
    private SnapModule snapModule;
    private UserModule userModule;
    private ApplicationComponent applicationComponent;

    /**
     * Private so the only way to obtain a Builder is the static builder() method.
     */
    private Builder() {}

    /**
     * Two inputs are required and three are optional. FragmentModule and ApplicationComponent have
     * no default and cause an IllegalStateException if absent. The category, snap and user modules
     * fall back to freshly constructed instances.
     */
    public CategoryComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      // A default is created only when no module was supplied, so a module passed to
      // categoryModule() earlier is never replaced.
      if (categoryModule == null) {
        this.categoryModule = new CategoryModule();
      }
      if (snapModule == null) {
        this.snapModule = new SnapModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      // Checked after the optional defaults are filled in, so a build without an
      // ApplicationComponent still constructs those default modules before failing.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Passes this builder itself, and initialize() reads its fields directly. Changing the
      // builder after build() therefore has no effect on the component already returned.
      return new DaggerCategoryComponent(this);
    }

    /**
     * Every setter fails fast with a NullPointerException named after its parameter. Because of
     * this, a null field at build() time always means the setter was never called.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder categoryModule(CategoryModule categoryModule) {
      if (categoryModule == null) {
        throw new NullPointerException("categoryModule");
      }
      this.categoryModule = categoryModule;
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
     * Required input: the anonymous factories in initialize() keep this reference and call back
     * into it on every get().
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
