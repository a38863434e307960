/*
 * Brush history on the brush table, reusing StampHistoryDB with maxrec set to 6 after the parent
 * constructor runs.
 */
package jp.co.dradanor.Snapeee.data.db;

public class BrushHistoryDB extends StampHistoryDB {

	private BrushHistoryDB(String tablename) {
		super(tablename);
		maxrec = 6;
	}

	public static BrushHistoryDB newInstance() {
		return new BrushHistoryDB(DbHelper.HISTORY_BRUSH_TBL);

	}

}
