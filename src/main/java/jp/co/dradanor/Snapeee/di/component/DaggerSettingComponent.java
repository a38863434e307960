/*
 * Builds the object graph for the settings screens and injects it into their fragments. A Builder
 * collects a FragmentModule, an optional AuthModule and an ApplicationComponent. The private
 * constructor then runs initialize, which wires Provider and MembersInjector objects in dependency
 * order. Application-wide services (navigator, executor, thread handles, repositories) come from
 * ApplicationComponent. AuthModule factories turn them into interactors, the presenter factories
 * combine those interactors with the shared Context, and each fragment's injector sets the
 * presenter together with the base fragment's navigator. Each inject overload forwards the
 * fragment to the injector built for its exact type.
 */
package jp.co.dradanor.Snapeee.di.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideDeleteSnsFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideDeleteUserIconFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideEditNotificationFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideEditPasswordFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideEditProfileFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideEditUserIdFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideEditUserIdPasswordFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideGetCountryFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideUpdateSnsFactory;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule_ProvideContextFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSns;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserIcon;
import jp.co.dradanor.Snapeee.domain.Interactor.EditNotification;
import jp.co.dradanor.Snapeee.domain.Interactor.EditPassword;
import jp.co.dradanor.Snapeee.domain.Interactor.EditProfile;
import jp.co.dradanor.Snapeee.domain.Interactor.EditUserId;
import jp.co.dradanor.Snapeee.domain.Interactor.EditUserIdPassword;
import jp.co.dradanor.Snapeee.domain.Interactor.GetCountry;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSns;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.EditProfilePresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.EditProfilePresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingChangePasswordPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingChangePasswordPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingChangeUserIdPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingChangeUserIdPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingExternalServicePresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingExternalServicePresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingIdAndPasswordPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingIdAndPasswordPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingNotificationPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingNotificationPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SettingPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.fragments.AboutSnapeeeFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.EditProfileFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.EditProfileFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingChangePasswordFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingChangePasswordFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingChangeUserIdFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingChangeUserIdFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingExternalServiceFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingExternalServiceFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingIdAndPasswordFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingIdAndPasswordFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingNotificationFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SettingNotificationFragment_MembersInjector;

/**
 * Implements SettingComponent; all wiring is fixed once in initialize, and the inject overloads
 * only read the resulting fields afterwards.
 */
