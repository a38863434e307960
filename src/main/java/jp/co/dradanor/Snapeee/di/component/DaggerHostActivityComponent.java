/*
 * Wires the host and splash activities by adapting accessors of a parent ApplicationComponent into
 * providers and combining them with ActivityModule, NewsModule and LogModule factories into three
 * use-case providers and a HostActivityPresenter provider. The nested Builder checks the modules
 * and the parent component and hands itself to the private constructor, which runs initialize
 * once. HostActivity then receives a presenter and a Navigator on top of its BaseActivity members,
 * while SplashActivity receives only the BaseActivity members and a Navigator.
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
import jp.co.dradanor.Snapeee.di.modules.LogModule;
import jp.co.dradanor.Snapeee.di.modules.LogModule_ProvidePostCampaignLogFactory;
import jp.co.dradanor.Snapeee.di.modules.NewsModule;
import jp.co.dradanor.Snapeee.di.modules.NewsModule_ProvideGetGetCampaignNewsFactory;
import jp.co.dradanor.Snapeee.di.modules.NewsModule_ProvideGetNotReadNewsCountFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.GetCampaignNews;
import jp.co.dradanor.Snapeee.domain.Interactor.GetNotReadNewsCount;
import jp.co.dradanor.Snapeee.domain.Interactor.PostCampaignLog;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;
import jp.co.dradanor.Snapeee.domain.repository.NewsRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.HostActivityPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.HostActivityPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.activities.SplashActivity;
import jp.co.dradanor.Snapeee.presentation.view.activities.SplashActivity_MembersInjector;

public final class DaggerHostActivityComponent implements HostActivityComponent {
  /**
   * Assigned once in initialize and shared by both activity injectors, so the BaseActivity
   * Navigator field is filled for HostActivity and SplashActivity alike.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<Navigator> navigatorProvider;
  /**
   * The Context from ActivityModule is wrapped in ScopedProvider, so the presenter provider gets
   * the same Context on every request for this component's lifetime.
   */
  private Provider<Context> provideContextProvider;
  private Provider<Executor> executorProvider;
  private Provider<UIThread> uiThreadProvider;
  private Provider<NewsRepository> newsRepositoryProvider;
  private Provider<GetNotReadNewsCount> provideGetNotReadNewsCountProvider;
  private Provider<UserRepository> userRepositoryProvider;
  /**
   * Built from userRepositoryProvider, not from newsRepositoryProvider.
   */
  private Provider<GetCampaignNews> provideGetGetCampaignNewsProvider;
  private Provider<LogRepository> logRepositoryProvider;
  private Provider<PostCampaignLog> providePostCampaignLogProvider;
  private Provider<HostActivityPresenter> hostActivityPresenterProvider;
  private MembersInjector<HostActivity> hostActivityMembersInjector;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Only build reaches this constructor, after activityModule and applicationComponent are checked
   * and default NewsModule and LogModule instances are filled in.
   */
  private DaggerHostActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * navigatorProvider comes first because three injectors take it: the BaseActivity, HostActivity
   * and SplashActivity ones. hostActivityPresenterProvider must follow the three interactor
   * providers it receives, and hostActivityMembersInjector must follow both it and
   * baseActivityMembersInjector; swapping any such pair would pass a null into create.
   */
  private void initialize(final Builder builder) {  
    this.navigatorProvider = new Factory<Navigator>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Navigator get() {
        // The parent component is asked again on every get(); nothing is kept here between calls.
        Navigator provided = applicationComponent.navigator();
        // A null from the parent fails here with NullPointerException rather than landing in an
        // activity field.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };  this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), navigatorProvider);  this.provideContextProvider = ScopedProvider.create(ActivityModule_ProvideContextFactory.create(builder.activityModule));  this.executorProvider = new Factory<Executor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Executor get() {
        // All three interactor factories share this Executor provider.
        Executor provided = applicationComponent.executor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };  this.uiThreadProvider = new Factory<UIThread>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UIThread get() {
        // All three interactors here run with UIThread; this component binds no MainThread.
        UIThread provided = applicationComponent.uiThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };  this.newsRepositoryProvider = new Factory<NewsRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public NewsRepository get() {
        // NewsRepository feeds only the GetNotReadNewsCount factory.
        NewsRepository provided = applicationComponent.newsRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };  this.provideGetNotReadNewsCountProvider = NewsModule_ProvideGetNotReadNewsCountFactory.create(builder.newsModule, executorProvider, uiThreadProvider, newsRepositoryProvider);  this.userRepositoryProvider = new Factory<UserRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserRepository get() {
        UserRepository provided = applicationComponent.userRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };  this.provideGetGetCampaignNewsProvider = NewsModule_ProvideGetGetCampaignNewsFactory.create(builder.newsModule, executorProvider, uiThreadProvider, userRepositoryProvider);  this.logRepositoryProvider = new Factory<LogRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public LogRepository get() {
        // LogRepository feeds only the PostCampaignLog factory.
        LogRepository provided = applicationComponent.logRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };  this.providePostCampaignLogProvider = LogModule_ProvidePostCampaignLogFactory.create(builder.logModule, executorProvider, uiThreadProvider, logRepositoryProvider);  this.hostActivityPresenterProvider = HostActivityPresenter_Factory.create(MembersInjectors.noOp(), provideContextProvider, provideGetNotReadNewsCountProvider, provideGetGetCampaignNewsProvider, providePostCampaignLogProvider);  this.hostActivityMembersInjector = HostActivity_MembersInjector.create(baseActivityMembersInjector, hostActivityPresenterProvider, navigatorProvider);  this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(baseActivityMembersInjector, navigatorProvider);
  }

  /**
   * Delegates to the injector that fills the presenter and Navigator after the chained
   * BaseActivity members.
   */
  @Override
  public void inject(HostActivity hostActivity) {
    hostActivityMembersInjector.injectMembers(hostActivity);
  }

  /**
   * SplashActivity gets no presenter; its injector holds only the BaseActivity injector and
   * navigatorProvider.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * Each setter rejects null at once and returns the builder for chaining; a repeated call keeps
   * the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private NewsModule newsModule;
    private LogModule logModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Checks run in order: a missing activityModule throws IllegalStateException, missing
     * newsModule and logModule are replaced by new default instances, and a missing
     * applicationComponent throws. So builder().activityModule(a).applicationComponent(c).build()
     * succeeds with both default modules.
     */
    public HostActivityComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
       if (newsModule == null) {
        this.newsModule = new NewsModule();
      }
       if (logModule == null) {
        this.logModule = new LogModule();
      }
       if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerHostActivityComponent(this);
    }
  
    public Builder activityModule(ActivityModule activityModule) {  
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
  
    public Builder newsModule(NewsModule newsModule) {  
      if (newsModule == null) {
        throw new NullPointerException("newsModule");
      }
      this.newsModule = newsModule;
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
