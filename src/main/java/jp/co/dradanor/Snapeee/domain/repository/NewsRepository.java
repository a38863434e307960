/*
 * Contract for fetching a user's news and unread news count from Params.
 */
package jp.co.dradanor.Snapeee.domain.repository;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.News;
import jp.co.dradanor.Snapeee.domain.model.NewsCount;
import jp.co.dradanor.Snapeee.exception.SnpException;

public interface NewsRepository {

	/**
	 * UserRepository declares both of these methods with the same signatures.
	 */
	News getUserNews(Params params) throws SnpException;

	NewsCount getNotReadNewsCount(Params params) throws SnpException;
}
