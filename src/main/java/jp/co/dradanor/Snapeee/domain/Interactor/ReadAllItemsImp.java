/*
 * Loads all user items from the item repository and posts the list to the callback on the main
 * thread. execute only stores the callback and hands the object to the executor. Each run builds a
 * fresh, empty Params, so no request state carries over between calls. A SnpException goes to the
 * base class error helper instead of onLoadUserItem.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.UserItem;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

public class ReadAllItemsImp extends AbstractInteractor implements ReadAllItems {

    private ItemRepository mItemRepository;
    private Callback mCallback;

    public ReadAllItemsImp(Executor executor, MainThread mainThread, ItemRepository itemRepository) {
        super(executor, mainThread);
        this.mItemRepository = itemRepository;
    }

    @Override
    public void execute(Callback callback) {
        mCallback = callback;
        getExecutor().run(this);
    }

    @Override
    public void run() {
        try {
            final ListData<UserItem> userItems = mItemRepository.readAllItems(new Params());

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onLoadUserItem(userItems);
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
