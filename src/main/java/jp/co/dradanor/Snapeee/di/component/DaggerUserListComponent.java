/*
 * Wires UserListFragment. initialize() turns the parent's executor, threads and repositories into
 * six UserModule interactors, then passes them with the fragment Context into UserListPresenter's
 * factory. The fragment injector is layered on BaseFragment's, so the Navigator is set too.
 * GetUserList and GetUserSearchHistory receive the UIThread; Follow, the two block interactors and
 * InsertUserSearchHistory receive the MainThread. Search history goes through CacheRepository and
 * everything else through UserRepository. build() needs a FragmentModule and the parent
 * ApplicationComponent; UserModule defaults to a new instance.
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
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideCreateUserBlockFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideDeleteUserBlockFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideFollowFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideGetUserListFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideGetUserSearchHistoryFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideInsertUserSearchHistoryFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.CreateUserBlock;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserBlock;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserList;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserSearchHistory;
import jp.co.dradanor.Snapeee.domain.Interactor.InsertUserSearchHistory;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.UserListPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.UserListPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserListFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserListFragment_MembersInjector;

/**
 * Fragment-scoped graph for UserListFragment. Only the Context is cached here; the executor,
 * threads and repositories are asked from ApplicationComponent on each get().
 */
public final class DaggerUserListComponent implements UserListComponent {
  /**
   * Set once by initialize(), in an order where each provider exists before anything that depends
   * on it.
   */
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<Context> provideContextProvider;
  private Provider<Executor> executorProvider;
  private Provider<UIThread> uiThreadProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<GetUserList> provideGetUserListProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<Follow> provideFollowProvider;
  private Provider<CacheRepository> cacheRepositoryProvider;
  private Provider<InsertUserSearchHistory> provideInsertUserSearchHistoryProvider;
  private Provider<DeleteUserBlock> provideDeleteUserBlockProvider;
  private Provider<GetUserSearchHistory> provideGetUserSearchHistoryProvider;
  private Provider<CreateUserBlock> provideCreateUserBlockProvider;
  /**
   * Not scoped, so each get() constructs a new UserListPresenter from seven providers.
   */
  private Provider<UserListPresenter> userListPresenterProvider;
  private MembersInjector<UserListFragment> userListFragmentMembersInjector;

  /**
   * The assert runs only with assertions enabled; build() has already enforced the required parts.
   */
  private DaggerUserListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because create() keeps the references it is given. For instance,
   * cacheRepositoryProvider must be assigned before the InsertUserSearchHistory factory, or that
   * factory would hold null.
   */
  private void initialize(final Builder builder) {
    // Bridges ApplicationComponent.navigator() into a Provider, copying the parent reference from
    // the builder at creation.
    this.navigatorProvider = new Factory<Navigator>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Navigator get() {
        Navigator provided = applicationComponent.navigator();
        // A null from the parent throws on each get(), so the failure shows up during inject(),
        // not build().
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // noOp for BaseFragment's supertype; this injector fills the Navigator and is chained in by
    // UserListFragment's injector.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), navigatorProvider);
    // The first get() calls FragmentModule's Context method, and every later get() returns that
    // same object.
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
    // GetUserList takes the executor, the UIThread and UserRepository.
    this.provideGetUserListProvider = UserModule_ProvideGetUserListFactory.create(builder.userModule, executorProvider, uiThreadProvider, userRepositoryProvider);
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
    // Follow takes the MainThread, unlike GetUserList above.
    this.provideFollowProvider = UserModule_ProvideFollowFactory.create(builder.userModule, executorProvider, mainThreadProvider, userRepositoryProvider);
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
    // Search history writes go to CacheRepository, not UserRepository.
    this.provideInsertUserSearchHistoryProvider = UserModule_ProvideInsertUserSearchHistoryFactory.create(builder.userModule, executorProvider, mainThreadProvider, cacheRepositoryProvider);
    // DeleteUserBlock and CreateUserBlock take identical inputs: executor, MainThread and
    // UserRepository.
    this.provideDeleteUserBlockProvider = UserModule_ProvideDeleteUserBlockFactory.create(builder.userModule, executorProvider, mainThreadProvider, userRepositoryProvider);
    // Reading search history uses the UIThread, while the insert above uses the MainThread.
    this.provideGetUserSearchHistoryProvider = UserModule_ProvideGetUserSearchHistoryFactory.create(builder.userModule, executorProvider, uiThreadProvider, cacheRepositoryProvider);
    this.provideCreateUserBlockProvider = UserModule_ProvideCreateUserBlockFactory.create(builder.userModule, executorProvider, mainThreadProvider, userRepositoryProvider);
    // Arguments are in the presenter factory's parameter order: Context, GetUserList, Follow,
    // InsertUserSearchHistory, DeleteUserBlock, GetUserSearchHistory, CreateUserBlock.
    this.userListPresenterProvider = UserListPresenter_Factory.create(MembersInjectors.<UserListPresenter>noOp(), provideContextProvider, provideGetUserListProvider, provideFollowProvider, provideInsertUserSearchHistoryProvider, provideDeleteUserBlockProvider, provideGetUserSearchHistoryProvider, provideCreateUserBlockProvider);
    this.userListFragmentMembersInjector = UserListFragment_MembersInjector.create(baseFragmentMembersInjector, userListPresenterProvider);
  }

  @Override
  public void inject(UserListFragment f) {
    // Injects the Navigator and a newly constructed presenter into f on every call.
    userListFragmentMembersInjector.injectMembers(f);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;
    private UserModule userModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when fragmentModule or applicationComponent is missing; a
     * missing userModule becomes new UserModule(). Example:
     * builder().applicationComponent(app).build() throws on the fragmentModule check first.
     */
    public UserListComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerUserListComponent(this);
    }

    /**
     * Throws NullPointerException for null at once and returns this for chaining; a later call
     * overwrites the module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Optional; overrides the module behind all six interactor factories.
     */
    public Builder userModule(UserModule userModule) {
      if (userModule == null) {
        throw new NullPointerException("userModule");
      }
      this.userModule = userModule;
      return this;
    }

    /**
     * Required; every adapter Factory in initialize() reads its parent from here.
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
