/*
 * Fetches top, recommend, country-list and channel data from the server with GET and maps the JSON
 * into domain models. Each method picks its path from a CategoryApiUrl id and leaves transport and
 * parsing to the inherited getMethod, mapperEntity and mapperList. The top and recommend methods
 * also copy the raw JSON into the ApiJsonChache singleton under a CacheJsonId key, using the
 * inherited mContext.
 */
package jp.co.dradanor.Snapeee.data.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.cache.ApiJsonChache;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.Country;
import jp.co.dradanor.Snapeee.domain.model.PickUp;
import jp.co.dradanor.Snapeee.domain.model.Top;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;
import jp.co.dradanor.Snapeee.util.Constant.CategoryApiUrl;

public class CategoryApi extends AbstractApi {

    public CategoryApi(Context context, String endpoint) {
        super(context, endpoint);
    }

    /**
     * top情報取得.
     */
    public Top getTopData() {
        String result = super.getMethod(CategoryApiUrl.READ_TOP.getId(), new Params());

        // cache保存
        if (!TextUtils.isEmpty(result)) {
            // The cache is written before mapping, so it holds the raw JSON string.
            // TextUtils.isEmpty is true for both null and "", so a blank reply never overwrites an
            // earlier cached copy.
            ApiJsonChache.getInstance().insert(mContext, CacheJsonId.TOP, result);
        }
        return (Top) mapperEntity(result, Top.class);
    }

    /**
     * カテゴリ取得.
     */
    public PickUp getCategory() {
        String result = super.getMethod(CategoryApiUrl.READ_RECOMMEND.getId(), new Params());

        // cache保存
        if (!TextUtils.isEmpty(result)) {
            // The same rule as getTopData applies, with the recommend reply stored under the
            // CATEGORY key.
            ApiJsonChache.getInstance().insert(mContext, CacheJsonId.CATEGORY, result);
        }
        return (PickUp) mapperEntity(result, PickUp.class);
    }

    /**
     * 国リスト取得.
     */
    public List<Country> getCoutryList() {
        String result = super.getMethod(CategoryApiUrl.READ_COUNTRY_LIST.getId(), new Params());
        ListData<Country> countryListData = mapperList(result, Country.class);
        final List<Country> countryList = countryListData.getDatas();
        // 先頭の要素を空の国に置き換える
        Country noData = new Country();
        noData.setCountry_code("");
        noData.setCountry_name("");
        // Index 0 is replaced instead of inserted, so the size stays as returned: [A, B, C]
        // becomes [blank, B, C]. The list needs at least one entry, because List.set(0) on an
        // empty list throws IndexOutOfBoundsException.
        countryList.set(0, noData);
        return countryList;
    }


    public Channel getChannelInfo(Params params) {
        // This method takes caller-built params and writes no cache.
        String result = super.getMethod(CategoryApiUrl.READ_CHANEL_INFO.getId(), params);
        return (Channel) mapperEntity(result, Channel.class);
    }

}
