/*
 * Wires the dependencies for the three snap fragments: initialize builds a chain of providers
 * once, and each inject call hands a fragment to the matching members injector. The executor,
 * thread handles, navigator and repositories are pulled on demand from the ApplicationComponent
 * given to the Builder. The Context comes from the FragmentModule and is cached once per
 * component. Interactors built by the Auth, Category, Snap and Hashtag modules feed the presenter
 * factories, and each fragment injector is chained to the BaseFragment injector so the Navigator
 * is set as well. Instances come from builder(), with fragmentModule and applicationComponent set
 * before build().
 */
package jp.co.dradanor.Snapeee.di.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.AuthModule_ProvideUpdateSnsFactory;
import jp.co.dradanor.Snapeee.di.modules.CategoryModule;
import jp.co.dradanor.Snapeee.di.modules.CategoryModule_ProvideGetChannelFactory;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule_ProvideContextFactory;
import jp.co.dradanor.Snapeee.di.modules.HashtagModule;
import jp.co.dradanor.Snapeee.di.modules.HashtagModule_ProvideGetSnapPostHashtagFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule_ProvideUpdateSnapTitleFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.GetChannel;
import jp.co.dradanor.Snapeee.domain.Interactor.GetSnapPostHashtag;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSnapTitle;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSns;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapPostPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapPostPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapTitleEditPrecenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapTitleEditPrecenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapTitlePresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapTitlePresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapPostFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapPostFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapTitleEditFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapTitleEditFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapTitleFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapTitleFragment_MembersInjector;

/**
 * Every field is assigned exactly once, by initialize during construction, and never reassigned,
 * so one instance can inject any number of fragments with the same wiring.
 */
