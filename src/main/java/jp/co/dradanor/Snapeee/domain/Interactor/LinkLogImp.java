/*
 * Logs a URL through the log repository under the fixed link kind 814. execute puts the URL and
 * the kind into a Params field that lives as long as the object, stores the callback, and hands
 * the object to the executor. run sends the Params and passes result.isResult() to the callback.
 * run calls the callback directly, without posting to the main thread, so it runs on whatever
 * thread the executor uses.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

/**
 * リンクログを記録
 */
public class LinkLogImp extends AbstractInteractor implements LinkLog {

    private static final int LINK_KBN = 814; //固定値
    private Params mParams = new Params();
    private LogRepository mLogRepository;
    private Callback mCallback;


    public LinkLogImp(Executor executor, MainThread mainThread, LogRepository logRepository) {
        super(executor, mainThread);
        this.mLogRepository = logRepository;
    }

    @Override
    public void execute(String weburl, Callback callback) throws SnpException {

        mParams.put(RequestParameter.URL, weburl);
        mParams.put(RequestParameter.LINK_KBN, LINK_KBN);
        mCallback = callback;
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            final Result result = mLogRepository.linkLog(mParams);
            mCallback.onResult(result.isResult());
        } catch (SnpException e) {
            // Errors go straight to the callback's error method, not through the base class error
            // helper.
            mCallback.error(e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
        // do nothing
    }
}
