/*
 * Contract for timeline and ranking reads, each taking a TimelineApiUrl value alongside Params.
 */
package jp.co.dradanor.Snapeee.domain.repository;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Ranking;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

public interface TimelineRepository {

	ListData<Snap> getTimeline(final TimelineApiUrl type, Params params)
			throws SnpException;

	/**
	 * Takes the same inputs as getTimeline, but the result is a Ranking of Snap.
	 */
	Ranking<Snap> getSnapRanking(final TimelineApiUrl type, Params params)
			throws SnpException;

}
