/*
 * Checks through the item repository whether an item exists and reports the answer on the main
 * thread. execute stores the item sequence in a shared Params object, keeps the callback, and
 * hands this interactor to the executor. The executor's call to run queries the repository and
 * posts either onDownloadOk or onDonotDownload. Because execute and run share these fields, one
 * instance serves one request at a time.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

public class ExistItemImp extends AbstractInteractor implements ExistItem {

	private ItemRepository mItemRepository;
    private Params mParams = new Params();
    private Callback mCallback;

	public ExistItemImp(Executor executor, MainThread mainThread, ItemRepository itemRepository) {
		super(executor, mainThread);
		mItemRepository = itemRepository;
	}

    @Override
    public void execute(long itemseq, Callback callback) throws SnpException {
        mParams.put(RequestParameter.ITEMSEQ, itemseq);
        mCallback = callback;
        getExecutor().run(this);
    }

	@Override
	public void run() {
		try {
			validateParameter(mParams);
            // If the repository throws an SnpException, nothing is posted here, so the callback
            // gets neither download method and only the inherited error handling runs.
            final Result result = mItemRepository.isExist(mParams);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    if (result.isResult()) {
                        mCallback.onDownloadOk();
                    } else {
                        mCallback.onDonotDownload();
                    }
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
