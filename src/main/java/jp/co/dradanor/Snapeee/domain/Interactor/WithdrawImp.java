/*
 * Requests account withdrawal for a mail address through the auth repository off the main thread.
 * execute writes the address into the field-held Params and hands this object to the executor; run
 * validates the address, calls withdraw, and posts the result flag to onSendMail on the main
 * thread. An invalid address or a SnpException from the repository goes to error, so onSendMail is
 * not called then.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;
import jp.co.dradanor.Snapeee.util.filter.MailAdressFilter;

public class WithdrawImp extends AbstractInteractor implements Withdraw {
    private Withdraw.Callback mCallback;
    private Params mParams = new Params();

    private AuthRepository mAuthRepository;


    public WithdrawImp(Executor executor, MainThread mainThread, AuthRepository authRepository) {
        super(executor, mainThread);
        mAuthRepository = authRepository;


    }



    @Override
    public void execute(String mail, Callback callback) throws SnpException {

        mParams.put(RequestParameter.MAIL, mail);
        mCallback = callback;

        getExecutor().run(this);

    }

    @Override
    public void run() {

        try {
            validateParameter(mParams);
            final Result result = mAuthRepository.withdraw(mParams);


            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSendMail(result.isResult());
                }
            });

        } catch(SnpException e){
            error(mCallback,e);

        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
        String act = params.get(RequestParameter.MAIL);
        // A rejected address raises INVALID_EMAIL before withdraw is called, so no request is sent
        // for it.
        if (!MailAdressFilter.isMailFormat(act)) {
            throw new SnpException("mail adress is invalid",
                    SnpErrorCode.INVALID_EMAIL);
        }
    }
}
