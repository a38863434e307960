/*
 * Contract for a user's item operations: create, delete, an existence check and a list read, all
 * driven by Params.
 */
package jp.co.dradanor.Snapeee.domain.repository;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.model.UserItem;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.SnpException;

public interface ItemRepository {

	/**
	 * create reports a boolean, whereas delete and isExist return a Result.
	 */
	boolean create(Params params) throws SnpException;

	Result delete(Params params) throws SnpException;

	Result isExist(Params params) throws SnpException;

	ListData<UserItem> readAllItems(Params params) throws SnpException;
}
