/*
 * Handles user items through ItemApi. Creation is judged by the response body rather than the
 * status code, and the full item list is also written into UserItemCache. Existence checks and
 * deletes pass the API result straight through.
 */
package jp.co.dradanor.Snapeee.data.repository;

import android.content.Context;

import jp.co.dradanor.Snapeee.data.api.AbstractApi;
import jp.co.dradanor.Snapeee.data.api.ItemApi;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.cache.UserItemCache;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.UserItem;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemApiRepository extends AbstractApi implements ItemRepository {

    private ItemApi mItemApi;
    private Context mContext;

    public ItemApiRepository(Context context, String endPoint){
        super(context, endPoint);
        mItemApi = new ItemApi(context, endPoint);
        mContext = context;
    }

    @Override
    public boolean create(Params params) throws SnpException {

        // ここでは、statusコードではなく、文字列の一部のerror_codeを参照する
        boolean isSuccess = false;
        // Success means the body parses as a JSON object with no "error_code" key. For example,
        // {"error_code":1} gives false, and a body that is not JSON is caught and also gives
        // false.
        try {
            String res = mItemApi.create(params);
            JSONObject jsonObj = new JSONObject(res);

            if(!jsonObj.has("error_code")){
                isSuccess = true;
            }
        } catch (JSONException e) {
        }

        return isSuccess;
    }

    @Override
    public Result isExist(Params params) throws SnpException {
        Result result = mItemApi.isExist(params);
        return result;
    }

    @Override
    public Result delete(Params params) throws SnpException {

        Result result = mItemApi.delete(params);

        return result;
    }

    @Override
    public ListData<UserItem> readAllItems(Params params) throws SnpException {
        // Assumes the API returns a non-null ListData, because getDatas() is called on it before
        // it is returned.
        ListData<UserItem> items = mItemApi.readAllItems(params);

        // 取得したアイテムをSQLiteにキャッシュ
        UserItemCache.getInstance().bulkInsert(mContext, items.getDatas());

        return items;
    }
}
