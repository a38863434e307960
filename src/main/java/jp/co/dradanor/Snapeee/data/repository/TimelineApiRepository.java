/*
 * Implements the timeline repository as a thin pass-through to one TimelineApi created from the
 * given context and endpoint. It returns that API's snap lists and rankings and lets SnpException
 * propagate.
 */
package jp.co.dradanor.Snapeee.data.repository;

import android.content.Context;

import jp.co.dradanor.Snapeee.data.api.TimelineApi;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Ranking;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.TimelineRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

/**
 * The implemented Class for the TimelineRepository.
 */
public class TimelineApiRepository implements TimelineRepository{
	/**
	 * The single client used by both methods, created once in the constructor.
	 */
	private TimelineApi timelineApi;
    private Context context;
    private String endpoint;

	public TimelineApiRepository(Context activity, String endpoint) {
        context = activity;
        this.endpoint = endpoint;
		this.timelineApi = new TimelineApi(activity, endpoint);
	}

	/**
	 * The caller's TimelineApiUrl value goes to TimelineApi untouched, and this layer adds no
	 * caching or checks.
	 */
	@Override
	public ListData<Snap> getTimeline(TimelineApiUrl url, Params params)
			throws SnpException {
		return this.timelineApi.getTimeline(url, params);
	}

	/**
	 * Ranking results pass through the same way, keyed by the url the caller chooses.
	 */
	@Override
	public Ranking<Snap> getSnapRanking(TimelineApiUrl url, Params params)
			throws SnpException {
		return this.timelineApi.getSnapRanking(url, params);
	}

}
