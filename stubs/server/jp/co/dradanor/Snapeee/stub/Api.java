/*
 * Replacement of the app's API server, which can't be had here: the endpoints and their in-memory
 * store (see ApiServer.java for the HTTP side). Written from the app's callers: paths from
 * util/Constant/*ApiUrl.java, parameters from util/Constant/RequestParameter.java, answers shaped as the
 * models in domain/model that data/api/*Api.java maps them to (only keys those models know).
 *
 * Conventions, as the app reads them:
 * - Every call carries authtoken (plus langcd, appversion, identifier, country, appid, requestuserseq,
 *   userseq); an unknown authtoken answers {"error_code":140}. Only auth/create_user, auth/user_login,
 *   auth/sns/* and the country list work without one.
 * - Errors (SnpErrorCode): 110 no such account, 120 wrong password, 140 unknown authtoken, 160 user_id
 *   taken or SNS account linked to someone else, 270 blocked, 330 no such snap (or not yours), 810 not
 *   enough points, 820 no such item, 902 empty required field, 904 no image part, 920 unknown path,
 *   0 anything else that is not found.
 * - Lists: ListData {entities, cursor, limit}; cursor is an offset, absent or 0 asks for the first page,
 *   the answer's cursor is the next offset or 0 on the last page; limit defaults to 30.
 * - SNS stand-ins: auth/sns/read_consumer_key gives a key per sns_id that only this server makes; a
 *   token is accepted by auth/sns/sns_login and user/sns/sns_update when it is "<key>.<account>"
 *   (account = the SNS account name). For GREE, auth/sns/read_uri gives a token_uri (/sns/request_token)
 *   whose answer is "oauth_token=..&oauth_token_secret=..", /sns/authorize?oauth_token=..&account=..
 *   redirects to the app's callback with an oauth_verifier, and read_uri with oauth_token,
 *   oauth_token_secret and oauth_verifier answers token_uri "oauth_token=<key>.<account>&oauth_token_secret=..".
 *   For Twitter, /twitter/oauth/* are the OAuth steps that twitter4j takes (see twitter()).
 * - Brands (data.json "brands"): official accounts made at start; an item with follow_userseq is
 *   open (item/palette/is_exist, item/palette/create) to that brand's followers only, and the shop
 *   offers it with actionid 8 (follow, then download) until the user follows.
 */
