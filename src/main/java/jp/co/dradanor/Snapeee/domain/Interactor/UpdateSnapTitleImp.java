/*
 * Renames one snap. execute writes the seq and title into the reused mParams, stores the callback
 * and hands this interactor to the executor. run first checks the title length, then calls
 * SnapRepository.updateSnapTitle and posts the outcome to the main thread. There, a non-null Snap
 * means success and is also broadcast as an OnSnapLoadEvent, while null means failure. A title
 * over the limit never reaches the repository; it becomes an SnpException that goes to error(),
 * like repository errors.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnSnapLoadEvent;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;
import jp.co.dradanor.Snapeee.util.Constant.Validate;

public class UpdateSnapTitleImp extends AbstractInteractor implements UpdateSnapTitle {

    /**
     * 自身のコールバック
     */
    private Callback mCallback;

    /**
     * Snapリポジトリ
     */
    private SnapRepository mSnapRepository;

    /**
     * Params
     */
    private Params mParams = new Params();

    /**
     * Constructor
     *
     * @param executor      executor
     * @param mainThread    UIスレッド投稿用
     * @param snapRepository    SnapRepository
     */
    public UpdateSnapTitleImp(Executor executor, MainThread mainThread, SnapRepository snapRepository) {
        super(executor, mainThread);
        this.mSnapRepository = snapRepository;
    }


    @Override
    public void execute(long snapseq, String snapTitle, Callback updateSnapTitle) {
        mParams.put(RequestParameter.SNAPSEQ, snapseq);
        mParams.put(RequestParameter.TITLE, snapTitle);
        this.mCallback = updateSnapTitle;
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            validateParameter(mParams);
            final Snap snap = mSnapRepository.updateSnapTitle(mParams);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    if(snap != null) {
                        // The callback is told first and the event is posted second; a null snap
                        // sends no event.
                        mCallback.onUpdate(true);
                        getEventBus().post(new OnSnapLoadEvent(snap));
                    } else {
                        mCallback.onUpdate(false);
                    }
                }
            });

        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
        String title = params.get(RequestParameter.TITLE);
        // The check is strictly greater than, so a title whose length equals SNAP_TITLE_SIZE
        // passes. The exception carries the snap_title resource id and the same limit value.
        if(title.length() > Validate.SNAP_TITLE_SIZE.getValue()) {
            throw new SnpException("Snap title is too long!",
                    SnpErrorCode.CHARACTER_SIZE_TOO_LONG,
                    R.string.snap_title,
                    Validate.SNAP_TITLE_SIZE.getValue());
        }
    }
}
