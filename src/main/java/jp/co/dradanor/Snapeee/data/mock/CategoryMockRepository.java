/*
 * Serves category and top-screen data from hardcoded values and the app's JSON cache. getTopData
 * first tries the cached TOP entry and parses it with the shared Mapper; if the entry is absent or
 * unparseable it builds a default Top, writes its JSON back under the same id, and returns it, so
 * the next call is answered from the cache. getCategory assembles a PickUp from seven fixed
 * categories, a ten-user ranking and a channel list, all built in memory. The remaining helpers
 * either return fixed or empty lists or fetch a timeline page through TimelineApi.
 */
package jp.co.dradanor.Snapeee.data.mock;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.co.dradanor.Snapeee.data.Mapper;
import jp.co.dradanor.Snapeee.data.api.TimelineApi;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.cache.ApiJsonChache;
import jp.co.dradanor.Snapeee.domain.model.Category;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.Country;
import jp.co.dradanor.Snapeee.domain.model.Information;
import jp.co.dradanor.Snapeee.domain.model.PickUp;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.Top;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.CategoryRepository;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

public class CategoryMockRepository implements CategoryRepository {

    /**
     * Context used for every cache read and write and for each TimelineApi this class builds.
     */
    Context context;

    public CategoryMockRepository(Context context) {
        this.context = context;
    }

