/*
 * Loads a user profile and emits it as one UserProfile. execute records the parameters and a
 * refresh flag. When the observable runs, a non-refresh request whose TARGET_USERSEQ equals the
 * host user's sequence number is answered from CacheRepository if a cached profile exists. Any
 * other request, including a host request with no cached profile, goes to UserRepository, and an
 * SnpException from either source reaches the subscriber as onError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

import rx.Observable;
import rx.Subscriber;

public class GetUserProfile extends UseCase {

    private static final String TAG = GetUserProfile.class.getSimpleName();

    private UserRepository mUserRepository;
    private CacheRepository mCacheRepository;

    private Params mParams;
    private boolean mIsRefresh;

    public GetUserProfile(Executor threadExecutor,
                          UIThread mainThread,
                          UserRepository userRepository,
                          CacheRepository cacheRepository) {

        super(threadExecutor, mainThread);
        mUserRepository = userRepository;
        mCacheRepository = cacheRepository;
    }

    public void execute(Params params, boolean isRefresh, Subscriber UsecaseSubscriber) {
        mParams = params;
        mIsRefresh = isRefresh;
        super.execute(UsecaseSubscriber);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<UserProfile>() {
            @Override
            public void call(Subscriber<? super UserProfile> subscriber) {
                try {
                    // The && short-circuits, so on refresh TARGET_USERSEQ is not parsed at all;
                    // otherwise it is read as a String and parsed to a long for the comparison.
                    // Example: with mIsRefresh false and TARGET_USERSEQ equal to the host's
                    // number, the cache is tried first.
                    if (!mIsRefresh &&
                            Long.valueOf((String) mParams.get(RequestParameter.TARGET_USERSEQ)) == HostUser.USERSEQ) {
                        // キャッシュから取得
                        UserProfile profile = mCacheRepository.findUserProfile();
                        // This log line is written whether or not a cached profile was found.
                        AppLog.i(TAG, "+++++++UserProfile キャッシュから読み出し+++++++");

                        // キャッシュから戻す
                        if (profile != null) {
                            subscriber.onNext(profile);
                            subscriber.onCompleted();
                            return;
                        }
                    }

                    // APIから取得
                    UserProfile profile = mUserRepository.getUserProfile(mParams);

                    // Reached on refresh, for another user's profile, or when the host's cached
                    // profile was null.
                    subscriber.onNext(profile);
                    subscriber.onCompleted();
                }catch (SnpException e) {
                    subscriber.onError(e);
                }

            }
        });
    }
}
