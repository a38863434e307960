/*
 * Wires SnapCommentFragment's dependencies. initialize() builds the provider chain once: app-wide
 * bindings from ApplicationComponent feed SnapCommentModule's interactor factories, those feed
 * SnapCommentPresenter's factory, and that feeds a members injector layered on BaseFragment's.
 * GetComment receives the UIThread, while PostComment and DeleteComment receive the MainThread.
 * The Builder must be given a FragmentModule and the parent ApplicationComponent before build();
 * SnapCommentModule is created by default.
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
import jp.co.dradanor.Snapeee.di.modules.SnapCommentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapCommentModule_ProvideDeleteCommentFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapCommentModule_ProvideGetCommentFactory;
import jp.co.dradanor.Snapeee.di.modules.SnapCommentModule_ProvidePostCommentFactory;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteComment;
import jp.co.dradanor.Snapeee.domain.Interactor.GetComment;
import jp.co.dradanor.Snapeee.domain.Interactor.PostComment;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapCommentPresenter;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapCommentPresenter_Factory;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment_MembersInjector;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapCommentFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapCommentFragment_MembersInjector;

/**
 * Fragment-scoped graph for SnapCommentFragment. Only the Context is cached here; the executor,
 * threads and SnapRepository are asked from ApplicationComponent on each get().
 */
public final class DaggerCommentComponent implements CommentComponent {
  /**
   * Every provider field is set once in initialize() and never reassigned.
   */
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<Context> provideContextProvider;
  private Provider<Executor> executorProvider;
  private Provider<UIThread> uiThreadProvider;
  private Provider<SnapRepository> snapRepositoryProvider;
  private Provider<GetComment> provideGetCommentProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<PostComment> providePostCommentProvider;
  private Provider<DeleteComment> provideDeleteCommentProvider;
  /**
   * Not wrapped in ScopedProvider, so every get() runs the presenter factory again and asks each
   * interactor provider anew.
   */
  private Provider<SnapCommentPresenter> snapCommentPresenterProvider;
  private MembersInjector<SnapCommentFragment> snapCommentFragmentMembersInjector;

  /**
   * The assert runs only with assertions enabled; build() has already rejected missing required
   * parts.
   */
  private DaggerCommentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create() stores the provider references it is given at that moment.
   * A provider must therefore be assigned before any later line uses it. Moving mainThreadProvider
   * after the PostComment factory would hand that factory a null.
   */
  private void initialize(final Builder builder) {
    // Adapts ApplicationComponent.navigator() to a Provider. The parent reference is copied from
    // the builder when this object is made, so changing the builder later has no effect here.
    this.navigatorProvider = new Factory<Navigator>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Navigator get() {
        Navigator provided = applicationComponent.navigator();
        if (provided == null) {
          // The null check runs on every get(), so a parent binding that yields null fails at
          // injection time, not when the component is built.
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // BaseFragment has no injected supertype, hence noOp(). This injector sets the Navigator and
    // is reused by the SnapCommentFragment injector below.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), navigatorProvider);
    // Relies on build() having required a FragmentModule; the ScopedProvider calls its Context
    // method only on the first get().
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
    // SnapRepository backs all three comment interactors.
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
    // Each GetComment built here takes the executor, the UIThread and the repository, each fetched
    // from the parent at that moment.
    this.provideGetCommentProvider = SnapCommentModule_ProvideGetCommentFactory.create(builder.snapCommentModule, executorProvider, uiThreadProvider, snapRepositoryProvider);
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
    // Post and delete take the MainThread instead of the UIThread; their other two inputs match
    // GetComment's.
    this.providePostCommentProvider = SnapCommentModule_ProvidePostCommentFactory.create(builder.snapCommentModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    this.provideDeleteCommentProvider = SnapCommentModule_ProvideDeleteCommentFactory.create(builder.snapCommentModule, executorProvider, mainThreadProvider, snapRepositoryProvider);
    // Providers are passed in the order of the presenter factory's parameters: Context, get, post,
    // delete.
    this.snapCommentPresenterProvider = SnapCommentPresenter_Factory.create(MembersInjectors.<SnapCommentPresenter>noOp(), provideContextProvider, provideGetCommentProvider, providePostCommentProvider, provideDeleteCommentProvider);
    this.snapCommentFragmentMembersInjector = SnapCommentFragment_MembersInjector.create(baseFragmentMembersInjector, snapCommentPresenterProvider);
  }

  @Override
  public void inject(SnapCommentFragment commentFragment) {
    // Sets the fragment's Navigator and a newly built SnapCommentPresenter; calling it twice
    // injects a second presenter.
    snapCommentFragmentMembersInjector.injectMembers(commentFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;
    private SnapCommentModule snapCommentModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * fragmentModule and applicationComponent are required and throw IllegalStateException when
     * absent, while a missing snapCommentModule is filled with new SnapCommentModule(). Example:
     * builder().fragmentModule(m).build() sets the module default, then fails on the parent check.
     */
    public CommentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (snapCommentModule == null) {
        this.snapCommentModule = new SnapCommentModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerCommentComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException. A second call replaces the earlier
     * module, and the builder is returned for chaining.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder snapCommentModule(SnapCommentModule snapCommentModule) {
      if (snapCommentModule == null) {
        throw new NullPointerException("snapCommentModule");
      }
      this.snapCommentModule = snapCommentModule;
      return this;
    }

    /**
     * The parent stored here is read when initialize() builds its adapter Factories.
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
