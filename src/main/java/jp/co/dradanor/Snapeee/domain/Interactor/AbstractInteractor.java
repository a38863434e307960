/*
 * Base for the interactors in this package. A subclass stores its arguments, hands itself to the
 * Executor from getExecutor() so that its run() happens off the UI thread, and then uses
 * getMainThread().post to deliver results back. Errors travel two ways: error() calls a
 * CallbackError on the main thread, while postMainThreadException() broadcasts an OnErrorEvent on
 * the default EventBus. Subclasses must implement validateParameter. The executor and main thread
 * given at construction stay fixed for the object's life.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import de.greenrobot.event.EventBus;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.Interactor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * 本ベース抽象クラスは、インタラクタに共通する基本処理をラップするクラス。<br>
 * すべてのインタラクタクラスは、本クラスを継承すべし。<br>
 */
public abstract class AbstractInteractor implements Interactor {

    private Executor mExecutor;                 // インタラクタをバックグラウンドに実行すためのスレッドプール処理
    private MainThread mMainThread;             // 取得されたデータがUIスレッドに結果を通知するためのスレッド
    protected EventBus eventBus;

    /**
     * コンストラクタ<br>
     *
     * @param executor
     *          {@link jp.co.dradanor.Snapeee.domain.executor.Executor#run(Interactor)}
     *          による実行のためのスレッドプール
     * @param mainThread
     *          よりUIスレッドとして{@link #post(Runnable)} 実行
     */
    public AbstractInteractor(Executor executor, MainThread mainThread) {
        mExecutor = executor;
        mMainThread = mainThread;
        // Subclasses can read this protected field directly, but the helpers below go through
        // getEventBus(), which fetches the default bus again on each call.
        eventBus = EventBus.getDefault();
    }

    /**
     * このインタラクタを実行するスレッドプールを取得する。<br>
     *
     * @return
     *          スレッドプール
     */
    public Executor getExecutor() {
        return mExecutor;
    }
    /**
     * {@link Runnable}をUIスレッドで実行するためのスレッドを返す
     * @return
     *          UIスレッド
     */
    public MainThread getMainThread() {
        return mMainThread;
    }

    /**
     * EventBusを呼ぶ
     * @return
     *          EventBus
     */
    protected EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /**
     * エラーイベントをUIスレッドで通知する
     * @param exception
     *          発生エラー
     */
    protected void postMainThreadException(SnpException exception) {
        // The final copy lets the anonymous Runnable capture the exception. The event is posted
        // only when the main thread runs the Runnable, not at call time.
        final SnpException e = exception;
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                getEventBus().post(new OnErrorEvent(e));
            }
        });
    }

    /**
     * エラーの処理
     * @param listener
     *          リスナー
     * @param exception
     *          発生エラー
     */
    protected void error(final CallbackError listener, final SnpException exception) {
        // The listener is not checked here; it is dereferenced only when the Runnable runs on the
        // main thread, after this method has already returned.
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                listener.error(exception);
            }
        });
    }

    /**
     * パラメータ検証
     * @param params
     *          リクエストパラメータ
     */
    protected abstract void validateParameter(Params params) throws SnpException;

    /**
     * サーバーからエラーのオブザーバー
     */
    public class OnErrorEvent{
        /**
         * The exception carried to EventBus subscribers. Because this is a non-static inner class,
         * each event also holds a reference to the interactor that created it.
         */
        public final SnpException exception;

        public OnErrorEvent(SnpException e) {
            this.exception = e;
        }
    }
}
