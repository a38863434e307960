/*
 * Abstract base for model beans: subclasses supply a string sequence through getSeq and setSeq,
 * and the static readers pull typed values out of a JSONObject. Each reader returns a default when
 * the object is null or lacks the key. DataList calls getString and getInt from its JSON
 * constructor.
 */
package jp.co.dradanor.Snapeee.domain.model.prototype;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Beanの管理
 **/
public abstract class BeanManage {

	/** シーケンス取得 */
	public abstract String getSeq();

	/** シーケンス設定 */
	public abstract void setSeq(String arg);

	/** データクリア */
	public void clear() {
	}

	/** int取得 */
	public static int getInt(JSONObject jsonObj, String key)
			throws JSONException {
		// 初期化
		int result = 0;

		// A null object or absent key keeps the default 0; a present value that cannot be read as
		// an int still throws JSONException.
		if (jsonObj != null && jsonObj.has(key)) {
			result = jsonObj.getInt(key);
		}

		return result;
	}

	/** long取得 */
	public static long getLong(JSONObject jsonObj, String key)
			throws JSONException {
		// 初期化
		long result = 0;

		if (jsonObj != null && jsonObj.has(key)) {
			result = jsonObj.getLong(key);
		}

		return result;
	}

	/** String取得 */
	public static String getString(JSONObject jsonObj, String key)
			throws JSONException {
		// 初期化
		String result = null;

		if (jsonObj != null && jsonObj.has(key)) {
			result = jsonObj.getString(key);
		}

		return result;
	}

	/** boolean取得 */
	public static boolean getBoolean(JSONObject jsonObj, String key)
			throws JSONException {
		// 初期化
		boolean result = false;

		if (jsonObj != null && jsonObj.has(key)) {
			result = jsonObj.getBoolean(key);
		}

		return result;
	}

	/** JsonObject取得 */
	public static JSONObject getJsonObj(JSONObject jsonObj, String key)
			throws JSONException {
		// 初期化
		JSONObject result = null;

		if (jsonObj != null && jsonObj.has(key)) {
			// The value is read as text and parsed again, so an empty string returns null, and a
			// parse failure is printed and also returns null.
			String jsonStr = jsonObj.getString(key);
			if (jsonStr != null && jsonStr.length() != 0) {
				try {
					result = new JSONObject(jsonStr);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}
}
