/*
 * Fetches an access token from the auth repository for a given URL, retrying up to ten times, and
 * hands the final response string to the callback on the main thread.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

public class GetAccessTokenImp extends AbstractInteractor implements GetAccessToken {

    private int limitRetryCount;
    private AuthRepository mAuthRepository ;
    private Callback       mCallback;
    private String         mAccessUrl;
    public GetAccessTokenImp(Executor executor, MainThread mainThread, AuthRepository authRepository){
        super(executor, mainThread);
        mAuthRepository    = authRepository;
        limitRetryCount = 10;
    }

    @Override
    public void execute(String accesUrl, Callback callback) throws SnpException {
        mAccessUrl = accesUrl;
        mCallback  = callback;
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {

            String accessToken = "";
            // A response counts as complete once splitting it on "&" yields at least two parts.
            // For example, "a=1&b=2" stops the loop, while "abc" or null retries. After ten misses
            // the last response, possibly null, is passed on as it is. An SnpException on any
            // attempt ends all retries at once.
            for (int i = 0; i < limitRetryCount; i++) {
                accessToken = mAuthRepository.getAccessToken(mAccessUrl);

                if (accessToken != null) {
                    String array[] = accessToken.split("&");
                    if (array.length >= 2) {
                        break;
                    }
                }
            }

            final String token = accessToken;
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onloadAccessToken(token);
                }
            });

        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {

    }
}
