/*
 * Dependency-injection factory for UserListPresenter. The constructor keeps a members injector and
 * one provider per constructor argument. get asks each provider for a value on every call and
 * passes the values in the same order as the presenter's constructor parameters. It then runs the
 * members injector on the new instance and returns it. Since every get builds a new presenter,
 * each caller gets its own list state. create is a static entry point that forwards to the
 * constructor.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.CreateUserBlock;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserBlock;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserList;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserSearchHistory;
import jp.co.dradanor.Snapeee.domain.Interactor.InsertUserSearchHistory;

public final class UserListPresenter_Factory implements Factory<UserListPresenter> {

    /**
     * Runs on each new presenter after construction, so any injection it does sees the constructor
     * fields already set.
     */
    private final MembersInjector<UserListPresenter> membersInjector;
    /**
     * Supplies the Context for the first constructor argument.
     */
    private final Provider<Context> contextProvider;
    private final Provider<GetUserList> getUserListProvider;
    private final Provider<Follow> followProvider;
    private final Provider<InsertUserSearchHistory> insertUserSearchHistoryProvider;
    private final Provider<DeleteUserBlock> deleteUserBlockProvider;
    private final Provider<GetUserSearchHistory> getUserSearchHistoryProvider;
    private final Provider<CreateUserBlock> createUserBlockProvider;


    public UserListPresenter_Factory(MembersInjector<UserListPresenter> membersInjector,
                                     Provider<Context> contextProvider,
                                     Provider<GetUserList> getUserListProvider,
                                     Provider<Follow> followProvider,
                                     Provider<InsertUserSearchHistory> insertUserSearchHistoryProvider,
                                     Provider<DeleteUserBlock> deleteUserBlockProvider,
                                     Provider<GetUserSearchHistory> getUserSearchHistoryProvider,
                                     Provider<CreateUserBlock> createUserBlockProvider) {
        // Each assert rejects a null argument only when the JVM runs with assertions enabled; with
        // them off, the value is stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert getUserListProvider != null;
        this.getUserListProvider = getUserListProvider;
        assert followProvider != null;
        this.followProvider = followProvider;
        assert insertUserSearchHistoryProvider != null;
        this.insertUserSearchHistoryProvider = insertUserSearchHistoryProvider;
        assert deleteUserBlockProvider != null;
        this.deleteUserBlockProvider = deleteUserBlockProvider;
        assert getUserSearchHistoryProvider != null;
        this.getUserSearchHistoryProvider = getUserSearchHistoryProvider;
        assert createUserBlockProvider != null;
        this.createUserBlockProvider = createUserBlockProvider;
    }


    @Override
    public UserListPresenter get() {
        // The argument order must match UserListPresenter's constructor: context, GetUserList,
        // Follow, InsertUserSearchHistory, DeleteUserBlock, GetUserSearchHistory, CreateUserBlock.
        // The interactor types all differ, so a swap would not compile. The providers are read
        // anew on every call.
        UserListPresenter instance = new UserListPresenter(
                contextProvider.get(),
                getUserListProvider.get(),
                followProvider.get(),
                insertUserSearchHistoryProvider.get(),
                deleteUserBlockProvider.get(),
                getUserSearchHistoryProvider.get(),
                createUserBlockProvider.get());
        // Members injection comes last, after every constructor dependency is in place.
        membersInjector.injectMembers(instance);
        return instance;
    }


    /**
     * Static entry point with the same arguments as the constructor; it returns the factory behind
     * the Factory interface.
     */
    public static Factory<UserListPresenter> create(MembersInjector<UserListPresenter> membersInjector,
                                                    Provider<Context> contextProvider,
                                                    Provider<GetUserList> getUserListProvider,
                                                    Provider<Follow> followProvider,
                                                    Provider<InsertUserSearchHistory> insertUserSearchHistoryProvider,
                                                    Provider<DeleteUserBlock> deleteUserBlockProvider,
                                                    Provider<GetUserSearchHistory> getUserSearchHistoryProvider,
                                                    Provider<CreateUserBlock> createUserBlockProvider) {
        return new UserListPresenter_Factory(membersInjector, contextProvider,
                getUserListProvider, followProvider, insertUserSearchHistoryProvider,
                deleteUserBlockProvider, getUserSearchHistoryProvider, createUserBlockProvider);
    }
}
