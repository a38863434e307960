/*
 * Describes how the two logging interactors are built. Each provides method creates its object
 * directly from an Executor, a thread object and the LogRepository it is given. The factory
 * classes call these methods to satisfy requests for LinkLog and PostCampaignLog.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.Provides;

import jp.co.dradanor.Snapeee.domain.Interactor.LinkLog;
import jp.co.dradanor.Snapeee.domain.Interactor.LinkLogImp;
import jp.co.dradanor.Snapeee.domain.Interactor.PostCampaignLog;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;

@dagger.Module
public class LogModule {
    /**
     * LinkLog is bound to the LinkLogImp implementation and receives MainThread. PostCampaignLog
     * below is instantiated itself and receives UIThread.
     */
    @Provides
    public LinkLog provideLinkLog(Executor executor, MainThread mainThread, LogRepository repository) {
        return new LinkLogImp(executor, mainThread, repository);
    }

    @Provides
    public PostCampaignLog providePostCampaignLog(Executor executor, UIThread uiThread, LogRepository repository) {
        return new PostCampaignLog(executor, uiThread, repository);
    }
}
