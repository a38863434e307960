/*
 * Contract for logging the host user in from the database or from a JSON object, checking the
 * account and logging out.
 */
package jp.co.dradanor.Snapeee.domain.repository;

import android.content.Context;

import jp.co.dradanor.Snapeee.exception.SnpException;

import org.json.JSONException;
import org.json.JSONObject;

public interface IHostUserRepository {

	/**
	 * Both login paths report success as a boolean and also declare JSONException.
	 */
	public boolean loginByDatabase(Context context) throws SnpException,
			JSONException;

	public boolean loginByJson(Context context, JSONObject userJson)
			throws SnpException, JSONException;

	public boolean isSnapeeeAccount();

	void logout(Context context) throws SnpException;

}
