/*
 * Declares how user-related interactors are built for dependency injection. Each method receives
 * an Executor, a thread object and one repository from the graph, then constructs its interactor
 * with them. UserModule_ProvideCreateUserBlockFactory, for example, reaches provideCreateUserBlock
 * by calling it from the same package. The methods fall into two groups. Seven bind an
 * interface-style type to an Imp class and take a MainThread. Five construct the declared type
 * directly and take a UIThread.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.Provides;

import jp.co.dradanor.Snapeee.domain.Interactor.CreateUserBlock;
import jp.co.dradanor.Snapeee.domain.Interactor.CreateUserBlockImp;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserBlock;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserBlockImp;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserIcon;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserIconImp;
import jp.co.dradanor.Snapeee.domain.Interactor.EditProfile;
import jp.co.dradanor.Snapeee.domain.Interactor.EditProfileImp;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.FollowImp;
import jp.co.dradanor.Snapeee.domain.Interactor.GetReccomendUserList;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserList;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserProfile;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserRanking;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserSearchHistory;
import jp.co.dradanor.Snapeee.domain.Interactor.InsertUserSearchHistory;
import jp.co.dradanor.Snapeee.domain.Interactor.InsertUserSearchHistoryImp;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateUserIcon;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateUserIconImp;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;

/**
 * Neither the module nor any method carries a scope annotation. Dagger therefore calls the
 * matching method for every request, and each call builds a new object with new.
 */
@dagger.Module
public class UserModule {
    @Provides
    GetReccomendUserList provideGetReccomendUserList(Executor exe, UIThread ui, UserRepository ur) {
        return new GetReccomendUserList(exe, ui, ur);
    }
    @Provides
    GetUserList provideGetUserList(Executor exe, UIThread ui, UserRepository ur) {
        return new GetUserList(exe, ui, ur);
    }
    /**
     * This method returns a FollowImp under the Follow type, so Follow is the type that injection
     * sites receive and ask for. EditProfile, CreateUserBlock, DeleteUserBlock, DeleteUserIcon,
     * UpdateUserIcon and InsertUserSearchHistory follow the same pattern.
     */
    @Provides
    Follow provideFollow(Executor exe, MainThread ui, UserRepository ur) {
        return new FollowImp(exe, ui, ur);
    }
    /**
     * This is the only method here that takes both a UserRepository and a CacheRepository. A
     * change to its parameters changes the dependencies its factory must supply.
     */
    @Provides
    GetUserProfile provideGetUserProfile(Executor exe, UIThread ui, UserRepository ur, CacheRepository cr) {
        return new GetUserProfile(exe, ui, ur, cr);
    }
    @Provides
    EditProfile provideEditProfile(Executor exe, MainThread ui, UserRepository ur) {
        return new EditProfileImp(exe, ui, ur);
    }
    @Provides
    CreateUserBlock provideCreateUserBlock(Executor exe, MainThread ui, UserRepository ur) {
        return new CreateUserBlockImp(exe, ui, ur);
    }
    @Provides
    DeleteUserBlock provideDeleteUserBlock(Executor exe, MainThread ui, UserRepository ur) {
        return new DeleteUserBlockImp(exe, ui, ur);
    }
    @Provides
    DeleteUserIcon provideDeleteUserIcon(Executor exe, MainThread ui, UserRepository ur) {
        return new DeleteUserIconImp(exe, ui, ur);
    }
    @Provides
    UpdateUserIcon provideUpdateUserIcon(Executor exe, MainThread ui, UserRepository ur) {
        return new UpdateUserIconImp(exe, ui, ur);
    }
    /**
     * The search history methods take only a CacheRepository, not a UserRepository. The insert
     * method pairs it with a MainThread and the get method with a UIThread.
     */
    @Provides
    InsertUserSearchHistory provideInsertUserSearchHistory(Executor exe, MainThread ui, CacheRepository cr) {
        return new InsertUserSearchHistoryImp(exe, ui, cr);
    }
    @Provides
    GetUserSearchHistory provideGetUserSearchHistory(Executor exe, UIThread ui, CacheRepository cr) {
        return new GetUserSearchHistory(exe, ui, cr);
    }
    @Provides
    GetUserRanking provideGetUserRanking(Executor exe, UIThread ui, UserRepository ur) {
        return new GetUserRanking(exe, ui, ur);
    }
}
