/*
 * Loads snap timelines and rankings for a TimelineApiUrl chosen by the caller and maps them to
 * Snap models. The first page of the follow and favorite timelines is also written as raw JSON to
 * ApiJsonChache, each under its own CacheJsonId. The first page of the user timeline is cached the
 * same way, but only when the target is HostUser.USERSEQ.
 */
package jp.co.dradanor.Snapeee.data.api;

import android.content.Context;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.cache.ApiJsonChache;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.Ranking;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.TimelineRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

/**
 * タイムラインAPI.
 */
public class TimelineApi extends AbstractApi implements TimelineRepository {
    Context context;

    public TimelineApi(Context context, String endpoint) {
        super(context, endpoint);
        this.context = context;
    }

    @Override
    public ListData<Snap> getTimeline(final TimelineApiUrl apiUrl, final Params params) throws SnpException {
        // The fetch happens before any cache check, so every timeline kind costs one GET. The
        // checks below only decide whether the reply is also stored.
        String response = getMethod(apiUrl.getId(), params);

        if (apiUrl == TimelineApiUrl.FOLLOW) {
            // A missing cursor or a cursor of "0" marks the first page, which is cached; a cursor
            // of "25" parses to 25 and is skipped. Because containsKey is checked first,
            // Long.valueOf never sees an absent cursor, but a non-numeric cursor throws
            // NumberFormatException.
            if(!params.containsKey(RequestParameter.CURSOR) || Long.valueOf(params.get(RequestParameter.CURSOR)) == 0l){
                //cacheに保存
                ApiJsonChache.getInstance().insert(mContext, CacheJsonId.TIMELINE_FOLLOW, response);
            }

        } else if (apiUrl == TimelineApiUrl.USER) {
            // Only the host user's own first page is cached. TARGET_USERSEQ is parsed without a
            // presence check, so USER requests must carry a numeric value.
            if(HostUser.USERSEQ == Long.valueOf(params.get(RequestParameter.TARGET_USERSEQ))
                    && (!params.containsKey(RequestParameter.CURSOR) || Long.valueOf(params.get(RequestParameter.CURSOR)) == 0l)){
                //cacheに保存
                ApiJsonChache.getInstance().insert(mContext, CacheJsonId.USER_SNAP, response);
            }

        } else if (apiUrl == TimelineApiUrl.FAVORITE) {
            if(!params.containsKey(RequestParameter.CURSOR) || Long.valueOf(params.get(RequestParameter.CURSOR)) == 0l){
                //cacheに保存
                ApiJsonChache.getInstance().insert(mContext, CacheJsonId.USER_FAVORITE, response);
            }
        }

        return mapperList(response, Snap.class);
    }

    @Override
    public Ranking<Snap> getSnapRanking(TimelineApiUrl apiUrl, Params params) throws SnpException {
        String response = getMethod(apiUrl.getId(), params);
        // Rankings are never cached, and mapperRankingList returns a Ranking instead of a
        // ListData.
        return mapperRankingList(response, Snap.class);
    }

}
