/*
 * Contract for sending link, arrange and campaign logs; each call takes Params, returns a Result
 * and may throw SnpException.
 */
package jp.co.dradanor.Snapeee.domain.repository;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.exception.SnpException;

public interface LogRepository {

	Result linkLog(Params params) throws SnpException;

	Result arrangeLog(Params params) throws SnpException;

	Result canpaignLog(Params params) throws SnpException;

}
