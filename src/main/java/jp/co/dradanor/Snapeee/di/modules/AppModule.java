/*
 * Dagger module for application-wide bindings: the application context, a navigator, the thread
 * abstractions, an OkHttp client with a disk cache, and the repository implementations. The
 * constructor fixes the application and a base API URL, and every repository except the cache
 * repository receives that URL together with the context. All providers are @Singleton, so within
 * the component that installs this module each type is built once, on first request, and then
 * reused. The HTTP client depends on the cache binding, which in turn depends on the named context
 * binding.
 */
package jp.co.dradanor.Snapeee.di.modules;

import android.app.Application;
import android.content.Context;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import jp.co.dradanor.Snapeee.SnapeeeApplication;
import com.squareup.okhttp.logging.HttpLoggingInterceptor;
import jp.co.dradanor.Snapeee.data.repository.AuthApiRepository;
import jp.co.dradanor.Snapeee.data.repository.CacheImpRepository;
import jp.co.dradanor.Snapeee.data.repository.CategoryApiRepository;
import jp.co.dradanor.Snapeee.data.repository.ItemApiRepository;
import jp.co.dradanor.Snapeee.data.repository.LogApiRepository;
import jp.co.dradanor.Snapeee.data.repository.NewsApiRepository;
import jp.co.dradanor.Snapeee.data.repository.SnapApiRepository;
import jp.co.dradanor.Snapeee.data.repository.TimelineApiRepository;
import jp.co.dradanor.Snapeee.data.repository.UserApiRepository;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.MainThreadImpl;
import jp.co.dradanor.Snapeee.domain.executor.ThreadExecutor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThreadImp;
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

@Module
public class AppModule {
    /**
     * Returned as the application context binding, and through that binding used to find the cache
     * directory.
     */
    private final Application application;
    /**
     * Passed unchanged to each API repository; it is fixed at construction, so pointing at another
     * endpoint means building a new module.
     */
    private final String apiUrl;

    /**
     * Takes the concrete application type but keeps it as a plain Application; the provider
     * methods read both fields only when Dagger first calls them.
     */
    public AppModule(SnapeeeApplication application,String url) {
        this.application = application;
        this.apiUrl = url;
    }

    @Provides
    @Singleton
    @Named("application_context")
    Context provideApplicationContext() {
        return this.application;
    }

    @Provides
    @Singleton
    Navigator provideNavigator() {
        return new Navigator();
    }

    /**
     * Dagger builds the ThreadExecutor argument itself, so swapping the executor implementation
     * touches only this method; MainThread and UIThread below are bound the same way.
     */
    @Provides
    @Singleton
    Executor provideExecutor(ThreadExecutor threadExecutor) {
        return threadExecutor;
    }

    @Provides
    @Singleton
    MainThread provideMainThread(MainThreadImpl mainThread) {
        return mainThread;
    }

    @Provides
    @Singleton
    UIThread provideUIThread(UIThreadImp uiThreadImp) {
        return uiThreadImp;
    }

    @Provides
    @Singleton
    Cache provideOkhttpCache(@Named("application_context") Context context) {
        // 10MB
        int cacheSize = 10 * 1024 * 1024;
        // 10 * 1024 * 1024 gives 10,485,760 bytes, kept under the directory returned by
        // getCacheDir().
        Cache cache = new Cache(context.getCacheDir(),cacheSize);
        return cache;
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache) {
        OkHttpClient client = new OkHttpClient();
        client.setCache(cache);
        // Reads that stall for more than 10,000 ms fail, while opening a connection is allowed
        // 15,000 ms.
        client.setReadTimeout(10000, TimeUnit.MILLISECONDS);
        client.setConnectTimeout(15000, TimeUnit.MILLISECONDS);
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing; raising the level turns on HTTP logging
        // with no other change to the client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        client.interceptors().add(loggingInterceptor);
        return client;
    }

    /**
     * Each repository provider receives the named application context, which lives as long as the
     * process, so these singletons hold no shorter-lived context.
     */
    @Provides
    @Singleton
    AuthRepository provideAuthRepository(@Named("application_context") Context context) {
        return new AuthApiRepository(context,apiUrl);
    }

    @Provides
    @Singleton
    NewsRepository provideNewsRepository(@Named("application_context") Context context) {
        return new NewsApiRepository(context,apiUrl);
    }
    @Provides
    @Singleton
    CategoryRepository provideCategoryRepository(@Named("application_context") Context context) {
        return new CategoryApiRepository(context,apiUrl);
    }
    @Provides
    @Singleton
    SnapRepository provideSnapRepository(@Named("application_context") Context context) {
        return new SnapApiRepository(context,apiUrl);
    }

    @Provides
    @Singleton
    UserRepository provideUserRepository(@Named("application_context") Context context) {
        return new UserApiRepository(context,apiUrl);
    }

    @Provides
    @Singleton
    CacheRepository provideCacheRepository(@Named("application_context") Context context) {
        // The only repository here built without the API URL.
        return new CacheImpRepository(context);
    }
    @Provides
    @Singleton
    ItemRepository provideItemRepository(@Named("application_context") Context context) {
        return new ItemApiRepository(context,apiUrl);
    }
    @Provides
    @Singleton
    TimelineRepository provideTimelineRepository(@Named("application_context") Context context) {
        return new TimelineApiRepository(context,apiUrl);
    }

    @Provides
    @Singleton
    LogRepository provideLogRepository(@Named("application_context") Context context) {
        return new LogApiRepository(context,apiUrl);
    }
}
