/*
 * Updates the user profile. execute copies the text fields, gender and birthday into the request
 * parameters, keeps the icon bytes and the callback in fields, and passes this object to the
 * executor. run() validates the parameters and sends them, with the icon bytes, to the user
 * repository's updateUserProfile. On the main thread it then posts an OnUserProfileUpdateEvent on
 * the event bus before calling onUpdate with the User from the returned Initialization. Any
 * SnpException from validation or the repository goes to error().
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Initialization;
import jp.co.dradanor.Snapeee.domain.repository.UserRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnUserProfileUpdateEvent;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;
import jp.co.dradanor.Snapeee.util.Constant.Validate;
import jp.co.dradanor.Snapeee.util.filter.MailAdressFilter;
import jp.co.dradanor.Snapeee.util.filter.UrlFiler;

/**
 * ユーザ情報編集
 */
public class EditProfileImp extends AbstractInteractor implements EditProfile {

    private UserRepository mUserRepository;
    private Callback mCallback;
    private Params mParams;
    /**
     * Kept out of mParams and passed to the repository as a separate argument alongside the
     * parameters.
     */
    private byte[] mUserIcon;


    /**
     * Constructor
     */
    public EditProfileImp(Executor threadExecutor, MainThread mainThread, UserRepository userRepository) {
        super(threadExecutor, mainThread);
        this.mParams = new Params();
        this.mUserRepository = userRepository;
    }

    /**
     * 実行
     */
    @Override
    public void execute(String userName, String liveInCountry, String url1, String url2, String memo, String mailAddress, int gender, String birthDay, byte[] userImage, final Callback callback) {
        this.mParams.put(RequestParameter.USER_NAME, userName);
        this.mParams.put(RequestParameter.LIVE_IN_COUNTRY, liveInCountry);
        this.mParams.put(RequestParameter.URL1, url1);
        this.mParams.put(RequestParameter.URL2, url2);
        this.mParams.put(RequestParameter.MEMO, memo);
        this.mParams.put(RequestParameter.MAIL, mailAddress);
        this.mParams.put(RequestParameter.GENDER_KBN, gender);
        this.mParams.put(RequestParameter.BIRTHDAY, birthDay);
        this.mUserIcon = userImage;
        this.mCallback = callback;
        this.getExecutor().run(this);
    }

    /**
     * 実行
     */
    @Override
    public void run() {
        try {
            validateParameter(this.mParams);
            final Initialization initialization = mUserRepository.updateUserProfile(this.mParams, mUserIcon);
            getMainThread().post(new Runnable() {
                public void run() {
                    getEventBus().post(new OnUserProfileUpdateEvent(true));
                    mCallback.onUpdate(initialization.getUser());
                }
            });
        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    /**
     * Validation
     *
     * @param params
     * @throws SnpException
     */
    @Override
    protected void validateParameter(Params params) throws SnpException {
        // length() and replace() are called with no null check on the user name, both URLs, the
        // memo and the mail. LIVE_IN_COUNTRY, BIRTHDAY and GENDER_KBN are not checked here at all.
        String userName = params.get(RequestParameter.USER_NAME);
        if (userName.length() > Validate.USER_NAME.getValue()) {
            throw new SnpException("UserName is too long!!", SnpErrorCode.CHARACTER_SIZE_TOO_LONG, R.string.user_name, Validate.USER_NAME.getValue());
        }
        String url1 = params.get(RequestParameter.URL1);
        // Spaces are removed only in this local copy for the check; mParams still holds the
        // original URL1 text that the repository receives.
        url1 = url1.replace(" ", "");
        // An empty URL, after spaces are removed, is allowed and skips the filter; for example, a
        // value of two spaces passes.
        if (url1.length() > 0 && !UrlFiler.match(url1)) {
            throw new SnpException("invalid url1", SnpErrorCode.INVALID_URL, R.string.edit_profile_url1);
        }
        String url2 = params.get(RequestParameter.URL2);
        url2 = url2.replace(" ", "");
        if (url2.length() > 0 && !UrlFiler.match(url2)) {
            throw new SnpException("invalid url2", SnpErrorCode.INVALID_URL, R.string.edit_profile_url2);
        }
        String memo = params.get(RequestParameter.MEMO);
        if (memo.length() > Validate.PROFILE_MEMO.getValue()) {
            throw new SnpException("memo is too long!!", SnpErrorCode.CHARACTER_SIZE_TOO_LONG, R.string.profile, Validate.PROFILE_MEMO.getValue());
        }
        String mail = params.get(RequestParameter.MAIL);
        // An empty mail is allowed; only a non-empty value must match the mail format.
        if (mail.length() > 0 && !MailAdressFilter.isMailFormat(mail)) {
            throw new SnpException("invalid mail adress", SnpErrorCode.INVALID_EMAIL);
        }
    }

}
