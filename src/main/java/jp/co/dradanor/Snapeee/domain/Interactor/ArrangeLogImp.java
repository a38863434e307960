/*
 * Sends an arrange log for a snap through LogRepository on the executor and retries on failure,
 * with no callback to the caller. execute stores the snap seq and the log in the shared mParams
 * and queues this object. run asks the repository, and either a false Result or an SnpException
 * leads to retry(), which sleeps and then calls run() again on the same thread.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

public class ArrangeLogImp extends AbstractInteractor implements ArrangeLog {

    private LogRepository mLogRepository;
    private Params mParams;

    /**
     * Incremented by retry() and not reset in this class, so a second execute on the same object
     * continues from whatever count the first one left.
     */
    private int mRetryCount = 0;
    private static final int LIMIT_RETRY_COUNT = 5;      // 最大リトライ回数
    private static final long INTERVAL_TIME = 10 * 1000; // 10秒

    /**
     * コンストラクタ<br>
     *
     * @param executor
     *          {@link jp.co.dradanor.Snapeee.domain.executor.Executor#run(Interactor)}
     *          による実行のためのスレッドプール
     * @param mainThread
     *          よりUIスレッドとして{@link #post(Runnable)} 実行
     * @param logRepository
     *          INSERTリポジトリー
     */
    public ArrangeLogImp(Executor executor, MainThread mainThread, LogRepository logRepository) {
        super(executor, mainThread);
        mParams = new Params();
        mLogRepository = logRepository;
    }

    /**
     * 調整ログINSERT処理実行
     * @param snapseq
     *      スナップseq
     * @param arrangeLog
     *      調整ログ
     * @throws SnpException
     */
    public void execute(final long snapseq, final String arrangeLog) throws SnpException {
        mParams.put(RequestParameter.SNAPSEQ, snapseq);
        mParams.put(RequestParameter.ARRANGE_LOG, arrangeLog);

        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            Result result = mLogRepository.arrangeLog(mParams);

            // リザルトの判定
            if (!result.isResult()) {
                retry();
            }
        } catch (SnpException e) {
            // リトライ
            retry();
        }

    }

    @Override
    protected void validateParameter(Params params) throws SnpException {

    }

    /**
     * 調整ログINSERTが<br>
     * データでない場合はリトライです
     */
    private void retry() {
        // すべてのリトライ回数を超えてない
        if (mRetryCount <= LIMIT_RETRY_COUNT) {
            ++mRetryCount;
            try {
                // The wait grows linearly: retry n sleeps n × 10 000 ms, giving 10 s, 20 s and so
                // on. With the <= check, counts 0 through 5 pass, so there are six retries whose
                // sleeps add up to 210 s.
                long wait = mRetryCount * INTERVAL_TIME;
                // The sleep blocks the executor thread running this interactor. An interrupt skips
                // the run() call and ends the retries without any report.
                Thread.sleep(wait);
                // This recursive call reads mParams again, so the same snap seq and log are sent
                // again.
                run();
            } catch (InterruptedException e) {
            }
        }
    }


}
