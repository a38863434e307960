/*
 * Wires two fragments from one provider graph. PaletteEditFragment gets a PaletteEditPresenter
 * built from the Context and a GetPaletteEditData that uses both CacheRepository and
 * ItemRepository. ShopeeeWebFragment gets a ShopeeeWebPresenter built from the Context, a Follow
 * from UserModule, and ExistItem, PalatteCreate and ReadAllItems from ItemModule. Both fragment
 * injectors extend the same BaseFragment injector, so both receive the Navigator. The Builder
 * needs a FragmentModule and the parent ApplicationComponent; ItemModule and UserModule fall back
 * to new instances.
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
import jp.co.dradanor.Snapeee.di.modules.ItemModule;
import jp.co.dradanor.Snapeee.di.modules.ItemModule_ProvideExistItemFactory;
import jp.co.dradanor.Snapeee.di.modules.ItemModule_ProvideGetPaletteEditDataFactory;
import jp.co.dradanor.Snapeee.di.modules.ItemModule_ProvidePalatteCreateFactory;
import jp.co.dradanor.Snapeee.di.modules.ItemModule_ProvideReadAllItemsFactory;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule_ProvideFollowFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.ExistItem;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetPaletteEditData;
import jp.co.dradanor.Snapeee.domain.Interactor.PalatteCreate;
import jp.co.dradanor.Snapeee.domain.Interactor.ReadAllItems;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.PaletteEditPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.PaletteEditPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.presenter.ShopeeeWebPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.ShopeeeWebPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.PaletteEditFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.PaletteEditFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ShopeeeWebFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ShopeeeWebFragment_MembersInjector;

/**
 * Fragment-scoped graph for the palette editing and Shopeee web fragments. Only the Context is
 * cached here; the app-wide bindings come from ApplicationComponent on each get().
 */
public final class DaggerItemComponent implements ItemComponent {
  /**
   * Providers are assigned once in initialize() in dependency order; the two fragments share the
   * navigator, context, executor and thread providers.
   */
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  /**
   * A single ScopedProvider serves both fragments, so a PaletteEditFragment and a
   * ShopeeeWebFragment injected by the same component get the same Context object.
   */
  private Provider<Context> provideContextProvider;
  private Provider<Executor> executorProvider;
  private Provider<UIThread> uiThreadProvider;
  private Provider<CacheRepository> cacheRepositoryProvider;
  private Provider<ItemRepository> itemRepositoryProvider;
  private Provider<GetPaletteEditData> provideGetPaletteEditDataProvider;
  /**
   * Unscoped, so each get() builds a fresh PaletteEditPresenter and asks the interactor provider
   * again.
   */
  private Provider<PaletteEditPresenter> paletteEditPresenterProvider;
  private MembersInjector<PaletteEditFragment> paletteEditFragmentMembersInjector;
  private Provider<MainThread> mainThreadProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<Follow> provideFollowProvider;
  private Provider<ExistItem> provideExistItemProvider;
  private Provider<PalatteCreate> providePalatteCreateProvider;
  private Provider<ReadAllItems> provideReadAllItemsProvider;
  private Provider<ShopeeeWebPresenter> shopeeeWebPresenterProvider;
  private MembersInjector<ShopeeeWebFragment> shopeeeWebFragmentMembersInjector;

