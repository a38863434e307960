/*
 * Declares loading the full list of user items. The callback receives them as ListData of
 * UserItem.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.UserItem;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;

public interface ReadAllItems {

    void execute(Callback callback);

    interface Callback extends CallbackError {
        void onLoadUserItem(ListData<UserItem> userItems);
    }
}