public final class DaggerSettingComponent implements SettingComponent {
  /**
   * Fields hold the wired graph and are assigned only in initialize. Providers are declared
   * roughly in the order the fragments use them, not the order in which they are assigned.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<Navigator> navigatorProvider;
  private Provider<Context> provideContextProvider;
  private Provider<SettingPresenter> settingPresenterProvider;
  private MembersInjector<SettingFragment> settingFragmentMembersInjector;
  private MembersInjector<AboutSnapeeeFragment> aboutSnapeeeFragmentMembersInjector;
  private Provider<EditUserIdPassword> provideEditUserIdPasswordProvider;
  private Provider<SettingIdAndPasswordPresenter> settingIdAndPasswordPresenterProvider;
  private MembersInjector<SettingIdAndPasswordFragment> settingIdAndPasswordFragmentMembersInjector;
  private Provider<EditUserId> provideEditUserIdProvider;
  private Provider<SettingChangeUserIdPresenter> settingChangeUserIdPresenterProvider;
  private MembersInjector<SettingChangeUserIdFragment> settingChangeUserIdFragmentMembersInjector;
  private Provider<EditPassword> provideEditPasswordProvider;
  private Provider<SettingChangePasswordPresenter> settingChangePasswordPresenterProvider;
  private MembersInjector<SettingChangePasswordFragment>
      settingChangePasswordFragmentMembersInjector;
  private Provider<EditProfile> provideEditProfileProvider;
  private Provider<GetCountry> provideGetCountryProvider;
  private Provider<DeleteUserIcon> provideDeleteUserIconProvider;
  private Provider<EditProfilePresenter> editProfilePresenterProvider;
  private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;
  private Provider<UpdateSns> provideUpdateSnsProvider;
  private Provider<DeleteSns> provideDeleteSnsProvider;
  private Provider<SettingExternalServicePresenter> settingExternalServicePresenterProvider;
  private MembersInjector<SettingExternalServiceFragment>
      settingExternalServiceFragmentMembersInjector;
  private Provider<EditNotification> provideEditNotificationProvider;
  private Provider<SettingNotificationPresenter> settingNotificationPresenterProvider;
  private MembersInjector<SettingNotificationFragment> settingNotificationFragmentMembersInjector;
  /**
   * The providers that read from ApplicationComponent are grouped here but assigned in the middle
   * of initialize, each before its first reader.
   */
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<UIThread> uIThreadProvider;
  private Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * Only reachable through Builder.build, which has already checked the required parts. The assert
   * only fires when JVM assertions are enabled, so the real guard is build's own checks.
   */
  private DaggerSettingComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point; callers chain the module setters on the returned Builder and finish with build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Adapter from the parent component: it captures applicationComponent when initialize runs and
    // calls navigator() on every get() without caching. A null result becomes a
    // NullPointerException instead of a silently injected null.
    this.navigatorProvider = new Factory<Navigator>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Navigator get() {
        Navigator returnValue = applicationComponent.navigator();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // Injects BaseFragment's navigator. The noOp supertype injector means nothing is injected for
    // BaseFragment's own superclasses. Every fragment injector below chains this one, so all eight
    // fragment types receive the navigator.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), this.navigatorProvider);

    // ScopedProvider caches the first Context the module returns. Every presenter built by this
    // component then gets that same instance rather than a fresh call into FragmentModule.
    this.provideContextProvider =
        ScopedProvider.create(
            FragmentModule_ProvideContextFactory.create(
                builder.fragmentModule));

    // Passing noOp means the presenter receives only constructor arguments, with no field
    // injection afterwards. The same pattern is used for every presenter factory below.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.noOp(), this.provideContextProvider);

    // Chains the base injector, so injecting a SettingFragment sets both the navigator and the
    // presenter obtained from settingPresenterProvider.
    this.settingFragmentMembersInjector =
        SettingFragment_MembersInjector.create(
            baseFragmentMembersInjector, this.settingPresenterProvider);

    // AboutSnapeeeFragment gets no injector of its own; delegating straight to the base injector
    // means it receives only the navigator and no presenter.
    this.aboutSnapeeeFragmentMembersInjector =
        MembersInjectors.delegatingTo(this.baseFragmentMembersInjector);

    // Same adapter pattern as navigatorProvider: captured parent component, a fresh delegate call
    // on each get(), and null rejected with a NullPointerException.
    this.executorProvider = new Factory<Executor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Executor get() {
        Executor returnValue = applicationComponent.executor();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    this.mainThreadProvider = new Factory<MainThread>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MainThread get() {
        MainThread returnValue = applicationComponent.mainThread();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // Shared by six interactor factories: EditUserIdPassword, EditUserId, EditPassword, UpdateSns,
    // DeleteSns and EditNotification.
    this.authRepositoryProvider = new Factory<AuthRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AuthRepository get() {
        AuthRepository returnValue = applicationComponent.authRepository();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // Interactor factories take the module instance plus an executor, a thread handle and a
    // repository provider. builder.authModule is never null here because build() fills in a
    // default before construction.
    this.provideEditUserIdPasswordProvider =
        AuthModule_ProvideEditUserIdPasswordFactory.create(
            builder.authModule,
            this.executorProvider,
            this.mainThreadProvider,
            this.authRepositoryProvider);

    // The ID-and-password presenter depends on the scoped Context and the EditUserIdPassword
    // interactor only.
    this.settingIdAndPasswordPresenterProvider =
        SettingIdAndPasswordPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideContextProvider, this.provideEditUserIdPasswordProvider);

    this.settingIdAndPasswordFragmentMembersInjector =
        SettingIdAndPasswordFragment_MembersInjector.create(
            baseFragmentMembersInjector, this.settingIdAndPasswordPresenterProvider);

    // Same inputs as the EditUserIdPassword factory but yields the EditUserId interactor used by
    // the change-user-ID screen.
    this.provideEditUserIdProvider =
        AuthModule_ProvideEditUserIdFactory.create(
            builder.authModule,
            this.executorProvider,
            this.mainThreadProvider,
            this.authRepositoryProvider);

    this.settingChangeUserIdPresenterProvider =
        SettingChangeUserIdPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideContextProvider, this.provideEditUserIdProvider);

    this.settingChangeUserIdFragmentMembersInjector =
        SettingChangeUserIdFragment_MembersInjector.create(
            baseFragmentMembersInjector, this.settingChangeUserIdPresenterProvider);

    // Backs the change-password screen with the same executor, main thread and auth repository
    // providers.
    this.provideEditPasswordProvider =
        AuthModule_ProvideEditPasswordFactory.create(
            builder.authModule,
            this.executorProvider,
            this.mainThreadProvider,
            this.authRepositoryProvider);

    this.settingChangePasswordPresenterProvider =
        SettingChangePasswordPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideContextProvider, this.provideEditPasswordProvider);

    this.settingChangePasswordFragmentMembersInjector =
        SettingChangePasswordFragment_MembersInjector.create(
            baseFragmentMembersInjector, this.settingChangePasswordPresenterProvider);

    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserRepository get() {
        UserRepository returnValue = applicationComponent.userRepository();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // Unlike the auth interactors, EditProfile is built on userRepositoryProvider rather than
    // authRepositoryProvider.
    this.provideEditProfileProvider =
        AuthModule_ProvideEditProfileFactory.create(
            builder.authModule,
            this.executorProvider,
            this.mainThreadProvider,
            this.userRepositoryProvider);

    this.uIThreadProvider = new Factory<UIThread>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UIThread get() {
        UIThread returnValue = applicationComponent.uiThread();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // Its only reader is GetCountry; no other interactor here reads the category repository.
    this.categoryRepositoryProvider = new Factory<CategoryRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public CategoryRepository get() {
        CategoryRepository returnValue = applicationComponent.categoryRepository();
        if (returnValue == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnValue;
      }
    };

    // The one interactor that takes uIThreadProvider and categoryRepositoryProvider instead of
    // mainThreadProvider and a user or auth repository.
    this.provideGetCountryProvider =
        AuthModule_ProvideGetCountryFactory.create(
            builder.authModule,
            this.executorProvider,
            this.uIThreadProvider,
            this.categoryRepositoryProvider);

    // Shares executor, main thread and user repository providers with EditProfile.
    this.provideDeleteUserIconProvider =
        AuthModule_ProvideDeleteUserIconFactory.create(
            builder.authModule,
            this.executorProvider,
            this.mainThreadProvider,
            this.userRepositoryProvider);

    // The profile presenter combines three interactors with the scoped Context: EditProfile,
    // GetCountry and DeleteUserIcon. All three providers must be assigned above this call.
    this.editProfilePresenterProvider =
        EditProfilePresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideContextProvider,
            this.provideEditProfileProvider,
            this.provideGetCountryProvider,
            this.provideDeleteUserIconProvider);

    this.editProfileFragmentMembersInjector =
        EditProfileFragment_MembersInjector.create(
            baseFragmentMembersInjector, this.editProfilePresenterProvider);

    // UpdateSns and DeleteSns are built from identical inputs and differ only in the factory used;
    // both feed the external-service presenter.
    this.provideUpdateSnsProvider =
        AuthModule_ProvideUpdateSnsFactory.create(
            builder.authModule,
            this.executorProvider,
            this.mainThreadProvider,
            this.authRepositoryProvider);

    this.provideDeleteSnsProvider =
        AuthModule_ProvideDeleteSnsFactory.create(
            builder.authModule,
            this.executorProvider,
            this.mainThreadProvider,
            this.authRepositoryProvider);

    // Receives the shared Context plus both SNS interactor providers, in update-then-delete order
    // matching the factory's parameters.
    this.settingExternalServicePresenterProvider =
        SettingExternalServicePresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideContextProvider,
            this.provideUpdateSnsProvider,
            this.provideDeleteSnsProvider);

    this.settingExternalServiceFragmentMembersInjector =
        SettingExternalServiceFragment_MembersInjector.create(
            baseFragmentMembersInjector, this.settingExternalServicePresenterProvider);

    // Last interactor wired; it uses the same auth repository inputs as the other auth-backed
    // interactors.
    this.provideEditNotificationProvider =
        AuthModule_ProvideEditNotificationFactory.create(
            builder.authModule,
            this.executorProvider,
            this.mainThreadProvider,
            this.authRepositoryProvider);

    // Notification settings presenter; depends only on the Context and EditNotification.
    this.settingNotificationPresenterProvider =
        SettingNotificationPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.provideContextProvider, this.provideEditNotificationProvider);