package jp.co.dradanor.Snapeee.stub;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Api {

    static final int FAIL = 0, AUTH_INVALID_USER = 110, AUTH_PASSWORD = 120, AUTH_AUTHKEY = 140,
            AUTH_DUPLICATE_USER = 160, USER_BLOCK = 270, INVALID_SNAP = 330, POINT_SHORTAGE = 810,
            INVALID_PURCHASE = 820, REQUIRED_PARAMETER = 902, FILE_UPLOAD = 904, INVALID_API = 920;

    // ActionKbn ids used in news and in the data file
    static final int ACTION_SNAP_DETAIL = 50, ACTION_PROFILE = 60;
    static final int PRIVATE_ALL = 0, PRIVATE_FOLLOWER = 1, PRIVATE_FOLLOW_FOLLOWER = 2, SAVE_STORAGE = 4;
    static final int TWITTER = 10, GREE = 50;

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code) {
            super("error_code " + code, null, false, false);
            this.code = code;
        }
    }

    /** One request: its parameters (query + form or multipart text parts), the formfile bytes, own base URL. */
    static final class Req {
        final Map<String, String> p;
        final byte[] file;
        final String base;

        Req(Map<String, String> p, byte[] file, String base) {
            this.p = p;
            this.file = file;
            this.base = base;
        }

        /** The value, or "" when absent; the app sends a null value as the text "null". */
        String s(String key) {
            String v = p.get(key);
            return v == null || v.equals("null") ? "" : v;
        }

        boolean has(String key) {
            return !s(key).trim().isEmpty();
        }

        String need(String key) {
            if (!has(key)) {
                throw new ApiError(REQUIRED_PARAMETER);
            }
            return s(key);
        }

        long l(String key) {
            try {
                return Long.parseLong(s(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean b(String key) {
            String v = s(key).trim();
            return v.equals("1") || v.equalsIgnoreCase("true");
        }
    }

    static final class User {
        long seq;
        String userId = "", password = "", name, token, memo = "", web1 = "", web2 = "", email = "",
                birthday = "", country = "", registrationId = "";
        int gender, official, snsId, points, imageVersion;
        String icon, header; // file keys, null when unset
        boolean newsFollow = true, newsComment = true, newsLike = true, newsWant = true;
        boolean suspended; // by the service's operators (ApiServer.suspend), not through the API
        final Map<Integer, String[]> sns = new TreeMap<>();      // sns_id -> {account, sns_user_name}
        final LinkedHashMap<Long, Long> follows = new LinkedHashMap<>(); // target -> time
        final LinkedHashMap<Long, Long> blocks = new LinkedHashMap<>();
        final LinkedHashMap<Long, Long> items = new LinkedHashMap<>();   // itemseq -> time
        final Set<Long> readCampaigns = new HashSet<>();
    }

    static final class Snap {
        long seq, user, time, tagseq;
        String title = "";
        int privateKbn, sizeKbn;
        List<String> tags = new ArrayList<>();
        boolean deleted, business;
        final Map<String, String> sns = new TreeMap<>();
        final LinkedHashMap<Long, long[]> likes = new LinkedHashMap<>();  // userseq -> {feeling_id, time}
        final LinkedHashMap<Long, Long> wants = new LinkedHashMap<>();
        final LinkedHashMap<Long, Long> favorites = new LinkedHashMap<>();
        final Set<Long> reportedBy = new HashSet<>();
    }

    static final class Comment {
        long seq, snap, user, reply, time;
        String text;
    }

    static final class News {
        long to, from, snap, time;
        int actionId;
        String text;
    }

    final Map<String, Object> data;
    final Map<String, byte[]> files = new HashMap<>();
    final List<Map<String, Object>> logs = new ArrayList<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<Long, Snap> snaps = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final List<News> news = new ArrayList<>();
    final Map<String, Long> snsOwners = new HashMap<>();      // "sns_id:account" -> userseq
    final Map<String, String[]> greeRequests = new HashMap<>(); // request token -> {secret, verifier, account}
    final Map<String, String[]> twitterRequests = new HashMap<>(); // request token -> {secret, callback, verifier, screen name}
    final Map<Long, Long> published = new HashMap<>();         // deco itemseq -> time published (seed items: started)
    final Map<Long, Integer> lastUserRanks = new HashMap<>();
    final String instance = Long.toString(System.nanoTime() & 0xffffffL, 36);
    final long started = System.currentTimeMillis();
    long nextUser = 1, nextSnap = 1, nextComment = 1, clock;

    Api(Map<String, Object> data) {
        this.data = data;
        for (Map.Entry<String, Object> image : map(data.get("images")).entrySet()) {
            files.put("img/gen/" + image.getKey() + ".png", ApiServer.png(160, 100, "fill", (String) image.getValue()));
        }
        for (Map<String, Object> item : list(data.get("items"))) {
            publish(item, started);
        }
        // brand accounts (official) whose packs unlock when followed; their seqs stay apart from nextUser
        for (Map<String, Object> brand : list(data.get("brands"))) {
            User u = new User();
            u.seq = num(brand.get("userseq"));
            u.name = (String) brand.get("user_nm");
            u.official = 1;
            u.token = UUID.randomUUID().toString().replace("-", "");
            users.put(u.seq, u);
        }
        for (Map<String, Object> account : list(data.get("accounts"))) {
            User u = newUser((String) account.get("name"));
            u.userId = (String) account.get("user_id");
            u.password = (String) account.get("password");
            u.official = ((Number) account.get("official")).intValue();
        }
    }

    /** Makes a deco item's pack and icon and records when it was published (news/read_count counts it). */
    void publish(Map<String, Object> item, long time) {
        String id = (String) item.get("item_id");
        List<Map<String, Object>> stamps = list(item.get("stamps"));
        files.put("items/" + id + ".zip", ApiServer.zip(id, (String) item.get("kind"), stamps));
        Map<String, Object> first = stamps.get(0);
        files.put("img/item/" + id + ".png", ApiServer.png(96, 96, (String) first.get("shape"), (String) first.get("color")));
        published.put(num(item.get("itemseq")), time);
    }

    /** Strictly increasing milliseconds, so events made in the same millisecond keep their order. */
    long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    // ------------------------------------------------------------------ dispatch

    Object call(String path, Req r) {
        switch (path) {
            // auth
            case "auth/create_user": return createUser(r);
            case "auth/user_login": return login(r);
            case "auth/initialization": { User me = me(r); if (r.has("registration_id")) me.registrationId = r.s("registration_id"); return init(me, r, 0); }
            case "auth/update_registrationid": { User me = me(r); me.registrationId = r.need("registration_id"); log("auth/update_registrationid", r, "registration_id"); return init(me, r, 0); }
            case "auth/set_id_password": return setIdPassword(r);
            case "auth/update_userid": return updateUserId(r);
            case "auth/update_password": return updatePassword(r);
            case "user/update_notice_setting": return noticeSetting(r);
            case "auth/sns/read_consumer_key": { int sns = (int) r.l("sns_id"); r.need("sns_id"); return m("key", consumerKey(sns), "secret_key", consumerSecret(sns)); }
            case "auth/sns/read_uri": return readUri(r);
            case "auth/sns/sns_login": return snsLogin(r);
            case "user/sns/sns_update": return snsUpdate(r);
            case "user/sns/sns_delete": return snsDelete(r);
            case "auth/withdraw": return withdraw(r);
            // category
            case "category/top/read": return top(r);
            case "category/pickup/read": return pickUp(r);
            case "user/profile/live_in_country_list": return m("entities", data.get("countries"), "cursor", 0, "limit", list(data.get("countries")).size());
            case "snap/category/read_channel": { me(r); return channelJson(channel(r.l("tagseq")), r); }
            case "snap/category/read_post_channel_list": return postChannelList(r);
            // items
            case "item/palette/is_exist": { User me = me(r); Map<String, Object> it = item(r.l("itemseq")); return m("result", it != null && unlocked(me, it)); }
            case "item/palette/create": return paletteCreate(r);
            case "item/read_user_all_items": { User me = me(r); return page(new ArrayList<>(me.items.keySet()), r, seq -> userItemJson(item(seq), r)); }
            // logs
            case "log/arrange": return log("log/arrange", r, "snapseq", "item");
            case "log/link": return log("log/link", r, "url", "link_kbn");
            case "log/campaign_transition_log": { User me = me(r); me.readCampaigns.add(r.l("campaignseq")); return log("log/campaign_transition_log", r, "campaignseq"); }
            // snaps
            case "timeline/single": return single(r);
            case "snap/create_snap": return createSnap(r);
            case "snap/save_to_strage": return saveToStorage(r);
            case "snap/bz_create": return bizCreate(r);
            case "snap/delete": { User me = me(r); Snap s = ownSnap(me, r); s.deleted = true; return m("result", true, "snapseq", s.seq); }
            case "snap/update_snap_title": { User me = me(r); Snap s = ownSnap(me, r); s.title = r.s("title"); return snapJson(s, me, r); }
            case "snap/private/change": { User me = me(r); Snap s = ownSnap(me, r); r.need("private_kbn"); s.privateKbn = (int) r.l("private_kbn"); return snapJson(s, me, r); }
            case "snap/hashtag/update_hashtag": { User me = me(r); Snap s = ownSnap(me, r); s.tags = tags(r.need("hashtags")); return m("entities", List.of(snapJson(s, me, r)), "cursor", 0, "limit", 1); }
            case "snap/hashtag/delete_hashtag": { User me = me(r); Snap s = ownSnap(me, r); s.tags = new ArrayList<>(); return snapJson(s, me, r); }
            case "snap/comment/read": return readComments(r);
            case "snap/comment/create": return createComment(r);
            case "snap/comment/delete": return deleteComment(r);
            case "snap/push/create": return like(r, true);
            case "snap/push/delete": return like(r, false);
            case "snap/push/want_create": return want(r, true);
            case "snap/push/want_delete": return want(r, false);
            case "snap/favorite/create": { User me = me(r); Snap s = seenSnap(me, r); s.favorites.put(me.seq, now()); return m("result", true, "snapseq", s.seq); }
            case "snap/favorite/delete": { User me = me(r); Snap s = seenSnap(me, r); s.favorites.remove(me.seq); return m("result", true, "snapseq", s.seq); }
            case "snap/violate": { User me = me(r); Snap s = seenSnap(me, r); s.reportedBy.add(me.seq); log("snap/violate", r, "snapseq", "text"); return m("result", true, "snapseq", s.seq); }
            case "snap/push/read": { User me = me(r); Snap s = seenSnap(me, r); return page(new ArrayList<>(s.likes.keySet()), r, u -> followJson(users.get(u), me, s.likes.get(u)[1], r)); }
            case "snap/push/want_read": { User me = me(r); Snap s = seenSnap(me, r); return page(new ArrayList<>(s.wants.keySet()), r, u -> followJson(users.get(u), me, s.wants.get(u), r)); }
            case "srch/hashtag": return searchHashtag(r);
            // timelines
            case "timeline/follow": { User me = me(r); return snapPage(listed(me, s -> s.user == me.seq || me.follows.containsKey(s.user)), me, r); }
            case "timeline/user": { User me = me(r); long target = target(r).seq; return snapPage(listed(me, s -> s.user == target), me, r); }
            case "timeline/favorite": return favorites(r);
            case "timeline/hashtag": { User me = me(r); String tag = tag(r.need("hashtag")); return snapPage(listed(me, s -> s.tags.stream().anyMatch(t -> tag(t).equalsIgnoreCase(tag))), me, r); }
            case "timeline/hotevent": { User me = me(r); long tagseq = r.l("tagseq"); r.need("tagseq"); return snapPage(listed(me, s -> s.tagseq == tagseq), me, r); }
            case "business/read_category_timeline": { User me = me(r); long t = target(r).seq; long group = r.l("item_group_id"); r.need("item_group_id"); return snapPage(listed(me, s -> s.user == t && s.business && businessCategories().stream().anyMatch(c -> num(c.get("item_group_id")) == group)), me, r); }
            case "category/ranking/snap": { User me = me(r); return ranking(snapRanking(me, s -> s.likes.size()), r, s -> snapJson(s, me, r)); }
            case "category/ranking/want": { User me = me(r); return ranking(snapRanking(me, s -> s.wants.size()), r, s -> snapJson(s, me, r)); }
            // users
            case "user/follow/read_follows": { User me = me(r); User t = target(r); return page(liveKeys(t.follows), r, u -> followJson(users.get(u), me, t.follows.get(u), r)); }
            case "user/follow/read_followers": { User me = me(r); User t = target(r); return page(followers(t), r, u -> followJson(users.get(u), me, users.get(u).follows.get(t.seq), r)); }
            case "user/follow/create": return follow(r, true);
            case "user/follow/delete": return follow(r, false);
            case "user/profile/reading": { User me = me(r); return profileJson(target(r), me, r); }
            case "user/profile/update": return updateProfile(r);
            case "user/image/image_update": return updateImage(r);
            case "user/image/image_delete": { User me = me(r); if (r.l("image_kbn") == 1) me.header = null; else me.icon = null; me.imageVersion++; return init(me, r, 0); }
            case "category/ranking/user": return userRanking(r);
            case "srch/usernm_like": return searchUser(r);
            case "user/news/read_news": return readNews(r);
            case "user/news/read_count": return newsCount(r);
            case "user/news/unread_campaign_news": { User me = me(r); return page(unreadCampaigns(me), r, c -> campaignJson(c, r)); }
            case "user/block/read": { User me = me(r); return page(liveKeys(me.blocks), r, u -> { Map<String, Object> j = followJson(users.get(u), me, me.blocks.get(u), r); j.put("is_block", true); return j; }); }
            case "user/block/create": return block(r, true);
            case "user/block/delete": return block(r, false);
            case "notice/send_daily_notice": { User me = me(r); me.registrationId = r.has("registration_id") ? r.s("registration_id") : me.registrationId; log("notice/send_daily_notice", r, "registration_id"); return m("result", true); }
            case "user/read_official": return readOfficial(r);
            default: throw new ApiError(INVALID_API);
        }
    }

    // ------------------------------------------------------------------ auth

    User me(Req r) {
        User me = tokens.get(r.s("authtoken"));
        if (me == null) {
            throw new ApiError(AUTH_AUTHKEY);
        }
        return me;
    }

    User target(Req r) {
        User t = users.get(r.l("target_userseq"));
        if (t == null) {
            throw new ApiError(r.has("target_userseq") ? AUTH_INVALID_USER : REQUIRED_PARAMETER);
        }
        return t;
    }

    User newUser(String name) {
        User u = new User();
        u.seq = nextUser++;
        u.name = name;
        u.token = UUID.randomUUID().toString().replace("-", "");
        users.put(u.seq, u);
        tokens.put(u.token, u);
        return u;
    }

    Object createUser(Req r) {
        User u = newUser(r.need("name"));
        if (r.file != null) {
            setImage(u, 0, r.file);
        }
        return init(u, r, grant(u, "auth/create_user"));
    }

    Object login(Req r) {
        String id = r.need("user_id");
        String password = r.need("password");
        User u = byUserId(id);
        if (u == null) {
            throw new ApiError(AUTH_INVALID_USER);
        }
        if (!u.password.equals(password)) {
            throw new ApiError(AUTH_PASSWORD);
        }
        return init(u, r, 0);
    }

    User byUserId(String id) {
        for (User u : users.values()) {
            if (!u.userId.isEmpty() && u.userId.equals(id)) {
                return u;
            }
        }
        return null;
    }

    void claimUserId(User me, String id) {
        User owner = byUserId(id);
        if (owner != null && owner != me) {
            throw new ApiError(AUTH_DUPLICATE_USER);
        }
        me.userId = id;
    }

    Object setIdPassword(Req r) {
        User me = me(r);
        String id = r.need("user_id");
        String password = r.need("password");
        claimUserId(me, id);
        me.password = password;
        return init(me, r, 0);
    }

    Object updateUserId(Req r) {
        User me = me(r);
        String id = r.need("user_id");
        if (!me.password.equals(r.need("password"))) {
            throw new ApiError(AUTH_PASSWORD);
        }
        claimUserId(me, id);
        return init(me, r, 0);
    }

    Object updatePassword(Req r) {
        User me = me(r);
        String password = r.need("password");
        String newPassword = r.need("new_password");
        if (!me.password.equals(password)) {
            throw new ApiError(AUTH_PASSWORD);
        }
        me.password = newPassword;
        return init(me, r, 0);
    }

    Object noticeSetting(Req r) {
        User me = me(r);
        me.newsFollow = r.b("is_news_follow");
        me.newsComment = r.b("is_news_comment");
        me.newsLike = r.b("is_news_like");
        me.newsWant = r.b("is_news_want");
        return init(me, r, 0);
    }

    String consumerKey(int sns) {
        return "ck" + sns + instance;
    }

    String consumerSecret(int sns) {
        return "cs" + sns + Integer.toString(instance.hashCode() & 0x7fffffff, 36);
    }

    /** The SNS account a token stands for, or an error when this server did not make the token. */
    String snsAccount(Req r, int sns) {
        String token = r.need("token");
        String prefix = consumerKey(sns) + ".";
        if (!token.startsWith(prefix) || token.length() == prefix.length()) {
            throw new ApiError(AUTH_AUTHKEY);
        }
        return token.substring(prefix.length());
    }

    Object readUri(Req r) {
        r.need("sns_id");
        int sns = (int) r.l("sns_id");
        if (!r.has("oauth_token")) {
            return m("token_uri", r.base + "sns/request_token?sns_id=" + sns);
        }
        String[] request = greeRequests.get(r.s("oauth_token"));
        if (request == null || !request[0].equals(r.s("oauth_token_secret")) || request[1] == null
                || !request[1].equals(r.s("oauth_verifier"))) {
            throw new ApiError(AUTH_AUTHKEY);
        }
        greeRequests.remove(r.s("oauth_token"));
        return m("token_uri", "oauth_token=" + consumerKey(sns) + "." + request[2] + "&oauth_token_secret=" + consumerSecret(sns));
    }

    Object snsLogin(Req r) {
        r.need("sns_id");
        int sns = (int) r.l("sns_id");
        String account = snsAccount(r, sns);
        Long seq = snsOwners.get(sns + ":" + account);
        User u = seq == null ? null : users.get(seq);
        int points = 0;
        if (u == null) {
            u = newUser(r.has("user_nm") ? r.s("user_nm") : account);
            u.snsId = sns;
            link(u, sns, account, r);
            points = grant(u, "auth/create_user");
        }
        return init(u, r, points);
    }

    void link(User u, int sns, String account, Req r) {
        String[] old = u.sns.put(sns, new String[]{account, r.has("user_nm") ? r.s("user_nm") : account});
        if (old != null) {
            snsOwners.remove(sns + ":" + old[0]);
        }
        snsOwners.put(sns + ":" + account, u.seq);
    }

    Object snsUpdate(Req r) {
        User me = me(r);
        r.need("sns_id");
        int sns = (int) r.l("sns_id");
        String account = snsAccount(r, sns);
        Long owner = snsOwners.get(sns + ":" + account);
        if (owner != null && owner != me.seq && users.containsKey(owner)) {
            throw new ApiError(AUTH_DUPLICATE_USER);
        }
        link(me, sns, account, r);
        return userJson(me, r);
    }

    Object snsDelete(Req r) {
        User me = me(r);
        r.need("sns_id");
        String[] account = me.sns.remove((int) r.l("sns_id"));
        if (account != null) {
            snsOwners.remove(r.l("sns_id") + ":" + account[0]);
        }
        return userJson(me, r);
    }

    Object withdraw(Req r) {
        User me = me(r);
        r.need("email");
        log("auth/withdraw", r, "email");
        users.remove(me.seq);
        tokens.remove(me.token);
        for (User u : users.values()) {
            u.follows.remove(me.seq);
            u.blocks.remove(me.seq);
        }
        for (Snap s : snaps.values()) {
            if (s.user == me.seq) {
                s.deleted = true;
            }
            s.likes.remove(me.seq);
            s.wants.remove(me.seq);
            s.favorites.remove(me.seq);
        }
        comments.values().removeIf(c -> c.user == me.seq);
        news.removeIf(n -> n.to == me.seq || n.from == me.seq);
        snsOwners.values().removeIf(seq -> seq == me.seq);
        return m("result", true);
    }

    int grant(User u, String action) {
        Object points = map(data.get("grant_points")).get(action);
        int n = points == null ? 0 : ((Number) points).intValue();
        u.points += n;
        return n;
    }

    // ------------------------------------------------------------------ JSON of the models

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o == null ? new LinkedHashMap<>() : (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    static long num(Object o) {
        return o == null ? 0 : ((Number) o).longValue();
    }

    /** Initialization: only the keys that model has (it does not ignore unknown ones). */
    Map<String, Object> init(User u, Req r, int grantPoint) {
        Map<String, Object> j = m("is_request_review", asksReview(u), "user_is_invalid", u.suspended, "user_is_invalid_force", false,
                "user", userJson(u, r));
        if (grantPoint > 0) {
            j.put("grant_point", grantPoint);
        }
        return j;
    }

    /** A user is asked to review the app once someone has liked one of their snaps. */
    boolean asksReview(User u) {
        return snaps.values().stream().anyMatch(s -> s.user == u.seq && !s.deleted && !s.likes.isEmpty());
    }

    /**
     * The item groups of business snaps (data.json business_categories): every business snap
     * carries them, as the real server's business console would attach them to the snaps.
     */
    List<Map<String, Object>> businessCategories() {
        return list(data.get("business_categories"));
    }

    String url(Req r, String file) {
        return file == null ? "" : r.base + file;
    }

    Map<String, Object> userJson(User u, Req r) {
        List<Object> sns = new ArrayList<>();
        for (Map.Entry<Integer, String[]> e : u.sns.entrySet()) {
            sns.add(m("sns_id", e.getKey(), "sns_user_name", e.getValue()[1]));
        }
        return m("userseq", u.seq, "user_id", u.userId, "user_nm", u.name,
                "user_image_url", url(r, u.icon), "user_full_url", url(r, u.icon), "user_home_url", url(r, u.header),
                "user_official_kbn", u.official, "web_url1", u.web1, "web_url2", u.web2, "sns_id", u.snsId,
                "memo", u.memo, "email", u.email, "authtoken", u.token, "is_setting_userid", !u.userId.isEmpty(),
                "is_news_comment", u.newsComment, "is_news_follow", u.newsFollow, "is_news_like", u.newsLike,
                "is_news_want", u.newsWant, "sns_settings", sns, "gender_kbn", u.gender, "birthday", u.birthday,
                "live_in_country", countryJson(u.country));
    }

    Object countryJson(String code) {
        for (Map<String, Object> c : list(data.get("countries"))) {
            if (!code.isEmpty() && code.equals(c.get("country_code"))) {
                return c;
            }
        }
        return null;
    }

    Map<String, Object> profileJson(User u, User me, Req r) {
        int snapCount = (int) snaps.values().stream().filter(s -> s.user == u.seq && listable(s, me)).count();
        int pushed = snaps.values().stream().filter(s -> s.user == u.seq && !s.deleted).mapToInt(s -> s.likes.size()).sum();
        List<User> ranked = rankedUsers();
        return m("userseq", u.seq, "user_id", u.userId, "user_nm", u.name, "user_image_url", url(r, u.icon),
                "user_full_image_url", url(r, u.icon), "user_home_url", url(r, u.header), "user_profile_memo", u.memo,
                "memo", u.memo, "is_follow", me.follows.containsKey(u.seq), "web_url1", u.web1, "web_url2", u.web2,
                "user_official_kbn", u.official, "follow_cnt", liveKeys(u.follows).size(),
                "follower_cnt", followers(u).size(), "snap_cnt", snapCount, "live_in_country", countryJson(u.country),
                "contest_name", "", "contest_rank", 0, "contest_tagseq", 0,
                "snapeee_rank", ranked.indexOf(u) + 1, "total_pushed_count", pushed, "birthday", u.birthday);
    }

    Map<String, Object> followJson(User u, User me, Long time, Req r) {
        return m("userseq", u.seq, "user_id", u.userId, "user_image_url", url(r, u.icon), "user_nm", u.name,
                "user_official_kbn", u.official, "is_follow", me.follows.containsKey(u.seq),
                "prcdate", time == null ? 0 : time, "is_block", me.blocks.containsKey(u.seq));
    }

    Map<String, Object> snapJson(Snap s, User me, Req r) {
        User a = users.get(s.user);
        long lastPusher = 0;
        for (long u : s.likes.keySet()) {
            lastPusher = u;
        }
        User pusher = users.get(lastPusher);
        long[] mine = s.likes.get(me.seq);
        List<Comment> cs = snapComments(s);
        List<Object> latest = new ArrayList<>();
        for (Comment c : cs.subList(Math.max(0, cs.size() - 3), cs.size())) {
            latest.add(commentJson(c, r));
        }
        List<Object> channels = new ArrayList<>();
        if (s.tagseq != 0 && findChannel(s.tagseq) != null) {
            channels.add(channelJson(findChannel(s.tagseq), r));
        }
        boolean image = s.privateKbn != SAVE_STORAGE;
        return m("userseq", s.user, "user_nm", a.name, "user_official_kbn", a.official, "user_image_url", url(r, a.icon),
                "snapseq", s.seq, "title", s.title,
                "snap_url", image ? r.base + "img/snp/SNP_" + s.seq + ".jpg" : "",
                "snap_thum_url", image ? r.base + "img/snp_thum/SNP_THUM_" + s.seq + ".jpg" : "",
                "size_kbn", s.sizeKbn, "pushself_feeling_id", mine == null ? 0 : mine[0],
                "push_userseq", lastPusher, "push_user_nm", pusher == null ? "" : pusher.name,
                "push_cnt", s.likes.size(), "want_push_cnt", s.wants.size(), "private_kbn", s.privateKbn,
                "original_snapseq", 0, "is_follow", me.follows.containsKey(s.user), "is_like", mine != null,
                "is_want", s.wants.containsKey(me.seq), "is_favorite", s.favorites.containsKey(me.seq),
                "hashtags", String.join(",", s.tags), "prcdate", s.time, "is_business_user", s.business,
                "comment_cnt", cs.size(), "comments", latest, "channels", channels, "business_itemseq", 0,
                "business_categories", s.business ? businessCategories() : new ArrayList<>(), "is_business_test", false, "item_nm", "", "price", "",
                "link_url", "");
    }

    Map<String, Object> commentJson(Comment c, Req r) {
        User a = users.get(c.user);
        Comment reply = comments.get(c.reply);
        User replyUser = reply == null ? null : users.get(reply.user);
        return m("userseq", c.user, "user_nm", a.name, "user_image_url", url(r, a.icon), "user_official_kbn", a.official,
                "is_business_user", false, "is_business_test", false, "is_wakaba_user", false,
                "commentseq", c.seq, "reply_commentseq", c.reply, "reply_user_nm", replyUser == null ? "" : replyUser.name,
                "reply_userseq", replyUser == null ? "" : String.valueOf(replyUser.seq), "comment", c.text,
                "snapseq", c.snap, "comment_snap_url", "", "comment_snap_thum_url", "", "size_kbn", snaps.get(c.snap).sizeKbn,
                "prcdate", c.time);
    }

    String image(Req r, Object name) {
        return name == null ? "" : r.base + "img/gen/" + name + ".png";
    }

    Map<String, Object> findChannel(long tagseq) {
        for (Map<String, Object> ch : list(data.get("channels"))) {
            if (num(ch.get("tagseq")) == tagseq) {
                return ch;
            }
        }
        return null;
    }

    Map<String, Object> channel(long tagseq) {
        Map<String, Object> ch = findChannel(tagseq);
        if (ch == null) {
            throw new ApiError(tagseq == 0 ? REQUIRED_PARAMETER : FAIL);
        }
        return ch;
    }

    Map<String, Object> channelJson(Map<String, Object> ch, Req r) {
        String image = image(r, ch.get("image"));
        return m("tagseq", num(ch.get("tagseq")), "channel_name", ch.get("channel_name"), "post_text", ch.get("post_text"),
                "channel_banner_image_url", image, "channel_banner_thumbnail_image_url", image,
                "channel_post_image_url", image, "channel_post_thumbnail_image_url", image);
    }

    Map<String, Object> informationJson(Map<String, Object> info, Req r) {
        return m("action_id", num(info.get("action_id")), "text", info.get("text"), "image_url", image(r, info.get("image")),
                "key", info.get("key") == null ? new LinkedHashMap<>() : info.get("key"));
    }

    Map<String, Object> campaignJson(Map<String, Object> c, Req r) {
        return m("campaignseq", num(c.get("campaignseq")), "title", c.get("title"), "message", c.get("message"),
                "dialog_view_url", r.base + "campaign?campaignseq=" + num(c.get("campaignseq")),
                "action_id", num(c.get("action_id")), "key", c.get("key") == null ? new LinkedHashMap<>() : c.get("key"),
                "prcdate", started);
    }

    Map<String, Object> item(long itemseq) {
        for (Map<String, Object> it : list(data.get("items"))) {
            if (num(it.get("itemseq")) == itemseq) {
                return it;
            }
        }
        return null;
    }

    Map<String, Object> userItemJson(Map<String, Object> it, Req r) {
        String id = (String) it.get("item_id");
        return m("itemseq", num(it.get("itemseq")), "name", it.get("name"), "comment", it.get("comment"),
                "icon_url", r.base + "img/item/" + id + ".png", "download_url", r.base + "items/" + id + ".zip",
                "price", num(it.get("price")), "point", num(it.get("point")), "brand_nm", it.get("brand_nm"),
                "price_display", num(it.get("point")) + "pt", "campaign_id", "", "is_premium", num(it.get("point")) > 0,
                "is_downloaded", true, "is_delete", false, "is_distribute", true);
    }

    // ------------------------------------------------------------------ lists

    <T> Map<String, Object> page(List<T> all, Req r, Function<T, Object> json) {
        int limit = r.l("limit") > 0 ? (int) r.l("limit") : 30;
        int from = (int) Math.min(Math.max(0, r.l("cursor")), all.size());
        int to = Math.min(all.size(), from + limit);
        List<Object> entities = new ArrayList<>();
        for (T t : all.subList(from, to)) {
            entities.add(json.apply(t));
        }
        return m("entities", entities, "cursor", to < all.size() ? to : 0, "limit", limit);
    }

    Map<String, Object> snapPage(List<Snap> list, User me, Req r) {
        return page(list, r, s -> snapJson(s, me, r));
    }

    /** Ranking: entities and cursor as in a list, with the time the ranking was computed. */
    <T> Map<String, Object> ranking(List<T> all, Req r, Function<T, Object> json) {
        Map<String, Object> page = page(all, r, json);
        return m("entities", page.get("entities"), "cursor", page.get("cursor"), "ranking_date", now());
    }

    List<Long> liveKeys(Map<Long, Long> relation) {
        return relation.keySet().stream().filter(users::containsKey).collect(Collectors.toList());
    }

    /** Followers of u, most recent follow first. */
    List<Long> followers(User u) {
        return users.values().stream().filter(f -> f.follows.containsKey(u.seq))
                .sorted(Comparator.comparingLong((User f) -> f.follows.get(u.seq)).reversed())
                .map(f -> f.seq).collect(Collectors.toList());
    }

    boolean follows(User a, long b) {
        return a != null && a.follows.containsKey(b);
    }

    /** Whether me may see s (the author always may). */
    boolean visible(Snap s, User me) {
        User a = users.get(s.user);
        if (s.deleted || a == null) {
            return false;
        }
        if (a.seq == me.seq) {
            return true;
        }
        if (a.blocks.containsKey(me.seq) || me.blocks.containsKey(a.seq) || s.reportedBy.contains(me.seq)) {
            return false;
        }
        switch (s.privateKbn) {
            case PRIVATE_ALL: return true;
            case PRIVATE_FOLLOWER: return follows(me, a.seq);
            case PRIVATE_FOLLOW_FOLLOWER: return follows(me, a.seq) || follows(a, me.seq);
            default: return false;
        }
    }

    /** Shown in lists: visible and not a save-only (storage) snap. */
    boolean listable(Snap s, User me) {
        return s.privateKbn != SAVE_STORAGE && visible(s, me);
    }

    List<Snap> listed(User me, java.util.function.Predicate<Snap> filter) {
        List<Snap> list = snaps.values().stream().filter(s -> listable(s, me) && filter.test(s)).collect(Collectors.toList());
        java.util.Collections.reverse(list); // newest first
        return list;
    }

    /** Public snaps, most counted first, newer first on ties. */
    List<Snap> snapRanking(User me, Function<Snap, Integer> count) {
        return listed(me, s -> s.privateKbn == PRIVATE_ALL).stream()
                .sorted(Comparator.comparing(count).reversed()).collect(Collectors.toList());
    }

    /** Users with at least one public snap, by likes received on public snaps, then by seq. */
    List<User> rankedUsers() {
        Map<Long, Integer> score = new HashMap<>();
        for (Snap s : snaps.values()) {
            if (!s.deleted && s.privateKbn == PRIVATE_ALL && users.containsKey(s.user)) {
                score.merge(s.user, s.likes.size(), Integer::sum);
            }
        }
        return users.values().stream().filter(u -> score.containsKey(u.seq))
                .sorted(Comparator.comparing((User u) -> -score.get(u.seq)).thenComparingLong(u -> u.seq))
                .collect(Collectors.toList());
    }

    Snap seenSnap(User me, Req r) {
        r.need("snapseq");
        Snap s = snaps.get(r.l("snapseq"));
        if (s == null || !visible(s, me)) {
            throw new ApiError(INVALID_SNAP);
        }
        return s;
    }

    Snap ownSnap(User me, Req r) {
        Snap s = seenSnap(me, r);
        if (s.user != me.seq) {
            throw new ApiError(INVALID_SNAP);
        }
        return s;
    }

    List<Comment> snapComments(Snap s) {
        return comments.values().stream().filter(c -> c.snap == s.seq && users.containsKey(c.user)).collect(Collectors.toList());
    }

    static String tag(String t) {
        t = t.trim();
        return t.startsWith("#") ? t.substring(1) : t;
    }

    static List<String> tags(String joined) {
        List<String> list = new ArrayList<>();
        for (String t : joined.split(",")) {
            if (!tag(t).isEmpty() && !list.contains(tag(t))) {
                list.add(tag(t));
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ snaps

    Snap newSnap(User me, Req r, int privateKbn) {
        Snap s = new Snap();
        s.seq = nextSnap++;
        s.user = me.seq;
        s.time = now();
        s.privateKbn = privateKbn;
        s.sizeKbn = (int) r.l("snap_size_kbn");
        snaps.put(s.seq, s);
        return s;
    }

    void storeSnapImage(Snap s, byte[] image) {
        files.put("img/snp/SNP_" + s.seq + ".jpg", image);
        files.put("img/snp_full/SNP_FULL_" + s.seq + ".jpg", image);
        files.put("img/snp_thum/SNP_THUM_" + s.seq + ".jpg", image);
    }

    Object createSnap(Req r) {
        User me = me(r);
        if (r.file == null || r.file.length == 0) {
            throw new ApiError(FILE_UPLOAD);
        }
        Snap s = newSnap(me, r, (int) r.l("private_kbn"));
        s.title = r.s("title");
        s.tags = tags(r.s("hashtags"));
        s.tagseq = findChannel(r.l("tagseq")) != null ? r.l("tagseq") : 0;
        for (String sns : Arrays.asList("sns_twitter", "sns_facebook", "sns_line", "sns_weibo", "sns_ameba", "sns_mixi")) {
            if (r.b(sns)) {
                s.sns.put(sns, "1");
            }
        }
        storeSnapImage(s, r.file);
        Map<String, Object> j = snapJson(s, me, r);
        int points = grant(me, "snap/create_snap");
        if (points > 0) {
            j.put("grant_point", points);
        }
        return j;
    }

    Object saveToStorage(Req r) {
        User me = me(r);
        return snapJson(newSnap(me, r, SAVE_STORAGE), me, r);
    }

    Object bizCreate(Req r) {
        User me = me(r);
        if (r.file == null || r.file.length == 0) {
            throw new ApiError(FILE_UPLOAD);
        }
        Snap s = newSnap(me, r, PRIVATE_ALL);
        s.business = true;
        storeSnapImage(s, r.file);
        return m("result", true, "snapseq", s.seq);
    }

    Object single(Req r) {
        User me = me(r);
        Snap s = seenSnap(me, r);
        List<Object> recommend = new ArrayList<>();
        for (Snap o : listed(me, o -> o.user == s.user && o.seq != s.seq)) {
            if (recommend.size() < 6) {
                recommend.add(snapJson(o, me, r));
            }
        }
        return m("snapDetail", snapJson(s, me, r), "recommend", recommend);
    }

    Object readComments(Req r) {
        User me = me(r);
        return page(snapComments(seenSnap(me, r)), r, c -> commentJson(c, r));
    }

    Object createComment(Req r) {
        User me = me(r);
        Snap s = seenSnap(me, r);
        Comment c = new Comment();
        c.seq = nextComment++;
        c.snap = s.seq;
        c.user = me.seq;
        c.text = r.need("comment");
        c.time = now();
        Comment reply = comments.get(r.l("reply_commentseq"));
        c.reply = reply != null && reply.snap == s.seq ? reply.seq : 0;
        comments.put(c.seq, c);
        notify(s.user, me, ACTION_SNAP_DETAIL, s.seq, me.name + " commented on your photo: " + c.text);
        if (reply != null && reply.user != s.user) {
            notify(reply.user, me, ACTION_SNAP_DETAIL, s.seq, me.name + " replied to your comment: " + c.text);
        }
        Map<String, Object> j = commentJson(c, r);
        int points = grant(me, "snap/comment/create");
        if (points > 0) {
            j.put("grant_point", points);
        }
        return j;
    }

    Object deleteComment(Req r) {
        User me = me(r);
        Comment c = comments.get(r.l("commentseq"));
        if (!r.has("commentseq")) {
            throw new ApiError(REQUIRED_PARAMETER);
        }
        if (c == null || (c.user != me.seq && snaps.get(c.snap).user != me.seq)) {
            throw new ApiError(FAIL);
        }
        comments.remove(c.seq);
        return m("result", true, "snapseq", c.snap);
    }

    Object like(Req r, boolean on) {
        User me = me(r);
        Snap s = seenSnap(me, r);
        int points = 0;
        if (on && !s.likes.containsKey(me.seq)) {
            s.likes.put(me.seq, new long[]{r.l("feeling_id"), now()});
            notify(s.user, me, ACTION_SNAP_DETAIL, s.seq, me.name + " liked your photo.");
            points = grant(me, "snap/push/create");
        } else if (!on) {
            s.likes.remove(me.seq);
        }
        Map<String, Object> j = m("result", true, "snapseq", s.seq);
        if (points > 0) {
            j.put("grant_point", points);
        }
        return j;
    }

    Object want(Req r, boolean on) {
        User me = me(r);
        Snap s = seenSnap(me, r);
        if (on && !s.wants.containsKey(me.seq)) {
            s.wants.put(me.seq, now());
            notify(s.user, me, ACTION_SNAP_DETAIL, s.seq, me.name + " wants the item in your photo.");
        } else if (!on) {
            s.wants.remove(me.seq);
        }
        return m("result", true, "snapseq", s.seq);
    }

    Object favorites(Req r) {
        User me = me(r);
        User t = target(r);
        List<Snap> list = snaps.values().stream().filter(s -> s.favorites.containsKey(t.seq) && listable(s, me))
                .sorted(Comparator.comparingLong((Snap s) -> s.favorites.get(t.seq)).reversed())
                .collect(Collectors.toList());
        return snapPage(list, me, r);
    }

    Object searchHashtag(Req r) {
        User me = me(r);
        String word = tag(r.need("hashtag")).toLowerCase();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Snap s : listed(me, s -> true)) {
            for (String t : s.tags) {
                if (t.toLowerCase().contains(word)) {
                    counts.merge(t, 1, Integer::sum);
                }
            }
        }
        List<String> found = counts.keySet().stream().sorted(Comparator.comparing((String t) -> -counts.get(t)))
                .collect(Collectors.toList());
        return page(found, r, t -> m("hashtag", t));
    }

    Object postChannelList(Req r) {
        me(r);
        List<Map<String, Object>> channels = list(data.get("channels"));
        Map<Long, Long> posts = snaps.values().stream().filter(s -> !s.deleted && s.tagseq != 0)
                .collect(Collectors.groupingBy(s -> s.tagseq, Collectors.counting()));
        List<Object> all = new ArrayList<>();
        List<Object> recommends = new ArrayList<>();
        for (Map<String, Object> ch : channels) {
            all.add(channelJson(ch, r));
        }
        channels.stream().filter(ch -> posts.containsKey(num(ch.get("tagseq"))))
                .sorted(Comparator.comparing((Map<String, Object> ch) -> -posts.get(num(ch.get("tagseq")))))
                .limit(3).forEach(ch -> recommends.add(channelJson(ch, r)));
        return m("channels", all, "recommends", recommends);
    }

    // ------------------------------------------------------------------ users

    Object follow(Req r, boolean on) {
        User me = me(r);
        User t = target(r);
        if (on) {
            if (t.seq == me.seq) {
                throw new ApiError(FAIL);
            }
            if (t.blocks.containsKey(me.seq)) {
                throw new ApiError(USER_BLOCK);
            }
            if (!me.follows.containsKey(t.seq)) {
                me.follows.put(t.seq, now());
                notify(t.seq, me, ACTION_PROFILE, 0, me.name + " started following you.");
            }
        } else {
            me.follows.remove(t.seq);
        }
        return m("result", true);
    }

    Object block(Req r, boolean on) {
        User me = me(r);
        User t = target(r);
        if (on) {
            if (t.seq == me.seq) {
                throw new ApiError(FAIL);
            }
            me.blocks.put(t.seq, now());
            me.follows.remove(t.seq);
            t.follows.remove(me.seq);
        } else {
            me.blocks.remove(t.seq);
        }
        return m("result", true);
    }

    void setImage(User u, long kbn, byte[] bytes) {
        u.imageVersion++;
        String key = (kbn == 1 ? "img/usr_home/HOME_" : "img/usr/USR_") + u.seq + "_" + u.imageVersion + ".jpg";
        files.put(key, bytes);
        if (kbn == 1) {
            u.header = key;
        } else {
            u.icon = key;
        }
    }

    Object updateImage(Req r) {
        User me = me(r);
        if (r.file == null || r.file.length == 0) {
            throw new ApiError(FILE_UPLOAD);
        }
        setImage(me, r.l("image_kbn"), r.file);
        return init(me, r, 0);
    }

    Object updateProfile(Req r) {
        User me = me(r);
        me.name = r.need("name");
        me.country = r.s("live_in_country");
        me.web1 = r.s("web_url1");
        me.web2 = r.s("web_url2");
        me.memo = r.s("memo");
        me.email = r.s("email");
        me.gender = (int) r.l("gender_kbn");
        me.birthday = r.s("birthday");
        if (r.file != null && r.file.length > 0) {
            setImage(me, 0, r.file);
        }
        return init(me, r, 0);
    }

    Object userRanking(Req r) {
        User me = me(r);
        List<User> ranked = rankedUsers();
        Map<Long, Integer> ranks = new HashMap<>();
        for (int i = 0; i < ranked.size(); i++) {
            ranks.put(ranked.get(i).seq, i + 1);
        }
        Map<Long, Integer> previous = new HashMap<>(lastUserRanks);
        if (r.l("cursor") == 0) {
            lastUserRanks.clear();
            lastUserRanks.putAll(ranks);
        }
        return ranking(ranked, r, u -> {
            Integer before = previous.get(u.seq);
            int rank = ranks.get(u.seq);
            int status = before == null ? 3 : before > rank ? 1 : before < rank ? 2 : 0; // NEW, UP, DOWN, STAY
            List<Object> top = new ArrayList<>();
            for (Snap s : snapRanking(me, s -> s.likes.size())) {
                if (s.user == u.seq && top.size() < 3) {
                    top.add(snapJson(s, me, r));
                }
            }
            return m("userseq", u.seq, "user_id", u.userId, "user_nm", u.name, "user_image_url", url(r, u.icon),
                    "user_full_image_url", url(r, u.icon), "user_official_kbn", u.official,
                    "is_follow", me.follows.containsKey(u.seq), "ranking_status", status, "entities", top);
        });
    }

    Object searchUser(Req r) {
        User me = me(r);
        String word = r.need("user_nm").trim().toLowerCase();
        List<User> found = users.values().stream()
                .filter(u -> u.name.toLowerCase().contains(word) || u.userId.toLowerCase().contains(word))
                .filter(u -> !u.blocks.containsKey(me.seq))
                .collect(Collectors.toList());
        return page(found, r, u -> followJson(u, me, null, r));
    }

    Object readOfficial(Req r) {
        User me = me(r);
        List<User> official = users.values().stream().filter(u -> u.official > 0).collect(Collectors.toList());
        return page(official, r, u -> {
            List<Object> thumbs = new ArrayList<>();
            for (Snap s : listed(me, s -> s.user == u.seq)) {
                if (thumbs.size() < 3) {
                    thumbs.add(snapJson(s, me, r));
                }
            }
            return m("userseq", u.seq, "user_id", u.userId, "user_nm", u.name, "user_official_kbn", u.official,
                    "isFollow", me.follows.containsKey(u.seq), "is_business_test", false, "is_business_user", false,
                    "entities", thumbs, "user_image_url", url(r, u.icon));
        });
    }

    // ------------------------------------------------------------------ news

    void notify(long to, User from, int actionId, long snapseq, String text) {
        if (to == from.seq) {
            return;
        }
        News n = new News();
        n.to = to;
        n.from = from.seq;
        n.actionId = actionId;
        n.snap = snapseq;
        n.text = text;
        n.time = now();
        news.add(n);
    }

    List<News> newsOf(User me) {
        List<News> list = news.stream().filter(n -> n.to == me.seq && users.containsKey(n.from)).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    List<Map<String, Object>> unreadCampaigns(User me) {
        return list(data.get("campaigns")).stream().filter(c -> !me.readCampaigns.contains(num(c.get("campaignseq"))))
                .collect(Collectors.toList());
    }

    Object readNews(Req r) {
        User me = me(r);
        List<News> list = newsOf(me);
        Map<String, Object> page = page(list, r, n -> {
            User from = users.get(n.from);
            Snap s = snaps.get(n.snap);
            Map<String, String> key = new LinkedHashMap<>();
            key.put("userseq", String.valueOf(from.seq));
            key.put("user_official_kbn", String.valueOf(from.official));
            if (s != null) {
                key.put("snapseq", String.valueOf(s.seq));
            }
            boolean thumb = s != null && !s.deleted && s.privateKbn != SAVE_STORAGE;
            return m("action_id", n.actionId, "key", key, "text", n.text, "icon_url", url(r, from.icon),
                    "thumbnail_url", thumb ? r.base + "img/snp_thum/SNP_THUM_" + s.seq + ".jpg" : "",
                    "userseq", from.seq, "prcdate", n.time, "is_follow", me.follows.containsKey(from.seq));
        });
        List<Object> campaigns = new ArrayList<>();
        if (r.l("cursor") == 0) {
            for (Map<String, Object> c : unreadCampaigns(me)) {
                campaigns.add(campaignJson(c, r));
            }
        }
        page.put("news_count_cursor", list.isEmpty() ? now() : list.get(0).time);
        page.put("campaigns", campaigns);
        return page;
    }

    Object newsCount(Req r) {
        User me = me(r);
        long cursor = r.l("cursor");
        int summary = (int) newsOf(me).stream().filter(n -> n.time > cursor).count();
        int deco = (int) published.values().stream().filter(t -> t > cursor).count();
        int campaigns = unreadCampaigns(me).size(); // until their dialog's button is tapped
        return m("summary_count", summary, "decoration_count", deco, "canpaign_count", campaigns);
    }

    // ------------------------------------------------------------------ category, items, logs

    Object top(Req r) {
        User me = me(r);
        List<Object> infos = new ArrayList<>();
        List<Object> specials = new ArrayList<>();
        List<Object> contents = new ArrayList<>();
        list(data.get("recommend_infomations")).forEach(i -> infos.add(informationJson(i, r)));
        list(data.get("specials")).forEach(i -> specials.add(informationJson(i, r)));
        list(data.get("channels")).forEach(ch -> contents.add(channelJson(ch, r)));
        List<Object> popular = snapRanking(me, s -> s.likes.size()).stream().limit(10).map(s -> snapJson(s, me, r)).collect(Collectors.toList());
        List<Object> wanted = snapRanking(me, s -> s.wants.size()).stream().limit(10).map(s -> snapJson(s, me, r)).collect(Collectors.toList());
        List<Object> newest = listed(me, s -> s.privateKbn == PRIVATE_ALL).stream().limit(10).map(s -> snapJson(s, me, r)).collect(Collectors.toList());
        List<Object> ranking = rankedUsers().stream().limit(10).map(u -> profileJson(u, me, r)).collect(Collectors.toList());
        return m("topic", informationJson(map(data.get("topic")), r), "recommend_infomations", infos,
                "recommend_contents", contents, "specials", specials, "popular_photos", popular,
                "user_photos", newest, "want_photos", wanted, "user_ranking", ranking);
    }

    Object pickUp(Req r) {
        User me = me(r);
        List<Object> channels = new ArrayList<>();
        list(data.get("channels")).forEach(ch -> channels.add(channelJson(ch, r)));
        List<Object> users = rankedUsers().stream().filter(u -> u.seq != me.seq && !me.follows.containsKey(u.seq))
                .limit(10).map(u -> profileJson(u, me, r)).collect(Collectors.toList());
        List<Object> categories = new ArrayList<>();
        for (Map<String, Object> c : list(data.get("categories"))) {
            List<Object> chs = new ArrayList<>();
            for (Object tagseq : (List<?>) c.get("channels")) {
                chs.add(channelJson(channel(num(tagseq)), r));
            }
            categories.add(m("category_id", num(c.get("category_id")), "category_name", c.get("category_name"),
                    "category_image_url", image(r, c.get("image")), "channels", chs));
        }
        return m("recommend_channels", channels, "pick_up_users", users, "categories", categories);
    }

    Object paletteCreate(Req r) {
        User me = me(r);
        r.need("itemseq");
        Map<String, Object> it = item(r.l("itemseq"));
        if (it == null || !unlocked(me, it)) {
            throw new ApiError(INVALID_PURCHASE);
        }
        if (!me.items.containsKey(r.l("itemseq"))) {
            int cost = (int) num(it.get("point"));
            if (me.points < cost) {
                throw new ApiError(POINT_SHORTAGE);
            }
            me.points -= cost;
            me.items.put(r.l("itemseq"), now());
        }
        return m("result", true);
    }

    /** A brand's pack (follow_userseq) is open to the brand's followers only. */
    boolean unlocked(User me, Map<String, Object> it) {
        return it.get("follow_userseq") == null || me.follows.containsKey(num(it.get("follow_userseq")));
    }

    Object log(String kind, Req r, String... keys) {
        User me = me(r);
        Map<String, String> params = new LinkedHashMap<>();
        for (String key : keys) {
            params.put(key, r.s(key));
        }
        logs.add(m("kind", kind, "params", params, "userseq", me.seq, "time", now()));
        return m("result", true);
    }

    // ------------------------------------------------------------------ pages outside the API

    /** Shop, campaign, GREE and Twitter stand-ins and /pages/<name> (data.json "pages") pages; null when the path is unknown. */
    String page(String path, Map<String, String> q, String base) {
        switch (path) {
            case "/shop": return shop(q, base);
            case "/campaign": {
                for (Map<String, Object> c : list(data.get("campaigns"))) {
                    if (String.valueOf(num(c.get("campaignseq"))).equals(q.get("campaignseq"))) {
                        return "<html><body><h2>" + esc(c.get("title")) + "</h2><p>" + esc(c.get("message")) + "</p></body></html>";
                    }
                }
                return null;
            }
            case "/sns/request_token": {
                String token = "rt" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                String secret = "rs" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                greeRequests.put(token, new String[]{secret, null, null});
                return "oauth_token=" + token + "&oauth_token_secret=" + secret;
            }
            case "/twitter/oauth/request_token":
            case "/twitter/oauth/authorize":
            case "/twitter/oauth/access_token": return twitter(path.substring("/twitter/oauth/".length()), q, base);
            case "/sns/authorize": {
                String[] request = greeRequests.get(q.getOrDefault("oauth_token", ""));
                if (request == null) {
                    return "<html><body>denied</body></html>";
                }
                request[1] = "v" + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
                request[2] = q.getOrDefault("account", "guest");
                String callback = "http://login.example/login_success.html?oauth_token=" + q.get("oauth_token") + "&oauth_verifier=" + request[1];
                return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + callback + "\"></head><body><a href=\""
                        + callback + "\">continue</a></body></html>";
            }
            default: {
                Map<String, Object> p = path.startsWith("/pages/") ? map(map(data.get("pages")).get(path.substring(7))) : null;
                if (p == null || p.isEmpty()) {
                    return null;
                }
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(esc(p.get("title")))
                        .append("</title></head><body><h2>").append(esc(p.get("title"))).append("</h2><p>").append(esc(p.get("text"))).append("</p>");
                for (Map.Entry<String, Object> link : map(p.get("links")).entrySet()) {
                    html.append("<p><a href=\"").append(esc(link.getValue())).append("\">").append(esc(link.getKey())).append("</a></p>");
                }
                return html.append("</body></html>").toString();
            }
        }
    }

    /**
     * Twitter stand-in, OAuth 1.0a as twitter4j's OAuthAuthorization does it (AppHost points its
     * oauth.requestTokenURL, oauth.authorizationURL and oauth.accessTokenURL here): request_token for
     * the app's consumer key (auth/sns/read_consumer_key sns_id 10), an authorize page where the user
     * signs in with a screen name (the callback gets oauth_token and oauth_verifier) or cancels (the
     * callback gets denied), and access_token, "<key>.<screen name>" as auth/sns/sns_login takes it,
     * with user_id and screen_name. A token step not signed with the app's key and secret is refused.
     */
    String twitter(String step, Map<String, String> q, String base) {
        String[] request = twitterRequests.get(q.getOrDefault("oauth_token", ""));
        switch (step) {
            case "request_token": {
                signed(q, base + "twitter/oauth/request_token", "");
                String token = "tt" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                String secret = "ts" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                twitterRequests.put(token, new String[]{secret, q.get("oauth_callback"), null, null});
                return "oauth_token=" + token + "&oauth_token_secret=" + secret + "&oauth_callback_confirmed=true";
            }
            case "authorize": {
                if (request == null) {
                    throw new ApiError(AUTH_AUTHKEY);
                }
                String token = q.get("oauth_token");
                String callback = request[1] + "?";
                if (q.getOrDefault("screen_name", "").isEmpty()) {
                    return "<html><body><h2>Authorize Snapeee to use your account?</h2><form action=\"authorize\">"
                            + "<input type=\"hidden\" name=\"oauth_token\" value=\"" + esc(token) + "\">"
                            + "<input name=\"screen_name\"><button>Authorize app</button></form>"
                            + "<a href=\"" + esc(callback + "denied=" + token) + "\">Cancel</a></body></html>";
                }
                request[2] = "v" + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
                request[3] = q.get("screen_name");
                callback += "oauth_token=" + token + "&oauth_verifier=" + request[2];
                return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + esc(callback) + "\"></head><body><a href=\""
                        + esc(callback) + "\">continue</a></body></html>";
            }
            default: {
                if (request == null || request[2] == null || !request[2].equals(q.get("oauth_verifier"))) {
                    throw new ApiError(AUTH_AUTHKEY);
                }
                signed(q, base + "twitter/oauth/access_token", request[0]);
                twitterRequests.remove(q.get("oauth_token"));
                // user_id is the screen name's hashCode with the sign bit masked off, so it is
                // never negative and the same screen name always gets the same id. Twitter's
                // user_id is instead the account's own numeric id.
                return "oauth_token=" + consumerKey(TWITTER) + "." + request[3] + "&oauth_token_secret=as"
                        + UUID.randomUUID().toString().replace("-", "").substring(0, 12)
                        + "&user_id=" + (request[3].hashCode() & 0x7fffffff) + "&screen_name=" + request[3];
            }
        }
    }

    /** Refuses a step whose oauth_signature is not HMAC-SHA1 by the app's consumer secret (and the token's secret). */
    void signed(Map<String, String> q, String url, String tokenSecret) {
        // oauth_timestamp and oauth_nonce count here only as part of the signed text. They are
        // never checked for age or reuse, whereas Twitter refuses a request whose timestamp is too
        // far from its own clock.
        String params = q.entrySet().stream().filter(e -> !e.getKey().equals("oauth_signature") && !e.getKey().equals("realm"))
                .sorted(Map.Entry.comparingByKey()).map(e -> oauth(e.getKey()) + "=" + oauth(e.getValue()))
                .collect(Collectors.joining("&"));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            String key = oauth(consumerSecret(TWITTER)) + "&" + oauth(tokenSecret);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // The base string always starts with POST. OAuth 1.0a puts the request's own HTTP
            // method there, so a step the client signed as a GET fails this comparison even when
            // its key and secret are right.
            byte[] signature = mac.doFinal(("POST&" + oauth(url) + "&" + oauth(params)).getBytes(StandardCharsets.UTF_8));
            if (!consumerKey(TWITTER).equals(q.get("oauth_consumer_key"))
                    || !Base64.getEncoder().encodeToString(signature).equals(q.get("oauth_signature"))) {
                throw new ApiError(AUTH_AUTHKEY);
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** OAuth's percent-encoding (RFC 3986 unreserved characters kept). */
    static String oauth(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The deco shop (AccessPoint.decoUrl + &mode=category&item_group_id= / &mode=detail&itemseq=). */
    String shop(Map<String, String> q, String base) {
        User u = users.get(parse(q.get("userseq")));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>Deco shop</title><script>\n"
                + "function act(o){window.callAndroid.appAction(encodeURIComponent(JSON.stringify(o)));}\n"
                + "function getUserPoint(){act({\"actionid\":9,\"user_point\":" + (u == null ? -1 : u.points) + "});}\n"
                + "function clickBackButton(){window.callAndroid.finish();}\n"
                + "function finishPaletteCreate(itemseq,group){location.reload();}\n"
                + "function onDialogCallback(code,result){}\n"
                + "</script></head><body><h1>Deco shop</h1><p id=\"points\">" + (u == null ? "" : u.points + "pt") + "</p><ul>\n");
        for (Map<String, Object> it : list(data.get("items"))) {
            long itemseq = num(it.get("itemseq"));
            if ("category".equals(q.get("mode")) && !String.valueOf(num(it.get("item_group_id"))).equals(q.get("item_group_id"))) {
                continue;
            }
            if ("detail".equals(q.get("mode")) && !String.valueOf(itemseq).equals(q.get("itemseq"))) {
                continue;
            }
            String id = (String) it.get("item_id");
            Map<String, Object> action = m("actionid", 2, "itemseq", itemseq, "item_id", id, "name", it.get("name"),
                    "download_url", base + "items/" + id + ".zip", "item_group_id", num(it.get("item_group_id")),
                    "price", num(it.get("price")), "point", num(it.get("point")),
                    "is_downloaded", u != null && u.items.containsKey(itemseq));
            User brand = it.get("follow_userseq") == null ? null : users.get(num(it.get("follow_userseq")));
            boolean follow = brand != null && (u == null || !unlocked(u, it));
            if (follow) {
                action.put("actionid", 8);   // follow the brand, then download
                action.put("target_userseq", brand.seq);
                action.put("target_user_nm", brand.name);
            }
            String json;
            try {
                json = ApiServer.JSON.writeValueAsString(action);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            html.append("<li id=\"item").append(itemseq).append("\"><img src=\"").append(base).append("img/item/").append(id)
                    .append(".png\"> ").append(esc(it.get("name"))).append(" (").append(num(it.get("point"))).append("pt) ")
                    .append("<button onclick=\"act(").append(esc(json)).append(")\">").append(follow ? "Follow " + esc(brand.name) + " to download" : "Download").append("</button></li>\n");
        }
        return html.append("</ul></body></html>").toString();
    }

    static long parse(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
