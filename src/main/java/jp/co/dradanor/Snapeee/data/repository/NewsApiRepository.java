package jp.co.dradanor.Snapeee.data.repository;

import android.content.Context;

import jp.co.dradanor.Snapeee.data.api.UserApi;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.News;
import jp.co.dradanor.Snapeee.domain.model.NewsCount;
import jp.co.dradanor.Snapeee.domain.repository.NewsRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * A repository class which contains api service
 * to deal with newses.
 * It's role is to mediate the api communication.
 */
public class NewsApiRepository extends BaseApiRepository implements NewsRepository{

    /**
     * News calls are served by UserApi, not by a separate news API class.
     */
    private final UserApi api;

    public NewsApiRepository(Context context, String endPoint) {
        this.api = new UserApi(context, endPoint);
    }

    @Override
    public News getUserNews(Params params) throws SnpException {
        return api.getUserNews(params);

    }

    @Override
    public NewsCount getNotReadNewsCount(Params params) throws SnpException {
        return api.getNotReadNewsCount(params);
    }
}
