/*
 * Dagger module that builds the account and authentication use-case objects: each provider takes
 * an executor, a thread object and a repository, all resolved from the component graph, and
 * returns a new interactor wired to them. None of the providers is scoped, so every injection or
 * Provider.get() yields a fresh instance, while the arguments keep whatever scope their own
 * bindings have. Most interactors pair Executor and MainThread with AuthRepository; two use
 * UserRepository, and one uses UIThread with CategoryRepository.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.Module;
import dagger.Provides;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSns;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnsImp;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserIcon;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserIconImp;
import jp.co.dradanor.Snapeee.domain.Interactor.EditNotification;
import jp.co.dradanor.Snapeee.domain.Interactor.EditNotificationImp;
import jp.co.dradanor.Snapeee.domain.Interactor.EditPassword;
import jp.co.dradanor.Snapeee.domain.Interactor.EditPasswordImp;
import jp.co.dradanor.Snapeee.domain.Interactor.EditProfile;
import jp.co.dradanor.Snapeee.domain.Interactor.EditProfileImp;
import jp.co.dradanor.Snapeee.domain.Interactor.EditUserId;
import jp.co.dradanor.Snapeee.domain.Interactor.EditUserIdImp;
import jp.co.dradanor.Snapeee.domain.Interactor.EditUserIdPassword;
import jp.co.dradanor.Snapeee.domain.Interactor.EditUserIdPasswordImp;
import jp.co.dradanor.Snapeee.domain.Interactor.GetAccessToken;
import jp.co.dradanor.Snapeee.domain.Interactor.GetAccessTokenImp;
import jp.co.dradanor.Snapeee.domain.Interactor.GetConsumerKey;
import jp.co.dradanor.Snapeee.domain.Interactor.GetConsumerKeyImp;
import jp.co.dradanor.Snapeee.domain.Interactor.GetCountry;
import jp.co.dradanor.Snapeee.domain.Interactor.GetSnsLinkUrl;
import jp.co.dradanor.Snapeee.domain.Interactor.GetSnsLinkUrlImp;
import jp.co.dradanor.Snapeee.domain.Interactor.Initialize;
import jp.co.dradanor.Snapeee.domain.Interactor.InitializeImp;
import jp.co.dradanor.Snapeee.domain.Interactor.Login;
import jp.co.dradanor.Snapeee.domain.Interactor.LoginImp;
import jp.co.dradanor.Snapeee.domain.Interactor.PostToken;
import jp.co.dradanor.Snapeee.domain.Interactor.PostTokenImp;
import jp.co.dradanor.Snapeee.domain.Interactor.SnsLogin;
import jp.co.dradanor.Snapeee.domain.Interactor.SnsLoginImp;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateRegistrationId;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateRegistrationIdImp;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSns;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSnsImp;
import jp.co.dradanor.Snapeee.domain.Interactor.UserRegister;
import jp.co.dradanor.Snapeee.domain.Interactor.UserRegisterImp;
import jp.co.dradanor.Snapeee.domain.Interactor.Withdraw;
import jp.co.dradanor.Snapeee.domain.Interactor.WithdrawImp;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;

/**
 * The module holds no state and has only the implicit no-argument constructor, so Dagger can
 * create it itself and each provider depends only on its parameters.
 */
@Module
public class AuthModule {
    @Provides
    UserRegister provideUserRegister(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new UserRegisterImp(executor,mainThread,authRepository);
    }
    @Provides
    Login provideLogin(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new LoginImp(executor,mainThread,authRepository);
    }
    @Provides
    SnsLogin provideSnsLogin(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new SnsLoginImp(executor,mainThread,authRepository);
    }
    @Provides
    Initialize provideInitialize(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new InitializeImp(executor,mainThread,authRepository);
    }
    @Provides
    EditUserIdPassword provideEditUserIdPassword(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new EditUserIdPasswordImp(executor,mainThread,authRepository);
    }
    @Provides
    EditUserId provideEditUserId(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new EditUserIdImp(executor,mainThread,authRepository);
    }
    @Provides
    EditPassword provideEditPassword(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new EditPasswordImp(executor,mainThread,authRepository);
    }
    /**
     * Unlike most neighbours, profile editing is backed by UserRepository, so injecting it needs
     * the user repository binding rather than the auth one.
     */
    @Provides
    EditProfile provideEditProfile(Executor executor, MainThread mainThread, UserRepository userRepository) {
        return new EditProfileImp(executor,mainThread,userRepository);
    }
    @Provides
    EditNotification provideEditNotification(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new EditNotificationImp(executor,mainThread,authRepository);
    }
    /**
     * GetConsumerKey, PostToken and GetAccessToken take the same three argument types; any order
     * in which they must run is decided by their callers, since nothing here links them.
     */
    @Provides
    GetConsumerKey provideGetConsumerKey(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new GetConsumerKeyImp(executor,mainThread,authRepository);
    }
    @Provides
    PostToken providePostToken(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new PostTokenImp(executor,mainThread,authRepository);
    }
    @Provides
    GetAccessToken provideGetAccessToken(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new GetAccessTokenImp(executor,mainThread,authRepository);
    }
    @Provides
    UpdateSns provideUpdateSns(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new UpdateSnsImp(executor,mainThread,authRepository);
    }
    @Provides
    DeleteSns provideDeleteSns(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new DeleteSnsImp(executor,mainThread,authRepository);
    }
    @Provides
    Withdraw provideWithdraw(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new WithdrawImp(executor,mainThread,authRepository);
    }
    @Provides
    UpdateRegistrationId provideUpdateRegistrationId(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new UpdateRegistrationIdImp(executor,mainThread,authRepository);
    }
    /**
     * Returns GetCountry as its own concrete type and passes UIThread instead of MainThread, so
     * injecting it requires UIThread and CategoryRepository bindings to be reachable.
     */
    @Provides
    GetCountry provideGetCountry(Executor executor, UIThread uiThread, CategoryRepository categoryRepository) {
        return new GetCountry(executor,uiThread,categoryRepository);
    }
    /**
     * Icon deletion is the second provider that goes through UserRepository instead of
     * AuthRepository.
     */
    @Provides
    DeleteUserIcon provideDeleteUserIcon(Executor executor, MainThread mainThread, UserRepository userRepository) {
        return new DeleteUserIconImp(executor,mainThread,userRepository);
    }
    @Provides
    GetSnsLinkUrl provideGetSnsLinkUrl(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        return new GetSnsLinkUrlImp(executor,mainThread,authRepository);
    }
}
