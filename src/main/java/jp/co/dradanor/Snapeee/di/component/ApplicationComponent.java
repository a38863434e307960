/*
 * Declares the application-wide singleton graph built from AppModule. It hands out the application
 * Context, the Navigator, the three thread abstractions and nine repositories, and it fills the
 * injected members of BaseActivity. The fragment components in this package list it as a
 * dependency and read these getters to reach the shared objects.
 */
package jp.co.dradanor.Snapeee.di.component;

import android.content.Context;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import jp.co.dradanor.Snapeee.di.modules.AppModule;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;
import jp.co.dradanor.Snapeee.domain.repository.NewsRepository;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.domain.repository.TimelineRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;

/**
 * Application 全体で使うComponentを置く
 */
@Singleton
@Component(modules = {AppModule.class})
public interface ApplicationComponent {

    /**
     * Context
     */
    @Named("application_context") Context context();

    // The same Navigator binding is also what inject(BaseActivity) puts into activities.
    Navigator navigator();

    /**
     * Executor
     */
    Executor executor();

    // MainThread and UIThread are separate bindings; in DaggerApplicationComponent each one is
    // backed by its own concrete class.
    MainThread mainThread();

    UIThread uiThread();

    // Fills only the members BaseActivity declares; a subclass instance passed here does not get
    // its own fields injected.
    void inject(BaseActivity activity);


    /**
     * Auth
     */
    AuthRepository authRepository();

    /**
     * News
     */
    NewsRepository newsRepository();

    /**
     * Category
     */
    CategoryRepository categoryRepository();

    /**
     * Snap
     */
    SnapRepository snapRepository();

    /**
     * User
     */
    UserRepository userRepository();

    /**
     * Cache
     */
    CacheRepository cacheRepository();

    /**
     * Item
     */
    ItemRepository itemRepository();

    /**
     * Timeline
     */
    TimelineRepository timelineRepository();

    /**
     * Log
     */
    LogRepository logRepository();
}