  /**
   * The assert runs only with assertions enabled; build() already checked the required parts.
   */
  private DaggerItemComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because every create() call captures provider references as they are
   * at that point. A provider used by a later factory must already be set. mainThreadProvider is
   * first needed by the Follow factory and is set just before it.
   */
  private void initialize(final Builder builder) {
    // Forwards to ApplicationComponent.navigator() on each get(), holding its own copy of the
    // parent reference taken from the builder.
    this.navigatorProvider = new Factory<Navigator>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Navigator get() {
        Navigator provided = applicationComponent.navigator();
        if (provided == null) {
          // Checked on every call, so a null from the parent surfaces when a fragment is injected.
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Supertype injector for BaseFragment, shared by both fragment injectors; noOp because
    // BaseFragment's own parent has nothing to inject.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), navigatorProvider);
    // fragmentModule cannot be null here, since build() requires it.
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
    // In this component, CacheRepository is used only by GetPaletteEditData.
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
    this.itemRepositoryProvider = new Factory<ItemRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ItemRepository get() {
        ItemRepository provided = applicationComponent.itemRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // GetPaletteEditData runs on the executor and reports on the UIThread. It is the only
    // interactor here given the UIThread; the rest take the MainThread.
    this.provideGetPaletteEditDataProvider = ItemModule_ProvideGetPaletteEditDataFactory.create(builder.itemModule, executorProvider, uiThreadProvider, cacheRepositoryProvider, itemRepositoryProvider);
    // Arguments follow the presenter factory's parameter order: members injector, Context, then
    // interactor.
    this.paletteEditPresenterProvider = PaletteEditPresenter_Factory.create(MembersInjectors.<PaletteEditPresenter>noOp(), provideContextProvider, provideGetPaletteEditDataProvider);
    // Chains the base injector, so the Navigator is set along with the presenter.
    this.paletteEditFragmentMembersInjector = PaletteEditFragment_MembersInjector.create(baseFragmentMembersInjector, paletteEditPresenterProvider);
    // The palette branch does not use it, but it must be assigned before the Follow, ExistItem,
    // PalatteCreate and ReadAllItems factories.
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
    // Follow comes from UserModule and uses UserRepository; the three item interactors below use
    // ItemRepository.
    this.provideFollowProvider = UserModule_ProvideFollowFactory.create(builder.userModule, executorProvider, mainThreadProvider, userRepositoryProvider);
    this.provideExistItemProvider = ItemModule_ProvideExistItemFactory.create(builder.itemModule, executorProvider, mainThreadProvider, itemRepositoryProvider);
    this.providePalatteCreateProvider = ItemModule_ProvidePalatteCreateFactory.create(builder.itemModule, executorProvider, mainThreadProvider, itemRepositoryProvider);
    this.provideReadAllItemsProvider = ItemModule_ProvideReadAllItemsFactory.create(builder.itemModule, executorProvider, mainThreadProvider, itemRepositoryProvider);
    // The four interactor providers are passed in the order ShopeeeWebPresenter's factory expects:
    // Follow, ExistItem, PalatteCreate, ReadAllItems.
    this.shopeeeWebPresenterProvider = ShopeeeWebPresenter_Factory.create(MembersInjectors.<ShopeeeWebPresenter>noOp(), provideContextProvider, provideFollowProvider, provideExistItemProvider, providePalatteCreateProvider, provideReadAllItemsProvider);
    this.shopeeeWebFragmentMembersInjector = ShopeeeWebFragment_MembersInjector.create(baseFragmentMembersInjector, shopeeeWebPresenterProvider);
  }

  @Override
  public void inject(PaletteEditFragment f) {
    // Each call injects the Navigator and a new PaletteEditPresenter into f.
    paletteEditFragmentMembersInjector.injectMembers(f);
  }

  @Override
  public void inject(ShopeeeWebFragment f) {
    // Each call injects the Navigator and a new ShopeeeWebPresenter into f; only the Context
    // object is shared with palette injections.
    shopeeeWebFragmentMembersInjector.injectMembers(f);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;
    private ItemModule itemModule;
    private UserModule userModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks run in this order: fragmentModule first, then module defaults, then the parent. A
     * missing required part throws IllegalStateException. Example: giving only fragmentModule and
     * applicationComponent yields default ItemModule and UserModule instances.
     */
    public ItemComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (itemModule == null) {
        this.itemModule = new ItemModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerItemComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException rather than waiting for build(), and
     * returns the builder for chaining.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Optional; overrides the default ItemModule used by all four item interactor factories.
     */
    public Builder itemModule(ItemModule itemModule) {
      if (itemModule == null) {
        throw new NullPointerException("itemModule");
      }
      this.itemModule = itemModule;
      return this;
    }

    /**
     * Optional; in this component, UserModule supplies only the Follow factory.
     */
    public Builder userModule(UserModule userModule) {
      if (userModule == null) {
        throw new NullPointerException("userModule");
      }
      this.userModule = userModule;
      return this;
    }

    /**
     * Required parent; its provision methods back every adapter Factory built in initialize().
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
