/*
 * Tells the injector how to build the three news interactors. Each provides method creates its
 * object from an Executor, a UIThread and one repository. The factory classes call these methods
 * whenever one of the interactors is requested.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.Provides;

import jp.co.dradanor.Snapeee.domain.Interactor.GetCampaignNews;
import jp.co.dradanor.Snapeee.domain.Interactor.GetNotReadNewsCount;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserNews;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.NewsRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;

@dagger.Module
public class NewsModule {
    /**
     * Package-private provides methods can only be called from this package, which is where the
     * matching factory classes sit.
     */
    @Provides
    GetNotReadNewsCount provideGetNotReadNewsCount(Executor executor, UIThread uiThread, NewsRepository repository) {
        return new GetNotReadNewsCount(executor, uiThread, repository);
    }

    @Provides
    GetUserNews provideGetUserNews(Executor executor, UIThread uiThread, NewsRepository repository) {
        return new GetUserNews(executor, uiThread, repository);
    }

    /**
     * Unlike the two methods above, this one receives UserRepository rather than NewsRepository.
     * Changing its parameters means its factory must resolve different providers.
     */
    @Provides
    GetCampaignNews provideGetGetCampaignNews(Executor executor, UIThread uiThread, UserRepository repository) {
        return new GetCampaignNews(executor, uiThread, repository);
    }
}
