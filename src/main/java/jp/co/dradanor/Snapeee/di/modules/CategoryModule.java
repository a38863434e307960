/*
 * Declares the @Provides methods Dagger reads to build GetCategory, GetChannel and GetTop; each
 * one passes its three arguments straight to the matching constructor in the same order.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.Module;
import dagger.Provides;

import jp.co.dradanor.Snapeee.domain.Interactor.GetCategory;
import jp.co.dradanor.Snapeee.domain.Interactor.GetChannel;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTop;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;

/**
 * Binds the category use cases. No method is scoped, so every injection builds a new one over
 * the shared executor, UI thread and CategoryRepository.
 */
@Module
public class CategoryModule {
    /**
     * The matching CategoryModule_ProvideGetCategoryFactory calls this with provider values
     * resolved on each get(); a null returned here would make that factory throw.
     */
    @Provides
    GetCategory provideGetCategory(Executor executor, UIThread uiThread, CategoryRepository categoryRepository) {
        return new GetCategory(executor, uiThread, categoryRepository);
    }

    @Provides
    GetChannel provideGetChannel(Executor executor, UIThread uiThread, CategoryRepository categoryRepository) {
        return new GetChannel(executor, uiThread, categoryRepository);
    }

    /**
     * GetTop takes the same three dependencies as the other two, so all three use cases draw on
     * the same Executor, UIThread and CategoryRepository bindings.
     */
    @Provides
    GetTop provideGetTop(Executor executor, UIThread uiThread, CategoryRepository categoryRepository) {
        return new GetTop(executor, uiThread, categoryRepository);
    }
}
