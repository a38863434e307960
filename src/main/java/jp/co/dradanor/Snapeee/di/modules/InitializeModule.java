/*
 * Declares Dagger bindings for four interactor interfaces. Each binding takes the shared executor
 * and main thread plus one repository, and wraps them in a freshly constructed implementation
 * class. No method carries a scope annotation, so every injection point receives its own instance.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.Module;
import dagger.Provides;

import jp.co.dradanor.Snapeee.domain.Interactor.DailyNotification;
import jp.co.dradanor.Snapeee.domain.Interactor.DailyNotificationImp;
import jp.co.dradanor.Snapeee.domain.Interactor.Initialize;
import jp.co.dradanor.Snapeee.domain.Interactor.InitializeImp;
import jp.co.dradanor.Snapeee.domain.Interactor.ReadAllItems;
import jp.co.dradanor.Snapeee.domain.Interactor.ReadAllItemsImp;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateRegistrationId;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateRegistrationIdImp;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;

@Module
public class InitializeModule {

    /**
     * Initialize and UpdateRegistrationId both receive AuthRepository, so they share whatever
     * instance or scoping the graph gives that type.
     */
    @Provides Initialize provideInitialize
            (Executor executor, MainThread mainThread,
             AuthRepository authRepository){
        return new InitializeImp(executor,mainThread,authRepository);
    }

    //アイテムの読み込み
    @Provides ReadAllItems provideReadAllItems
            (Executor executor, MainThread mainThread,
             ItemRepository itemRepository){
        return new ReadAllItemsImp(executor,mainThread,itemRepository);
    }

    /**
     * DailyNotification is the only binding in this module built on UserRepository.
     */
    @Provides DailyNotification provideDailyNotification
            (Executor executor, MainThread mainThread, UserRepository userRepository){
        return new DailyNotificationImp(executor,mainThread,userRepository);
    }

    @Provides UpdateRegistrationId provideUpdateRegistrationId
            (Executor executor, MainThread mainThread,
             AuthRepository authRepository){
        return new UpdateRegistrationIdImp(executor,mainThread,authRepository);
    }


}