public final class DaggerSnapComponent implements SnapComponent {
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  /**
   * Scoped: the first get computes the Context from fragmentModule and later gets reuse it, so all
   * three presenters made by this component share one Context.
   */
  private Provider<Context> provideContextProvider;
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  private Provider<UpdateSns> provideUpdateSnsProvider;
  private Provider<UIThread> uiThreadProvider;
  private Provider<CategoryRepository> categoryRepositoryProvider;
  private Provider<GetChannel> provideGetChannelProvider;
  private Provider<SnapPostPresenter> snapPostPresenterProvider;
  private MembersInjector<SnapPostFragment> snapPostFragmentMembersInjector;
  private Provider<SnapRepository> snapRepositoryProvider;
  private Provider<UpdateSnapTitle> provideUpdateSnapTitleProvider;
  private Provider<SnapTitleEditPrecenter> snapTitleEditPrecenterProvider;
  private MembersInjector<SnapTitleEditFragment> snapTitleEditFragmentMembersInjector;
  private Provider<CacheRepository> cacheRepositoryProvider;
  private Provider<GetSnapPostHashtag> provideGetSnapPostHashtagProvider;
  private Provider<SnapTitlePresenter> snapTitlePresenterProvider;
  private MembersInjector<SnapTitleFragment> snapTitleFragmentMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked the required
   * dependencies; the assert only fires when assertions are enabled.
   */
  private DaggerSnapComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each create call keeps the provider references it is given, so every
   * provider must be assigned before the line that passes it on. Moving the executorProvider
   * assignment below the AuthModule factory, for example, would hand that factory a null.
   */
  private void initialize(final Builder builder) {  
    // Asks the parent component on every get, using the ApplicationComponent captured when
    // initialize ran; a null from the parent becomes a NullPointerException instead of an injected
    // null.
    this.navigatorProvider = new Factory<Navigator>(){
  private final ApplicationComponent applicationComponent = builder.applicationComponent;
  @Override public Navigator get() {  
    Navigator provided = applicationComponent.navigator();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
     
    // BaseFragment has no injected supertype, hence the no-op parent; this injector sets the
    // Navigator and is reused as the parent of all three fragment injectors below.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), navigatorProvider);
     
    this.provideContextProvider = ScopedProvider.create(FragmentModule_ProvideContextFactory.create(builder.fragmentModule));
     
    // Same delegation pattern as the navigator provider, shared by the UpdateSns, GetChannel,
    // UpdateSnapTitle and GetSnapPostHashtag factories.
    this.executorProvider = new Factory<Executor>(){
  private final ApplicationComponent applicationComponent = builder.applicationComponent;
  @Override public Executor get() {  
    Executor provided = applicationComponent.executor();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
     
    this.mainThreadProvider = new Factory<MainThread>(){
  private final ApplicationComponent applicationComponent = builder.applicationComponent;
  @Override public MainThread get() {  
    MainThread provided = applicationComponent.mainThread();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
     
    this.authRepositoryProvider = new Factory<AuthRepository>(){
  private final ApplicationComponent applicationComponent = builder.applicationComponent;
  @Override public AuthRepository get() {  
    AuthRepository provided = applicationComponent.authRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
     
    // UpdateSns is built from the authModule, which build defaults when unset, plus the executor,
    // MainThread and AuthRepository, each fetched from the parent component on demand.
    this.provideUpdateSnsProvider = AuthModule_ProvideUpdateSnsFactory.create(builder.authModule, executorProvider, mainThreadProvider, authRepositoryProvider);
     
    // Needed only by GetChannel and GetSnapPostHashtag, which take UIThread where the other two
    // interactors take MainThread.
    this.uiThreadProvider = new Factory<UIThread>(){
  private final ApplicationComponent applicationComponent = builder.applicationComponent;
  @Override public UIThread get() {  
    UIThread provided = applicationComponent.uiThread();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
     
    this.categoryRepositoryProvider = new Factory<CategoryRepository>(){
  private final ApplicationComponent applicationComponent = builder.applicationComponent;
  @Override public CategoryRepository get() {  
    CategoryRepository provided = applicationComponent.categoryRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
     
    // GetChannel pairs the executor with UIThread and the CategoryRepository.
    this.provideGetChannelProvider = CategoryModule_ProvideGetChannelFactory.create(builder.categoryModule, executorProvider, uiThreadProvider, categoryRepositoryProvider);
     
    // This presenter provider is not wrapped in ScopedProvider, so this component keeps no
    // presenter between injections; only the Context it receives is the cached one.
    this.snapPostPresenterProvider = SnapPostPresenter_Factory.create(MembersInjectors.<SnapPostPresenter>noOp(), provideContextProvider, provideUpdateSnsProvider, provideGetChannelProvider);
     
    // Chaining baseFragmentMembersInjector means injecting a SnapPostFragment also sets its
    // inherited Navigator.
    this.snapPostFragmentMembersInjector = SnapPostFragment_MembersInjector.create(baseFragmentMembersInjector, snapPostPresenterProvider);
     
    this.snapRepositoryProvider = new Factory<SnapRepository>(){
  private final ApplicationComponent applicationComponent = builder.applicationComponent;
  @Override public SnapRepository get() {  
    SnapRepository provided = applicationComponent.snapRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
     
    // UpdateSnapTitle uses MainThread and the SnapRepository from the parent component.
    this.provideUpdateSnapTitleProvider = SnapModule_ProvideUpdateSnapTitleFactory.create(builder.snapModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
     
    // The edit presenter depends only on the shared Context and UpdateSnapTitle.
    this.snapTitleEditPrecenterProvider = SnapTitleEditPrecenter_Factory.create(MembersInjectors.<SnapTitleEditPrecenter>noOp(), provideContextProvider, provideUpdateSnapTitleProvider);
     
    this.snapTitleEditFragmentMembersInjector = SnapTitleEditFragment_MembersInjector.create(baseFragmentMembersInjector, snapTitleEditPrecenterProvider);
     
    this.cacheRepositoryProvider = new Factory<CacheRepository>(){
  private final ApplicationComponent applicationComponent = builder.applicationComponent;
  @Override public CacheRepository get() {  
    CacheRepository provided = applicationComponent.cacheRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};
     
    // GetSnapPostHashtag reads through the CacheRepository, not the SnapRepository, and runs with
    // UIThread.
    this.provideGetSnapPostHashtagProvider = HashtagModule_ProvideGetSnapPostHashtagFactory.create(builder.hashtagModule, executorProvider, uiThreadProvider, cacheRepositoryProvider);
     
    this.snapTitlePresenterProvider = SnapTitlePresenter_Factory.create(MembersInjectors.<SnapTitlePresenter>noOp(), provideContextProvider, provideGetSnapPostHashtagProvider);
     
    // Last step: the title fragment injector needs both the base injector and the title presenter
    // provider, which are assigned above.
    this.snapTitleFragmentMembersInjector = SnapTitleFragment_MembersInjector.create(baseFragmentMembersInjector, snapTitlePresenterProvider);
  }

  /**
   * Forwards to the injector prepared in initialize, so inject does no wiring work itself; the
   * overload is picked by the argument's static type.
   */
  @Override
  public void inject(SnapPostFragment fragment) {  
    snapPostFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SnapTitleEditFragment fragment) {  
    snapTitleEditFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SnapTitleFragment fragment) {  
    snapTitleFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the modules and the parent component; setters may be called in any order, and a later
   * call replaces an earlier value.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private SnapModule snapModule;
    private AuthModule authModule;
    private CategoryModule categoryModule;
    private HashtagModule hashtagModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Only fragmentModule and applicationComponent are mandatory. They are checked in that order,
     * so when both are missing the message names fragmentModule. The other four modules are
     * created with their no-arg constructors and stored back in the builder, so a second build
     * reuses those module instances while each new component still gets its own cached Context.
     */
    public SnapComponent build() {  
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (snapModule == null) {
        this.snapModule = new SnapModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (categoryModule == null) {
        this.categoryModule = new CategoryModule();
      }
      if (hashtagModule == null) {
        this.hashtagModule = new HashtagModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSnapComponent(this);
    }
  
    /**
     * Null is rejected at once with a NullPointerException naming the argument, so build's checks
     * only catch a setter that was never called; returns this for chaining.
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
  
    public Builder authModule(AuthModule authModule) {  
      if (authModule == null) {
        throw new NullPointerException("authModule");
      }
      this.authModule = authModule;
      return this;
    }
  
    public Builder categoryModule(CategoryModule categoryModule) {  
      if (categoryModule == null) {
        throw new NullPointerException("categoryModule");
      }
      this.categoryModule = categoryModule;
      return this;
    }
  
    public Builder hashtagModule(HashtagModule hashtagModule) {  
      if (hashtagModule == null) {
        throw new NullPointerException("hashtagModule");
      }
      this.hashtagModule = hashtagModule;
      return this;
    }
  
    /**
     * Required: every repository, thread handle, executor and the navigator are fetched from this
     * component.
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
