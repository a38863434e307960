/*
 * Reads and writes on-device caches for search histories, user items, snap post hashtags and JSON
 * snapshots of API responses. Each history type uses its own cache singleton. Inserts are skipped
 * when a row with the same key already exists. The timeline and user profile are rebuilt from
 * stored JSON with the shared Jackson mapper.
 */
package jp.co.dradanor.Snapeee.data.repository;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.data.Mapper;
import jp.co.dradanor.Snapeee.data.cache.ApiJsonChache;
import jp.co.dradanor.Snapeee.data.cache.HashtagHistoryCache;
import jp.co.dradanor.Snapeee.data.cache.SnapPostHashtagCache;
import jp.co.dradanor.Snapeee.data.cache.UserItemCache;
import jp.co.dradanor.Snapeee.data.cache.UserSearchHistoryCache;
import jp.co.dradanor.Snapeee.domain.model.Hashtag;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.SnapPostHashtag;
import jp.co.dradanor.Snapeee.domain.model.UserFollow;
import jp.co.dradanor.Snapeee.domain.model.UserItem;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;
import jp.co.dradanor.Snapeee.domain.model.UserSearchHistory;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;

public class CacheImpRepository implements CacheRepository {

    private Context mContext;

    public CacheImpRepository(Context context) {
        this.mContext = context;
    }

    @Override
    public List<UserFollow> findAllUserSearchHistory() {

        // A null list from the cache is passed on as null, while an empty list gives an empty
        // result.
        List<UserSearchHistory> datas = UserSearchHistoryCache.getInstance().findAll(mContext, UserSearchHistory.class);
        if(datas == null){
            return null;
        }

        List<UserFollow> dataList = new ArrayList<>();
        for(UserSearchHistory data : datas){
            UserFollow userFollow = new UserFollow();
            userFollow.setUserseq(data.getUserseq());
            userFollow.setUser_id(data.getUser_id());
            userFollow.setUser_nm(data.getUser_nm());
            userFollow.setUser_image_url(data.getUser_image_url());
            userFollow.setUser_official_kbn(data.getUser_official_kbn());
            userFollow.setIs_follow(data.is_follow());
            // Marks each converted row as coming from history, so callers can tell these rows
            // apart from live search results that share the UserFollow type.
            userFollow.setIs_history(true); // 履歴を明示

            dataList.add(userFollow);
        }

        return dataList;
    }

    @NonNull
    @Override
    public boolean insertUserSearchHistory(long userseq, String userid, String userNm, String userImageUrl, OfficialKbn officialKbn) {

        boolean result = true;
        // De-duplicates by userseq. When the user is already stored, nothing is written and true
        // is returned, so the row keeps its first create_date.
        if(!UserSearchHistoryCache.getInstance().isExist(mContext, UserSearchHistory.class, "userseq", userseq)){
            UserSearchHistory history = new UserSearchHistory();
            history.setUserseq(userseq);
            history.setUser_id(userid);
            history.setUser_nm(userNm);
            history.setUser_image_url(userImageUrl);
            // officialKbn must not be null, because its id is read here.
            history.setUser_official_kbn(officialKbn.getId());
            history.setCreate_date(System.currentTimeMillis());

            result = UserSearchHistoryCache.getInstance().insert(mContext, history);
        }

        return result;
    }

    @Override
    public boolean deleteUserSearchHistory(@NonNull long userseq) {
        // Removes the rows whose userseq column matches, and returns the cache's boolean result.
        return UserSearchHistoryCache.getInstance().delete(mContext, UserSearchHistory.class, "userseq", userseq);
    }

    @Override
    public List<Hashtag> findAllHashtagHistory() {
        // 履歴日時の降順でソートして取得
        return HashtagHistoryCache.getInstance().findAll(mContext, Hashtag.class, true, "history_date");
    }

    @Override
    public boolean insertHashtagHistory(@NonNull String hashtag) {

        boolean result = true;
        // De-duplicates by hashtag text, so repeating a search keeps the first history_date and
        // returns true without writing.
        if(!HashtagHistoryCache.getInstance().isExist(mContext, Hashtag.class, "hashtag", hashtag)){
            Hashtag historyHashtag = new Hashtag();
            historyHashtag.setHashtag(hashtag);
            historyHashtag.setIsHistory(true);
            historyHashtag.setHistory_date(System.currentTimeMillis());
            result = HashtagHistoryCache.getInstance().insert(mContext, historyHashtag);
        }

        return result;
    }

    @Override
    public boolean deleteHashtagHistory(@NonNull String hashtag) {
        return HashtagHistoryCache.getInstance().delete(mContext, Hashtag.class, "hashtag", hashtag);
    }

    @Override
    public List<UserItem> readUserItems() throws SnpException {
        // Returns the items stored by ItemApiRepository.readAllItems through
        // UserItemCache.bulkInsert.
        return UserItemCache.getInstance().findAll(mContext, UserItem.class);
    }

    @Override
    public List<SnapPostHashtag> findAllSnapPostHistory() {

        // 履歴日時の降順でソートして取得
        List<SnapPostHashtag> historys = SnapPostHashtagCache.getInstance().findAll(mContext, SnapPostHashtag.class, true, "prcdate");

        return historys;
    }

    @Override
    public ListData<Snap> findTimeline(@NonNull CacheJsonId cacheJsonId) throws SnpException {

        // Stays null both when no JSON is cached for this id and when parsing throws IOException,
        // so callers get null in either case.
        ListData<Snap> snaps = null;

        try{
            String cacheJson = ApiJsonChache.getInstance().query(mContext, cacheJsonId);
            if(TextUtils.isEmpty(cacheJson)){
                // キャッシュjsonなし
                snaps = null;
            }else{
                // データ変換
                JavaType type = Mapper.getMapper().getTypeFactory().constructParametricType(ListData.class, Snap.class);
                // The parametric type tells Jackson that the list elements are Snap; readValue
                // with ListData.class alone would not carry the element type.
                snaps =  Mapper.getMapper().readValue(cacheJson, type);
            }
        }catch(IOException e){

        }

        return snaps;
    }

    @Override
    public UserProfile findUserProfile() throws SnpException {

        UserProfile userProfile = null;

        try{
            String cacheJson = ApiJsonChache.getInstance().query(mContext, CacheJsonId.USER_PROFILE);
            // An empty or missing cached JSON yields null, as does a parse IOException, because
            // the catch leaves userProfile unchanged.
            userProfile = (TextUtils.isEmpty(cacheJson)) ? null :  Mapper.getMapper().readValue(cacheJson, UserProfile.class);
        }catch(IOException e){

        }

        return userProfile;
    }
}
