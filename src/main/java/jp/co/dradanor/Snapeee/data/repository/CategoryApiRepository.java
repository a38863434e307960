/*
 * Serves top-page and category data from the JSON cache when it holds a parsable entry, and falls
 * back to CategoryApi otherwise. A refresh request deletes the cache entry first, which forces the
 * API path. The country list and channel info always come straight from the API.
 */
package jp.co.dradanor.Snapeee.data.repository;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import jp.co.dradanor.Snapeee.data.Mapper;
import jp.co.dradanor.Snapeee.data.api.CategoryApi;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.cache.ApiJsonChache;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.PickUp;
import jp.co.dradanor.Snapeee.domain.model.Top;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;

public class CategoryApiRepository implements CategoryRepository{

    private CategoryApi mCategoryApi;
    private Context mContext;

    public CategoryApiRepository(Context context, String endPoint){
        this.mCategoryApi = new CategoryApi(context, endPoint);
        this.mContext = context;
    }

    @Override
    public Top getTopData(boolean isRefresh) {

        // Deleting before the query makes the query below come back empty, so refresh always
        // reaches the API.
        if(isRefresh){
            // キャッシュ削除し、API取得
            ApiJsonChache.getInstance().delete(mContext, CacheJsonId.TOP);
        }

        // キャッシュjson無ければAPI
        String cacheJson = ApiJsonChache.getInstance().query(mContext, CacheJsonId.TOP);
        if(!TextUtils.isEmpty(cacheJson)){
            try {
                AppLog.d("*************キャシュから読み出し: ", cacheJson);
                // When the cached JSON parses, it is returned and no API request is made.
                return Mapper.getMapper().readValue(cacheJson, Top.class);
            } catch (Exception e) {
                // jsonがおかしい場合、キャッシュを削除してAPI呼び出し
                ApiJsonChache.getInstance().delete(mContext, CacheJsonId.TOP);
            }
        }

        // This method does not store the API result in ApiJsonChache.
        return mCategoryApi.getTopData();
    }

    @Override
    public PickUp getCategory(boolean isRefresh) {

        // Same delete-then-query order as getTopData, so refresh reaches the API.
        if(isRefresh){
            // キャッシュ削除し、API取得
            ApiJsonChache.getInstance().delete(mContext, CacheJsonId.CATEGORY);
        }

        // キャッシュjson無ければAPI
        String cacheJson = ApiJsonChache.getInstance().query(mContext, CacheJsonId.CATEGORY);
        if(!TextUtils.isEmpty(cacheJson)){
            try {
                AppLog.d("*************キャシュから読み出し: ", cacheJson);
                return Mapper.getMapper().readValue(cacheJson, PickUp.class);
            } catch (Exception e) {
                // jsonがおかしい場合、キャッシュを削除してAPI呼び出し
                ApiJsonChache.getInstance().delete(mContext, CacheJsonId.CATEGORY);
            }
        }

        return mCategoryApi.getCategory();
    }

    @Override
    public List getCountries() {
        return mCategoryApi.getCoutryList();
    }

    @Override
    public Channel getChannel(Params params) {
        return mCategoryApi.getChannelInfo(params);
    }
}
