/*
 * Calls the item endpoints of the server: creating an item from a snap, checking whether an item
 * already exists in a post, and listing a user's items. Each call takes its path from an
 * ItemApiUrl id and uses the inherited request and mapping helpers.
 */
package jp.co.dradanor.Snapeee.data.api;

import android.content.Context;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.UserItem;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.ItemApiUrl;

public class ItemApi extends AbstractApi {

    /**
     * Constructor.
     */
    public ItemApi(Context context, String endpoint) {
        super(context, endpoint);
    }


    /**
     * Snapインポート（商品作成）.
     */
    public String create(Params params) throws SnpException {
        String apiPath = ItemApiUrl.CREATE.getId();
        // The params are converted with createPostParams. The raw response string is returned
        // without mapping, so callers must parse it themselves.
        return postMethod(apiPath, createPostParams(params));
    }

    /**
     * 商品が既にpostに存在するかチェック.
     */
    public Result isExist(Params params) throws SnpException {
        // The existence check is a GET, and the reply is mapped to a Result.
        String response = getMethod(ItemApiUrl.IS_EXIST.getId(), params);
        return (Result) mapperEntity(response, Result.class);
    }

    /**
     * 未実装のため常にnullを返す.
     */
    public Result delete(Params params) throws SnpException {
        return null;
    }


    /**
     * ユーザが所持している商品について取得
     */
    public ListData<UserItem> readAllItems(Params param) throws SnpException {
        String response = getMethod(ItemApiUrl.READ_ALL_ITEM.getId(), param);
        // mapperList returns the UserItem entries wrapped in a ListData rather than a bare list.
        return mapperList(response, UserItem.class);
    }
}