    @Override
    public Top getTopData(boolean refresh) {

        String jsonStr =
                ApiJsonChache.getInstance().query(context, CacheJsonId.TOP);
        Top result = null;
        // TextUtils.isEmpty is true for both null and an empty string, so a missing cache entry
        // and an empty one both skip parsing and take the default path below.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                AppLog.d("*************キャシュからの読み出し", jsonStr);
                // If readValue throws, one of the catches below swallows it and control falls
                // through to the default path, which overwrites the bad cache entry instead of
                // reporting an error.
                result = Mapper.getMapper().readValue(jsonStr, Top.class);
                return result;
            } catch (JsonMappingException e) {
            } catch (JsonParseException e) {
            } catch (IOException e) {
            }
        }

        // Default-constructed Top, used whenever no usable cached JSON exists.
        result = new Top();

        try {
            // Storing the default's JSON under CacheJsonId.TOP makes the next call take the cache
            // branch above. If serialization fails, the insert is skipped and the in-memory
            // default is still returned.
            String str = Mapper.getMapper().writeValueAsString(result);
            ApiJsonChache.getInstance().insert(context, CacheJsonId.TOP, str);
        } catch (JsonProcessingException e) {
        }

        return result;
    }

    /**
     * Returns an empty, mutable list; the 5 only presizes its backing array.
     */
    private List<Information> getSpecials() {
        List<Information> result = new ArrayList<>(5);
        return result;
    }

    /**
     * Requests the SNAPEEE timeline from the fixed development base URL with the caller's params
     * and returns only the item list from the ListData wrapper.
     */
    private List<Snap> getPopularPhotos(Params params) {
        TimelineApi api = new TimelineApi(context, "http://dev.photoapp.example/v2/");
        ListData<Snap> results = api.getTimeline(TimelineApiUrl.SNAPEEE, params);
        return results.getDatas();
    }

    private Information getTopic() {
        new Random().nextInt(5);
        Information info = new Information();
        return info;
    }

    /**
     * Builds a fixed ten-entry ranking, ids user1 to user10, in insertion order, which is the
     * order the list keeps. user2 and user3 never call setSnap_cnt, so that field keeps whatever
     * default UserProfile gives it.
     */
    private List<UserProfile> getUserRanking() {
        List<UserProfile> results = new ArrayList<>(10);

        UserProfile user1 = new UserProfile();
        user1.setUser_id("user1");
        user1.setUser_nm("山田花子");
        user1.setUser_image_url("http://img.photoapp.example/usr/USR_828c69d6064b.jpg");
        user1.setMemo("山田花子/hanako yamada/JAPAN/16/1998.7.15/KYOTO/MODEL");
        user1.setFollow_cnt(10);
        user1.setFollower_cnt(233538);
        user1.setSnap_cnt(33);
        results.add(user1);

        UserProfile user2 = new UserProfile();
        user2.setUser_id("user2");
        user2.setUser_nm("sunnynote/林小花 \u2600");
        user2.setUser_image_url("http://img.photoapp.example/usr/USR_8108c536f6b7.jpg");
        user2.setMemo("林小花•sunnynote\u2600 Love every moment. Blogger in Taiwan.");
        user2.setFollow_cnt(11);
        user2.setFollower_cnt(22067);
        results.add(user2);

        UserProfile user3 = new UserProfile();
        user3.setUser_id("user3");
        user3.setUser_nm("mika_official");
        user3.setUser_image_url("http://img.photoapp.example/usr/USR_80f0437490c9.jpg");
        user3.setMemo("mika(佐藤美香)です\u2764\uFE0FJELLYモデル／Youtuber／ランナー／アーティスト");
        user3.setFollow_cnt(0);
        user3.setFollower_cnt(1543891);
        results.add(user3);

        UserProfile user4 = new UserProfile();
        user4.setUser_id("user4");
        user4.setUser_nm("Chu-Z 鈴木花音");
        user4.setUser_image_url("http://img.photoapp.example/usr/USR_7f79416ec63f.jpg");
        user4.setMemo("Panicrew健太さんプロデュース☆ ガールズユニットChu-Zで活動してますっ(*^^*)！！！ 鈴木花音(すずきかのん)です♪夢は叶えるのだぁぁぁ！！！");
        user4.setFollow_cnt(9);
        user4.setFollower_cnt(506945);
        user4.setSnap_cnt(495);
        results.add(user4);

        UserProfile user5 = new UserProfile();
        user5.setUser_id("user5");
        user5.setUser_nm("片想いBeforeLove");
        user5.setUser_image_url("http://img.photoapp.example/usr/USR_827ff3871dc2.jpg");
        user5.setMemo("ニックネームはMimi Before Love is a music project. 片想いで音楽活動中 ライブイベント出演情報 ☆7/10(金)7/11(土)HYPER JAPAN FES.UK London 8/2(日)名古屋市栄 R.A.D 9/4(金)aube 渋谷\n");
        user5.setFollow_cnt(27);
        user5.setFollower_cnt(300557);
        user5.setSnap_cnt(1058);
        results.add(user5);

        UserProfile user6 = new UserProfile();
        user6.setUser_id("user6");
        user6.setUser_nm("高橋まりな");
        user6.setUser_image_url("http://img.photoapp.example/usr/USR_82842a180567.jpg");
        user6.setMemo("My name is MarinaTakahashi. Japanese model&DJ♫ twitter@Marinaaaaaaaa よろしくお願いしますすす♡");
        user6.setFollow_cnt(11);
        user6.setFollower_cnt(379076);
        user6.setSnap_cnt(35);
        results.add(user6);

        UserProfile user7 = new UserProfile();
        user7.setUser_id("user7");
        user7.setUser_nm("中村千尋");
        user7.setUser_image_url("http://img.photoapp.example/usr/USR_81f6cf4f4f9a.jpg");
        user7.setMemo("model. From JAPAN");
        user7.setFollow_cnt(19);
        user7.setFollower_cnt(10997);
        user7.setSnap_cnt(190);
        results.add(user7);

        UserProfile user8 = new UserProfile();
        user8.setUser_id("user8");
        user8.setUser_nm("Miss Lily");
        user8.setUser_image_url("http://img.photoapp.example/usr/USR_81d9e2b9de5b.jpg");
        user8.setMemo("Miss Lily is an illustrator who worked as a freelancer for several years based in Taiwan. She loves literature and art. She also likes all types of animals and has three dogs. See more: misslily.example ; instagram.com/misslily_art 靈感來自於生活，創作是日常行程，熱愛插畫，對文學與藝術充滿熱忱，作品色調輕柔描繪出內心的小劇場，擅長細膩筆觸勾勒動物與女性姿態。目前與三隻非人類同事組織在家工作室。 文学と芸術を愛する台湾アーティスト・Lily。 彼女は３匹のイヌを飼う動物好きでもあります。Lilyについて、より詳しく知りたい場合はこちらをクリックしてね：misslily.example");
        user8.setFollow_cnt(14);
        user8.setFollower_cnt(30484);
        user8.setSnap_cnt(46);
        results.add(user8);

        UserProfile user9 = new UserProfile();
        user9.setUser_id("user9");
        user9.setUser_nm("Chu-Z RINA");
        user9.setUser_image_url("http://img.photoapp.example/usr/USR_815147c7dea3.jpg");
        user9.setMemo("PaniCrew KENTAプロデュース Chu-Zの赤担当りなぴょんことRINAです！2nd Single オリコンウィークリー5位★行くぜ、武道館！！！");
        user9.setFollow_cnt(39);
        user9.setFollower_cnt(743052);
        user9.setSnap_cnt(602);
        results.add(user9);

        UserProfile user10 = new UserProfile();
        user10.setUser_id("user10");
        user10.setUser_nm("小林真央");
        user10.setUser_image_url("http://img.photoapp.example/usr/USR_8286ca81231a.jpg");
        user10.setMemo("無所属 ♡model♡ ミスいちごメイト\uD83C\uDF53 \uD83C\uDF80関西コレクションS/S Sサイズモデル出演しました\uD83C\uDF80 Twitter maochan1234☺︎\uD83D\uDC95");
        user10.setFollow_cnt(20);
        user10.setFollower_cnt(10416);
        user10.setSnap_cnt(145);
        results.add(user10);

        return results;
    }

    private List<Information> getRecommendInfo() {
        List<Information> result = new ArrayList<Information>(5);

        new ArrayList<>(5);

        return result;
    }

    /**
     * Same request as getPopularPhotos: SNAPEEE timeline, development base URL, caller's params,
     * item list only.
     */
    private List<Snap> getWantPhotos(Params params) {
        TimelineApi api = new TimelineApi(context, "http://dev.photoapp.example/v2/");
        ListData<Snap> results = api.getTimeline(TimelineApiUrl.SNAPEEE, params);
        return results.getDatas();
    }

    /**
     * Returns a new list of nine channels, each pairing a tagseq with a display name. Every call
     * creates fresh Channel objects, so each category and the recommendation list built from it
     * own separate instances.
     */
    private List<Channel> getChannels() {
        List<Channel> results = new ArrayList<Channel>();
        Channel channel = new Channel();

        channel.setTagseq(408515L);
        channel.setChannel_name("おいしい朝食");
        results.add(channel);

        channel = new Channel();
        channel.setTagseq(406513L);
        channel.setChannel_name("ファーストフード");
        results.add(channel);

        channel = new Channel();
        channel.setTagseq(406013L);
        channel.setChannel_name("サイクリング");
        results.add(channel);

        channel = new Channel();
        channel.setTagseq(385006L);
        channel.setChannel_name("おしゃれ");
        results.add(channel);

        channel = new Channel();
        channel.setTagseq(357003L);
        channel.setChannel_name("ハンドメイドライフ");
        results.add(channel);

        channel = new Channel();
        channel.setTagseq(109403L);
        channel.setChannel_name("Popular");
        results.add(channel);

        channel = new Channel();
        channel.setTagseq(399011L);
        channel.setChannel_name("ランチタイム");
        results.add(channel);

        channel = new Channel();
        channel.setTagseq(399510L);
        channel.setChannel_name("VoCE チャンネル");
        results.add(channel);

        channel = new Channel();
        channel.setTagseq(403509L);
        channel.setChannel_name("ステーショナリー");
        results.add(channel);

        return results;
    }

    /**
     * Same timeline request as getPopularPhotos, returning just the item list.
     */
    private List<Snap> getUserPhoto(Params params) {
        TimelineApi api = new TimelineApi(context, "http://dev.photoapp.example/v2/");
        ListData<Snap> results = api.getTimeline(TimelineApiUrl.SNAPEEE, params);
        return results.getDatas();
    }

    /**
     * Builds seven categories in display order, gives each its own getChannels() list, and packs
     * them with the user ranking and a recommended-channel list into one PickUp.
     */
    @Override
    public PickUp getCategory(boolean isRefresh) {
        PickUp pickUp = new PickUp();

        List<Category> list = new ArrayList<Category>();
        Category category = new Category();

        // 1
        category.setCategory_id(1);
        category.setChannels(getChannels());
        category.setCategory_name("FASHION");
        list.add(category);

        // A new Category is needed before each block because the same variable is reused; without
        // it the list would hold one object seven times, all carrying the last id, name and
        // channels.
        category = new Category();
        // 2
        category.setCategory_id(2);
        category.setChannels(getChannels());
        category.setCategory_name("FOOD");
        list.add(category);

        category = new Category();
        // 3
        category.setCategory_id(3);
        category.setChannels(getChannels());
        category.setCategory_name("BEAUTY");
        list.add(category);

        category = new Category();
        // 4
        category.setCategory_id(4);
        category.setChannels(getChannels());
        category.setCategory_name("PET");
        list.add(category);

        category = new Category();
        // 5
        category.setCategory_id(5);
        category.setChannels(getChannels());
        category.setCategory_name("JAPAN");
        list.add(category);

        category = new Category();
        // 6
        category.setCategory_id(6);
        category.setChannels(getChannels());
        category.setCategory_name("SPECIAL");
        list.add(category);

        category = new Category();
        // 5
        category.setCategory_id(5);
        category.setChannels(getChannels());
        category.setCategory_name("BABY & KIDS");
        list.add(category);

        // The recommendations come from a further getChannels() call, so they share no Channel
        // objects with any category.
        pickUp.setCategories(list);
        pickUp.setPick_up_users(getUserRanking());
        pickUp.setRecommend_channels(getChannels());

        return pickUp;
    }

    /**
     * Returns null rather than an empty list, so callers must check for null before iterating.
     */
    @Override
    public List<Country> getCountries() {
        return null;
    }

    /**
     * Ignores params and returns null; callers must handle the missing Channel.
     */
    @Override
    public Channel getChannel(Params params) {
        return null;
    }
}
