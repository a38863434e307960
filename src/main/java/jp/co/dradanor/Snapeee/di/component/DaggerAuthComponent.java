/*
 * Implements AuthComponent: it builds presenters for the login, registration and withdrawal
 * fragments and injects them, plus the BaseFragment navigator, into those fragments. Shared
 * objects (Navigator, Executor, MainThread, AuthRepository) are not created here; small adapters
 * read them from the ApplicationComponent given to Builder on every request. FragmentModule
 * supplies the fragment and its Context, cached per component, while the presenters are rebuilt on
 * each request. Construct it through Builder, then call inject for the matching fragment.
 */
package jp.co.dradanor.Snapeee.di.component;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideLoginFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideSnsLoginFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideUserRegisterFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideWithdrawFactory;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule_ProvideContextFactory;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule_ProvideFragmentFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.Login;
import jp.co.dradanor.Snapeee.domain.Interactor.SnsLogin;
import jp.co.dradanor.Snapeee.domain.Interactor.UserRegister;
import jp.co.dradanor.Snapeee.domain.Interactor.Withdraw;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.LoginPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.LoginPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.RegisterPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.RegisterPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.WithdrawalPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.WithdrawalPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.LoginFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.LoginFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.RegisterFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.RegisterFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.WithdrawalFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.WithdrawalFragment_MembersInjector;

public final class DaggerAuthComponent implements AuthComponent {
  /**
   * Only the fragment and its Context are cached for this component; every other provider here
   * creates or fetches anew on each get.
   */
  private Provider<Fragment> provideFragmentProvider;
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  private Provider<Login> provideLoginProvider;
  private Provider<SnsLogin> provideSnsLoginProvider;
  private Provider<Context> provideContextProvider;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<LoginFragment> loginFragmentMembersInjector;
  private Provider<UserRegister> provideUserRegisterProvider;
  private Provider<RegisterPresenter> registerPresenterProvider;
  private MembersInjector<RegisterFragment> registerFragmentMembersInjector;
  private Provider<Withdraw> provideWithdrawProvider;
  private Provider<WithdrawalPresenter> withdrawalPresenterProvider;
  private MembersInjector<WithdrawalFragment> withdrawalFragmentMembersInjector;

  private DaggerAuthComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: bridges and context first, then interactors, then
   * presenters, then member injectors. Each factory keeps the references it receives when it is
   * created, so this order cannot be changed freely.
   */
  private void initialize(final Builder builder) {

      // Wrapped in ScopedProvider, so fragment() returns the first instance obtained from
      // FragmentModule on every later call.
      this.provideFragmentProvider = ScopedProvider.create(FragmentModule_ProvideFragmentFactory.create(builder.fragmentModule));

      // Bridge to the parent graph: the component is copied into a final field at creation, and
      // each get calls navigator() again; with DaggerApplicationComponent that call returns its
      // single cached Navigator.
      this.navigatorProvider = new Factory<Navigator>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Navigator get() {
              Navigator provided = applicationComponent.navigator();
              // A null from the parent is rejected here rather than injected, so a missing binding
              // surfaces as a NullPointerException at injection time.
              if (provided == null) {
                  throw new NullPointerException("Cannot return null from a non-@Nullable component method");
              }
              return provided;
          }
      };

      // BaseFragment has no injected supertype, hence noOp; the result is reused as the supertype
      // step of all three fragment injectors below.
      this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), navigatorProvider);

      this.provideContextProvider = ScopedProvider.create(FragmentModule_ProvideContextFactory.create(builder.fragmentModule));

      // Executor, MainThread and AuthRepository use the same bridge pattern as Navigator.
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

      this.authRepositoryProvider = new Factory<AuthRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AuthRepository get() {
          AuthRepository provided = applicationComponent.authRepository();
          if (provided == null) {
              throw new NullPointerException(
                      "Cannot return null from a non-@Nullable component method");
          }
          return provided;
      }
      };

      // The interactor factories are unscoped, so each get calls AuthModule again with the bridged
      // executor, main thread and repository.
      this.provideLoginProvider = AuthModule_ProvideLoginFactory.create(builder.authModule, executorProvider, mainThreadProvider, authRepositoryProvider);

      this.provideSnsLoginProvider = AuthModule_ProvideSnsLoginFactory.create(builder.authModule, executorProvider, mainThreadProvider, authRepositoryProvider);

      // LoginPresenter needs both Login and SnsLogin; because its provider is unscoped, each
      // injection constructs a new presenter.
      this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.noOp(), provideContextProvider, provideLoginProvider, provideSnsLoginProvider);

      // On injection the BaseFragment navigator is set first, then the LoginFragment presenter.
      this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(baseFragmentMembersInjector, loginPresenterProvider);

      this.provideUserRegisterProvider = AuthModule_ProvideUserRegisterFactory.create(builder.authModule, executorProvider, mainThreadProvider, authRepositoryProvider);

      // The Register and Withdrawal presenters follow the same shape, with one interactor each.
      this.registerPresenterProvider = RegisterPresenter_Factory.create(MembersInjectors.noOp(), provideContextProvider, provideUserRegisterProvider);

      this.registerFragmentMembersInjector = RegisterFragment_MembersInjector.create(baseFragmentMembersInjector, registerPresenterProvider);

      this.provideWithdrawProvider = AuthModule_ProvideWithdrawFactory.create(builder.authModule, executorProvider, mainThreadProvider, authRepositoryProvider);

      this.withdrawalPresenterProvider = WithdrawalPresenter_Factory.create(MembersInjectors.noOp(), provideContextProvider, provideWithdrawProvider);

      this.withdrawalFragmentMembersInjector = WithdrawalFragment_MembersInjector.create(baseFragmentMembersInjector, withdrawalPresenterProvider);

  }

  @Override
  public Fragment fragment() {
    // fragment() is inherited through AuthComponent from FragmentComponent and returns the cached
    // fragment.
    return provideFragmentProvider.get();
  }

  @Override
  public void inject(LoginFragment fragment) {
    // Fills both the inherited navigator and the presenter; injecting the same fragment twice
    // replaces its presenter with a fresh one.
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RegisterFragment fragment) {
    registerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WithdrawalFragment fragment) {
    withdrawalFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;
    private AuthModule authModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * build checks modules in a fixed order: a missing FragmentModule fails first, AuthModule is
     * defaulted to a new instance, and a missing ApplicationComponent fails last.
     */
    public AuthComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (authModule == null) {
        // AuthModule is the only optional part: when it is unset, a no-argument instance is made.
        this.authModule = new AuthModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerAuthComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // The setters reject null immediately, so an explicit null never reaches build's defaulting
      // or its checks.
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      if (authModule == null) {
        throw new NullPointerException("authModule");
      }
      this.authModule = authModule;
      return this;
    }

    /**
     * The parent is stored as given; the bridges copy it into their own fields during initialize.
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
