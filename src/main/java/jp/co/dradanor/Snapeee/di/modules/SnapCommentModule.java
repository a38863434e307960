/*
 * Defines how the snap comment interactors are built. Each provides method creates its object from
 * an Executor, a thread object and the SnapRepository it is given. The factory classes call these
 * methods to satisfy requests for GetComment, PostComment or DeleteComment.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.Provides;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteComment;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteCommentImp;
import jp.co.dradanor.Snapeee.domain.Interactor.GetComment;
import jp.co.dradanor.Snapeee.domain.Interactor.PostComment;
import jp.co.dradanor.Snapeee.domain.Interactor.PostCommentImp;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;

@dagger.Module
public class SnapCommentModule {
    /**
     * GetComment is built directly and takes UIThread. The post and delete methods below return
     * implementation classes and take MainThread instead.
     */
    @Provides
    public GetComment provideGetComment(Executor executor, UIThread uiThread, SnapRepository snapRepository) {
        return new GetComment(executor, uiThread, snapRepository);
    }

    @Provides
    public PostComment providePostComment(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        // Callers ask for the PostComment type but get a PostCommentImp. Changing the
        // implementation only needs this line.
        return new PostCommentImp(executor, mainThread, snapRepository);
    }

    @Provides
    public DeleteComment provideDeleteComment(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        return new DeleteCommentImp(executor, mainThread, snapRepository);
    }
}
