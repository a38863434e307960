/*
 * Builds the dependency graph for six social-login screens and injects each screen's presenter
 * into its activity. A Builder collects an activity module, an application component and an
 * optional auth module, and build() creates the component. The component's initialize() chains
 * providers from the shared Context and the application-level executor, main thread and auth
 * repository. Those feed four auth interactor factories, which feed one presenter provider per
 * login screen. Each inject() call then hands an activity its presenter through that screen's
 * members injector. Only the Context is cached per component instance; every other provider calls
 * through again on each get().
 */
package jp.co.dradanor.Snapeee.di.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.di.modules.ActivityModule;
import jp.co.dradanor.Snapeee.di.modules.ActivityModule_ProvideContextFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideGetAccessTokenFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideGetConsumerKeyFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideGetSnsLinkUrlFactory;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvidePostTokenFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.GetAccessToken;
import jp.co.dradanor.Snapeee.domain.Interactor.GetConsumerKey;
import jp.co.dradanor.Snapeee.domain.Interactor.GetSnsLinkUrl;
import jp.co.dradanor.Snapeee.domain.Interactor.PostToken;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.presentation.presenter.AmebaLoginPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.AmebaLoginPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.GreeLoginPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.GreeLoginPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.MixiLoginPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.MixiLoginPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.QzoneLoginPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.QzoneLoginPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.SinaWeiboLoginPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SinaWeiboLoginPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.TwitterLoginPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.TwitterLoginPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.activities.AmebaLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.AmebaLoginActivity_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.activities.GreeLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.GreeLoginActivity_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.activities.MixiLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.MixiLoginActivity_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.activities.QzoneLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.QzoneLoginActivity_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.activities.SinaWeiboLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SinaWeiboLoginActivity_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.activities.TwitterLoginActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.TwitterLoginActivity_MembersInjector;

public final class DaggerSnsComponent implements SnsComponent {
  /**
   * One Context shared by every presenter this component builds, because ScopedProvider keeps the
   * first value the activity module supplies.
   */
  private Provider<Context> provideContextProvider;

  /**
   * The executor, main thread and auth repository providers are adapters over the application
   * component: they keep no value and ask it again on every get().
   */
  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  /**
   * Interactor providers from AuthModule, each fed by the three application-level providers above.
   */
  private Provider<GetConsumerKey> provideGetConsumerKeyProvider;

  private Provider<PostToken> providePostTokenProvider;

  /**
   * Each login screen has a presenter provider and a members injector that draws on it; the Ameba
   * pair is assigned first.
   */
  private Provider<AmebaLoginPresenter> amebaLoginPresenterProvider;

  private MembersInjector<AmebaLoginActivity> amebaLoginActivityMembersInjector;

  private Provider<GetSnsLinkUrl> provideGetSnsLinkUrlProvider;

  private Provider<GetAccessToken> provideGetAccessTokenProvider;

  private Provider<GreeLoginPresenter> greeLoginPresenterProvider;

  private MembersInjector<GreeLoginActivity> greeLoginActivityMembersInjector;

  private Provider<MixiLoginPresenter> mixiLoginPresenterProvider;

  private MembersInjector<MixiLoginActivity> mixiLoginActivityMembersInjector;

  private Provider<QzoneLoginPresenter> qzoneLoginPresenterProvider;

  private MembersInjector<QzoneLoginActivity> qzoneLoginActivityMembersInjector;

  private Provider<SinaWeiboLoginPresenter> sinaWeiboLoginPresenterProvider;

  private MembersInjector<SinaWeiboLoginActivity> sinaWeiboLoginActivityMembersInjector;

  private Provider<TwitterLoginPresenter> twitterLoginPresenterProvider;

  private MembersInjector<TwitterLoginActivity> twitterLoginActivityMembersInjector;

