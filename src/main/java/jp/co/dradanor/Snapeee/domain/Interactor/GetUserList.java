/*
 * Fetches one of several user lists (follows, followers, like, want, search results or blocked
 * users) and emits it as one ListData<UserFollow>. execute stores the endpoint and parameters in
 * fields. When the observable runs, it first checks the parameters that endpoint requires, then
 * dispatches on the endpoint to the matching UserRepository method. A null list or any
 * SnpException reaches the subscriber through onError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.UserFollow;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;
import jp.co.dradanor.Snapeee.util.Constant.UserApiUrl;

import rx.Observable;
import rx.Subscriber;

public class GetUserList extends UseCase {

    private UserRepository mUserRepository;

    private Params mParams;
    private UserApiUrl mUserApiUrl;

    public GetUserList(Executor threadExecutor,
                       UIThread mainThread,
                       UserRepository userRepository) {

        super(threadExecutor, mainThread);
        this.mUserRepository = userRepository;
    }

    @SuppressWarnings("unchecked")
    public void execute(UserApiUrl apiUrl, Params params, Subscriber UsecaseSubscriber) {
        mParams = params;
        mUserApiUrl = apiUrl;
        super.execute(UsecaseSubscriber);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<ListData<UserFollow>>() {
            @Override
            public void call(Subscriber<? super ListData<UserFollow>> subscriber) {
                try {
                    // Validation runs inside the try, so a missing required parameter reaches the
                    // subscriber as onError with CLIENT_REQUIRED_PARAM, instead of being thrown to
                    // the caller of execute.
                    validateParameter(mParams);

                    ListData<UserFollow> userList = null;
                    // An endpoint not listed here leaves userList null, and the check below turns
                    // that into a NO_DATA error.
                    switch (mUserApiUrl) {
                        case READ_FOLLOWS:
                            userList = mUserRepository.getFollowUserList(mParams);
                            break;
                        case READ_FOLLOWERS:
                            userList = mUserRepository.getFollowerUserList(mParams);
                            break;
                        case READ_LIKE:
                            userList = mUserRepository.getLikeUserList(mParams);
                            break;
                        case READ_WANT:
                            userList = mUserRepository.getWantUserList(mParams);
                            break;
                        case USER_SEARCH:
                            userList = mUserRepository.searchUser(mParams);
                            break;
                        case READ_BLOCK_USER:
                            userList = mUserRepository.getUserBlock(mParams);
                            break;
                    }

                    // Covers both an endpoint with no case above and a repository that returned
                    // null. Returning here keeps the subscriber from also receiving onNext or
                    // onCompleted.
                    if (userList == null) {
                        SnpException snpException = new SnpException("userList is null", SnpErrorCode.NO_DATA);
                        subscriber.onError(snpException);
                        return;
                    }

                    subscriber.onNext(userList);
                    subscriber.onCompleted();
                }catch (SnpException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Checks required keys for each endpoint: READ_FOLLOWS and READ_FOLLOWERS need TARGET_USERSEQ,
     * and READ_LIKE and READ_WANT need SNAPSEQ. Any other endpoint passes unchecked. Only the
     * presence of the key is tested, not its value.
     */
    private void validateParameter(Params params) throws SnpException {
        switch (mUserApiUrl) {
            case READ_FOLLOWS:
            case READ_FOLLOWERS:
                // 必須パラメータチェック
                if (!params.containsKey(RequestParameter.TARGET_USERSEQ)) {
                    throw new SnpException(
                            RequestParameter.TARGET_USERSEQ.getId() + "が設定されていません>_<",
                            SnpErrorCode.CLIENT_REQUIRED_PARAM);
                }
                break;
            case READ_LIKE:
            case READ_WANT:
                // 必須パラメータチェック
                if (!params.containsKey(RequestParameter.SNAPSEQ)) {
                    throw new SnpException(
                            RequestParameter.SNAPSEQ.getId() + "が設定されていません>_<",
                            SnpErrorCode.CLIENT_REQUIRED_PARAM);
                }
            default:
                // do nothing
        }
    }
}
