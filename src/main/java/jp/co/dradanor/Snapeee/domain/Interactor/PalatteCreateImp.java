/*
 * Sends a create request for one item sequence to the item repository and posts the boolean result
 * to the callback on the main thread. execute puts ITEMSEQ into a Params field kept for the
 * object's lifetime, stores the callback, and hands the object to the executor. run reads both. A
 * repository SnpException goes to the base class error helper instead of onCreate.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

public class PalatteCreateImp extends AbstractInteractor implements PalatteCreate{

    private ItemRepository mItemRepository;
    /**
     * Reused across calls. Each execute puts ITEMSEQ again before run reads it.
     */
    private Params mParams = new Params();
    private Callback mCallback;

    public PalatteCreateImp(Executor executor, MainThread mainThread, ItemRepository itemRepository) {
        super(executor, mainThread);
        this.mItemRepository = itemRepository;
    }

    @Override
    public void execute(long itemseq, Callback callback) throws SnpException {
        mParams.put(RequestParameter.ITEMSEQ, itemseq);
        this.mCallback = callback;
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            final boolean isSuccess = mItemRepository.create(mParams);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onCreate(isSuccess);
                }
            });
        } catch (SnpException e) {
            error(mCallback, e);
        }
    }

    @Override
    protected void validateParameter(Params params) throws SnpException {
        // do nothing
    }
}