  /**
   * Private, so instances only come from Builder.build(), which has already checked the required
   * inputs; the assert only runs when the JVM has assertions enabled.
   */
  private DaggerSnsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create() call captures the provider fields as they are at that
   * moment. A provider must therefore be assigned before any factory that depends on it, or that
   * factory would capture null instead of a provider.
   */
  private void initialize(final Builder builder) {

    // ScopedProvider means the module's context is requested once and the same instance goes to
    // all six presenters.
    this.provideContextProvider =
        ScopedProvider.create(ActivityModule_ProvideContextFactory.create(builder.activityModule));

    this.executorProvider =
        new Factory<Executor>() {
          // Copied out of the builder when initialize runs, so later setter calls on the builder
          // do not change this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Executor get() {
            Executor provided = applicationComponent.executor();
            // The application component's method is not marked nullable, so a null result becomes
            // an immediate NullPointerException here rather than reaching an interactor.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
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
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.authRepositoryProvider =
        new Factory<AuthRepository>() {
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

    // No scope wraps these interactor providers, so every get() goes back to the auth module with
    // the current executor, main thread and repository.
    this.provideGetConsumerKeyProvider =
        AuthModule_ProvideGetConsumerKeyFactory.create(
            builder.authModule, executorProvider, mainThreadProvider, authRepositoryProvider);

    this.providePostTokenProvider =
        AuthModule_ProvidePostTokenFactory.create(
            builder.authModule, executorProvider, mainThreadProvider, authRepositoryProvider);

    // The presenter itself gets no member injection (noOp); its constructor receives the context,
    // consumer-key and post-token providers, the same three used by the Mixi and SinaWeibo
    // screens.
    this.amebaLoginPresenterProvider =
        AmebaLoginPresenter_Factory.create(
            MembersInjectors.<AmebaLoginPresenter>noOp(),
            provideContextProvider,
            provideGetConsumerKeyProvider,
            providePostTokenProvider);

    // The supertype injector is a no-op, so the activity's injection draws only on this presenter
    // provider.
    this.amebaLoginActivityMembersInjector =
        AmebaLoginActivity_MembersInjector.create(
            MembersInjectors.noOp(), amebaLoginPresenterProvider);

    this.provideGetSnsLinkUrlProvider =
        AuthModule_ProvideGetSnsLinkUrlFactory.create(
            builder.authModule, executorProvider, mainThreadProvider, authRepositoryProvider);

    this.provideGetAccessTokenProvider =
        AuthModule_ProvideGetAccessTokenFactory.create(
            builder.authModule, executorProvider, mainThreadProvider, authRepositoryProvider);

    // Gree differs from the consumer-key screens: it takes the SNS link URL and access token
    // interactors instead.
    this.greeLoginPresenterProvider =
        GreeLoginPresenter_Factory.create(
            MembersInjectors.<GreeLoginPresenter>noOp(),
            provideContextProvider,
            provideGetSnsLinkUrlProvider,
            provideGetAccessTokenProvider);

    this.greeLoginActivityMembersInjector =
        GreeLoginActivity_MembersInjector.create(
            MembersInjectors.noOp(), greeLoginPresenterProvider);

    this.mixiLoginPresenterProvider =
        MixiLoginPresenter_Factory.create(
            MembersInjectors.<MixiLoginPresenter>noOp(),
            provideContextProvider,
            provideGetConsumerKeyProvider,
            providePostTokenProvider);

    this.mixiLoginActivityMembersInjector =
        MixiLoginActivity_MembersInjector.create(
            MembersInjectors.noOp(), mixiLoginPresenterProvider);

    // Qzone mixes the two sets, taking the consumer key together with the access token and no
    // post-token interactor.
    this.qzoneLoginPresenterProvider =
        QzoneLoginPresenter_Factory.create(
            MembersInjectors.<QzoneLoginPresenter>noOp(),
            provideContextProvider,
            provideGetConsumerKeyProvider,
            provideGetAccessTokenProvider);

    this.qzoneLoginActivityMembersInjector =
        QzoneLoginActivity_MembersInjector.create(
            MembersInjectors.noOp(), qzoneLoginPresenterProvider);

    this.sinaWeiboLoginPresenterProvider =
        SinaWeiboLoginPresenter_Factory.create(
            MembersInjectors.<SinaWeiboLoginPresenter>noOp(),
            provideContextProvider,
            provideGetConsumerKeyProvider,
            providePostTokenProvider);

    this.sinaWeiboLoginActivityMembersInjector =
        SinaWeiboLoginActivity_MembersInjector.create(
            MembersInjectors.noOp(), sinaWeiboLoginPresenterProvider);

    // Twitter gets only the context and the consumer-key interactor, so its factory takes three
    // arguments instead of four.
    this.twitterLoginPresenterProvider =
        TwitterLoginPresenter_Factory.create(
            MembersInjectors.<TwitterLoginPresenter>noOp(),
            provideContextProvider,
            provideGetConsumerKeyProvider);

    this.twitterLoginActivityMembersInjector =
        TwitterLoginActivity_MembersInjector.create(
            MembersInjectors.noOp(), twitterLoginPresenterProvider);
  }

  /**
   * Each overload must be called with the activity before that activity uses its presenter;
   * nothing here caches presenters, so every call asks the screen's presenter provider again.
   */
  @Override
  public void inject(AmebaLoginActivity amebaLoginActivity) {
    amebaLoginActivityMembersInjector.injectMembers(amebaLoginActivity);
  }

  @Override
  public void inject(GreeLoginActivity greeLoginActivity) {
    greeLoginActivityMembersInjector.injectMembers(greeLoginActivity);
  }

  @Override
  public void inject(MixiLoginActivity mixiLoginActivity) {
    mixiLoginActivityMembersInjector.injectMembers(mixiLoginActivity);
  }

  @Override
  public void inject(QzoneLoginActivity qzoneLoginActivity) {
    qzoneLoginActivityMembersInjector.injectMembers(qzoneLoginActivity);
  }

  @Override
  public void inject(SinaWeiboLoginActivity sinaWeiboLoginActivity) {
    sinaWeiboLoginActivityMembersInjector.injectMembers(sinaWeiboLoginActivity);
  }

  @Override
  public void inject(TwitterLoginActivity twitterLoginActivity) {
    twitterLoginActivityMembersInjector.injectMembers(twitterLoginActivity);
  }

  /**
   * Collects the component's inputs; every setter rejects null at once and returns this so calls
   * can chain.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AuthModule authModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required, and a missing one throws
     * IllegalStateException; a missing authModule is filled in on the builder with a default
     * instance. Each call creates a new component, so two calls give two components, each with its
     * own cached Context.
     */
    public SnsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSnsComponent(this);
    }

    /**
     * Supplies the Context source; the last value set before build() wins.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Optional: overrides the default AuthModule that build() would otherwise create.
     */
    public Builder authModule(AuthModule authModule) {
      if (authModule == null) {
        throw new NullPointerException("authModule");
      }
      this.authModule = authModule;
      return this;
    }

    /**
     * Source of the executor, main thread and auth repository; each adapter in initialize reads
     * this reference once and keeps it.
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
