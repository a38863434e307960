/*
 * Holds the relative paths of the timeline-fetching APIs and maps a path string back to its
 * constant.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;
import java.util.Iterator;

public enum TimelineApiUrl  implements iCharacterConst {

    // タイムライン取得APIのURL
    FOLLOW("timeline/follow"),
    SNAPEEE("timeline/snapeee"),
    OFFICIAL("timeline/official"),
    HASHTAG("timeline/hashtag"),
    FAVORITE("timeline/favorite"),
    SC_CHANNEL("timeline/hotevent"),
    USER("timeline/user"),
    FOLLOW_PUSH("timeline/follow_push"),
    POPULAR("timeline/popular"),
    SNAP_RANKING("category/ranking/snap/"),
    WANT_RANKING("category/ranking/want/"),
    BUSINESS_CATEGORY("business/read_category_timeline"),

    // その他
    OTHER("");


    /**
     * Every constant, in declaration order; all paths are distinct, so the order does not change
     * what the lookup returns.
     */
    static EnumSet<TimelineApiUrl> apis = EnumSet.allOf(TimelineApiUrl.class);
    private String id;

    TimelineApiUrl(String apiPath){
        this.id = apiPath;
    }

    public String getId(){
        return id;
    }

    /**
     * Needs an exact, case-sensitive match, so "category/ranking/snap" without the trailing slash
     * gives OTHER, and so does null, because String.equals never matches null.
     */
    public static TimelineApiUrl valueOfTimelineApi(String path) {
        Iterator i = apis.iterator();
        while (i.hasNext()) {
            TimelineApiUrl x = (TimelineApiUrl) i.next();
            if (x.getId().equals(path)) {
                return x;
            }
        }
        return OTHER;
    }
};
