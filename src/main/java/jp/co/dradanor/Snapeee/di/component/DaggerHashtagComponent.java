/*
 * Wires the hashtag screens by turning accessors of a parent ApplicationComponent and the methods
 * of FragmentModule and HashtagModule into use-case providers, presenter providers and member
 * injectors for HashtagListFragment and SnapHashtagEditFragment. The nested Builder collects the
 * modules and the parent component, checks them and passes itself to the private constructor,
 * which runs initialize once to assign every provider field. After that the two inject methods
 * hand a fragment to the matching member injector, which fills its presenter and, through the
 * chained BaseFragment injector, its Navigator. The Context provider is wrapped in ScopedProvider,
 * so one Context is reused for this component's lifetime; no other field here adds such caching.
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
import jp.co.dradanor.Snapeee.di.modules.HashtagModule;
import jp.co.dradanor.Snapeee.di.modules.HashtagModule_ProvideDeleteHashtagFactory;
import jp.co.dradanor.Snapeee.di.modules.HashtagModule_ProvideGetHashtagFactory;
import jp.co.dradanor.Snapeee.di.modules.HashtagModule_ProvideGetHashtagHistoryFactory;
import jp.co.dradanor.Snapeee.di.modules.HashtagModule_ProvideInsertHashtagHistoryFactory;
import jp.co.dradanor.Snapeee.di.modules.HashtagModule_ProvideUpdateSnaphashtagFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteHashtag;
import jp.co.dradanor.Snapeee.domain.Interactor.GetHashtag;
import jp.co.dradanor.Snapeee.domain.Interactor.GetHashtagHistory;
import jp.co.dradanor.Snapeee.domain.Interactor.InsertHashtagHistory;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateHashtag;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.HashtagListPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.HashtagListPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapHashtagEditPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapHashtagEditPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.HashtagListFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.HashtagListFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapHashtagEditFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapHashtagEditFragment_MembersInjector;

public final class DaggerHashtagComponent implements HashtagComponent {
  /**
   * Every field is assigned once in initialize and never reassigned, so the later providers that
   * captured these objects keep pointing at the same instances.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<Navigator> navigatorProvider;
  /**
   * The only ScopedProvider-wrapped binding: the Context from FragmentModule is created on the
   * first get() and then shared by both presenter providers.
   */
  private Provider<Context> provideContextProvider;
  private Provider<Executor> executorProvider;
  private Provider<UIThread> uiThreadProvider;
  private Provider<SnapRepository> snapRepositoryProvider;
  private Provider<GetHashtag> provideGetHashtagProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<CacheRepository> cacheRepositoryProvider;
  private Provider<InsertHashtagHistory> provideInsertHashtagHistoryProvider;
  private Provider<GetHashtagHistory> provideGetHashtagHistoryProvider;
  private Provider<HashtagListPresenter> hashtagListPresenterProvider;
  private MembersInjector<HashtagListFragment> hashtagListFragmentMembersInjector;
  private Provider<UpdateHashtag> provideUpdateSnaphashtagProvider;
  private Provider<DeleteHashtag> provideDeleteHashtagProvider;
  private Provider<SnapHashtagEditPresenter> snapHashtagEditPresenterProvider;
  private MembersInjector<SnapHashtagEditFragment> snapHashtagEditFragmentMembersInjector;

  /**
   * Only build reaches this constructor, after it has checked fragmentModule and
   * applicationComponent and filled in a default HashtagModule.
   */
  private DaggerHashtagComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters because each create call receives the current value of earlier
   * fields. For example hashtagListPresenterProvider needs provideContextProvider,
   * provideGetHashtagProvider, provideInsertHashtagHistoryProvider and
   * provideGetHashtagHistoryProvider already set, and moving it above them would hand it nulls.
   * Each anonymous adapter reads builder.applicationComponent once, when it is instantiated, so
   * changing the builder afterwards does not affect this component.
   */
  private void initialize(final Builder builder) {  
    this.navigatorProvider = new Factory<Navigator>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Navigator get() {
        // The parent component is asked again on every get(); the adapter keeps no copy of the
        // Navigator.
        Navigator provided = applicationComponent.navigator();
        // A null from the parent becomes an immediate NullPointerException here instead of
        // reaching the BaseFragment Navigator field.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };  this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), navigatorProvider);  this.provideContextProvider = ScopedProvider.create(FragmentModule_ProvideContextFactory.create(builder.fragmentModule));  this.executorProvider = new Factory<Executor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Executor get() {
        // All five interactor factories take this Executor provider, so a null from the parent
        // fails whichever of them is used first.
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
        // Only the GetHashtag and GetHashtagHistory factories use UIThread; InsertHashtagHistory,
        // UpdateHashtag and DeleteHashtag take mainThreadProvider instead.
        UIThread provided = applicationComponent.uiThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };  this.snapRepositoryProvider = new Factory<SnapRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SnapRepository get() {
        // SnapRepository backs GetHashtag, UpdateHashtag and DeleteHashtag, while both history
        // interactors are built on cacheRepositoryProvider.
        SnapRepository provided = applicationComponent.snapRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };  this.provideGetHashtagProvider = HashtagModule_ProvideGetHashtagFactory.create(builder.hashtagModule, executorProvider, uiThreadProvider, snapRepositoryProvider);  this.mainThreadProvider = new Factory<MainThread>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MainThread get() {
        MainThread provided = applicationComponent.mainThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };  this.cacheRepositoryProvider = new Factory<CacheRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public CacheRepository get() {
        CacheRepository provided = applicationComponent.cacheRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };  this.provideInsertHashtagHistoryProvider = HashtagModule_ProvideInsertHashtagHistoryFactory.create(builder.hashtagModule, executorProvider, mainThreadProvider, cacheRepositoryProvider);  this.provideGetHashtagHistoryProvider = HashtagModule_ProvideGetHashtagHistoryFactory.create(builder.hashtagModule, executorProvider, uiThreadProvider, cacheRepositoryProvider);  this.hashtagListPresenterProvider = HashtagListPresenter_Factory.create(MembersInjectors.noOp(), provideContextProvider, provideGetHashtagProvider, provideInsertHashtagHistoryProvider, provideGetHashtagHistoryProvider);  this.hashtagListFragmentMembersInjector = HashtagListFragment_MembersInjector.create(baseFragmentMembersInjector, hashtagListPresenterProvider);  this.provideUpdateSnaphashtagProvider = HashtagModule_ProvideUpdateSnaphashtagFactory.create(builder.hashtagModule, executorProvider, mainThreadProvider, snapRepositoryProvider);  this.provideDeleteHashtagProvider = HashtagModule_ProvideDeleteHashtagFactory.create(builder.hashtagModule, executorProvider, mainThreadProvider, snapRepositoryProvider);  this.snapHashtagEditPresenterProvider = SnapHashtagEditPresenter_Factory.create(MembersInjectors.noOp(), provideContextProvider, provideUpdateSnaphashtagProvider, provideDeleteHashtagProvider);  this.snapHashtagEditFragmentMembersInjector = SnapHashtagEditFragment_MembersInjector.create(baseFragmentMembersInjector, snapHashtagEditPresenterProvider);
  }

  /**
   * Delegates to the injector built in initialize, which takes its presenter from
   * hashtagListPresenterProvider and its Navigator from the chained BaseFragment injector.
   */
  @Override
  public void inject(HashtagListFragment hashtagListFragment) {
    hashtagListFragmentMembersInjector.injectMembers(hashtagListFragment);
  }

  /**
   * Same path as the list fragment, but the presenter comes from snapHashtagEditPresenterProvider,
   * which combines the shared Context with the UpdateHashtag and DeleteHashtag interactors.
   */
  @Override
  public void inject(SnapHashtagEditFragment snapHashtagEditFragment) {
    snapHashtagEditFragmentMembersInjector.injectMembers(snapHashtagEditFragment);
  }

  /**
   * Each setter rejects null at once and returns the builder for chaining; setting a value twice
   * keeps the last one.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private HashtagModule hashtagModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Checks run in order: a missing fragmentModule throws IllegalStateException, a missing
     * hashtagModule is replaced by a new default instance, and a missing applicationComponent
     * throws. So builder().fragmentModule(m).applicationComponent(c).build() succeeds, while
     * builder().applicationComponent(c).build() fails on fragmentModule first.
     */
    public HashtagComponent build() {  
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
       if (hashtagModule == null) {
        this.hashtagModule = new HashtagModule();
      }
       if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerHashtagComponent(this);
    }
  
    public Builder fragmentModule(FragmentModule fragmentModule) {  
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }
  
    public Builder hashtagModule(HashtagModule hashtagModule) {  
      if (hashtagModule == null) {
        throw new NullPointerException("hashtagModule");
      }
      this.hashtagModule = hashtagModule;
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
