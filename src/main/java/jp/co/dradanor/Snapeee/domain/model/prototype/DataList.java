/*
 * Abstract paged list built from a JSON response: the JSON constructor reads cursor, limit and the
 * entities array, and the subclass's createInstance turns each array element into a T. Elements
 * for which createInstance returns null are dropped. The list can also be passed in directly,
 * which leaves cursor null and limit 0.
 */
package jp.co.dradanor.Snapeee.domain.model.prototype;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * データリスト管理
 **/
public abstract class DataList<T> extends BeanManage {

	private String cursor;
	private int limit;
	private List<T> datas;

	// 生成者
	protected abstract T createInstance(JSONObject jsonObj)
			throws JSONException;

	/**
	 * DataListクラスのコンストラクタ
	 * 
	 * @param jsonObj
	 * @throws JSONException
	 */
	public DataList(JSONObject jsonObj) throws JSONException {
		// カーソル
		setCursor(getString(jsonObj, "cursor"));

		// リミット
		setLimit(getInt(jsonObj, "limit"));

		// データリスト
		setDataList(getString(jsonObj, "entities"));
	}

	/**
	 * データリスト設定
	 * 
	 * @param str
	 */
	private void setDataList(String str) {
		// 初期化
		datas = null;

		// クリア
		if (str == null || str.length() == 0)
			return;

		// リスト生成
		ArrayList<T> list = new ArrayList<T>();

		// createInstance runs during the superclass constructor, before any subclass field
		// initializers, so it must not rely on subclass fields.
		try {
			JSONArray dataArr = new JSONArray(str);
			// インスタンス生成
			int dataLength = dataArr.length();
			for (int i = 0; i < dataLength; i++) {
				// JSONObt生成
				JSONObject jSon = dataArr.getJSONObject(i);
				// インスタンス生成
				T data = createInstance(jSon);
				if (data != null) {
					// リストに追加
					list.add(data);
				}
			}
		} catch (Exception e) {
			// A failure stops the loop, but the elements built so far are kept: with three
			// entities where the second fails, the list holds only the first.
			e.printStackTrace();
		}

		// リスト設定
		datas = list;
	}

	/**
	 * データリスト設定
	 * 
	 * @param datas
	 */
	protected void setDataList(List<T> datas) {
		// The previous list is emptied in place, so a reference obtained earlier from getDataList
		// sees it cleared.
		if (this.datas != null) {
			this.datas.clear();
		}
		this.datas = datas;
	}

	/**
	 * DataListクラスのコンストラクタ
	 * 
	 * @param datas
	 */
	public DataList(List<T> datas) {
		this.datas = datas;
	}

	/** カーソルの値を取得 */
	public final String getCursor() {
		return cursor;
	}

	/** カーソルの値を設定 */
	protected final void setCursor(String cursor) {
		this.cursor = cursor;
	}

	/** リミットを取得 */
	public final int getLimit() {
		return limit;
	}

	/** リミットを設定 */
	protected final void setLimit(int limit) {
		this.limit = limit;
	}

	/** データリストを取得 */
	public final List<T> getDataList() {
		return datas;
	}

	/** シーケンス取得 */
	public String getSeq() {
		return null;
	}

	/** シーケンス設定 */
	public void setSeq(String arg) {
	}

	/** データクリア */
	public void clear() {
	}
}