    // Final assignment; after this every members-injector field used by the inject overloads is
    // non-null.
    this.settingNotificationFragmentMembersInjector =
        SettingNotificationFragment_MembersInjector.create(
            baseFragmentMembersInjector, this.settingNotificationPresenterProvider);
  }

  /**
   * Each inject overload picks its injector by the fragment's static type, so the call site must
   * pass the concrete fragment class to get its presenter. The overloads only read fields set in
   * initialize, so they are valid right after build().
   */
  @Override
  public void inject(SettingFragment fragment) {  
    settingFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Only the navigator is set, because this injector delegates to the base fragment injector.
   */
  @Override
  public void inject(AboutSnapeeeFragment fragment) {  
    aboutSnapeeeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingIdAndPasswordFragment fragment) {  
    settingIdAndPasswordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingChangeUserIdFragment fragment) {  
    settingChangeUserIdFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingChangePasswordFragment fragment) {  
    settingChangePasswordFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Sets the navigator and an EditProfilePresenter whose three interactors come from separate
   * providers.
   */
  @Override
  public void inject(EditProfileFragment fragment) {  
    editProfileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingExternalServiceFragment fragment) {  
    settingExternalServiceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingNotificationFragment fragment) {  
    settingNotificationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the three inputs; each setter rejects null immediately, and build() decides which
   * missing inputs are fatal and which are defaulted.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private AuthModule authModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Checks run in field order, so a missing fragmentModule is reported even when
     * applicationComponent is also missing.
     */
    public SettingComponent build() {  
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      // AuthModule is optional because it can be constructed with no arguments. Calling build()
      // stores the default on this builder, so a second build() reuses the same instance.
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // initialize reads the builder's fields during construction, and the ApplicationComponent
      // adapters capture the component at that moment. Setting a new module on this builder
      // afterwards does not affect a component already built.
      return new DaggerSettingComponent(this);
    }
  
    /**
     * Required: build() throws IllegalStateException if this setter was never called. Passing null
     * throws NullPointerException naming the argument.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {  
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }
  
    /**
     * Optional override of the default AuthModule; null is still rejected rather than treated as
     * "use default".
     */
    public Builder authModule(AuthModule authModule) {  
      if (authModule == null) {
        throw new NullPointerException("authModule");
      }
      this.authModule = authModule;
      return this;
    }
  
    /**
     * Required source for the navigator, executor, thread handles and repositories that initialize
     * adapts into providers.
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
