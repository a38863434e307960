/*
 * Keeps a most-recently-used history of stamps in an SQLite table, keyed by the pair of resource
 * id and path. engrave is the main entry point: it checks for the pair with isExist, then either
 * moves that row's useddate to now through getData and updateUseedDate, or inserts a new row and
 * calls removeExcess to trim the table to maxrec rows. Every query reassigns the inherited mCursor
 * field. The data methods other than engrave and removeExcess throw SnpException when the database
 * is not open, and engrave gets that check through isExist.
 */
package jp.co.dradanor.Snapeee.data.db;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

/**
 * history_stamp_tbl DBアクセスクラス
 */
public class StampHistoryDB extends AbstractDbManager {

	/**
	 * Set once by the constructor; every SQL string here is built by concatenating it.
	 */
	private String tablename = "";

	@Override
	public <T> void insert(T val) throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error", SnpErrorCode.DATABASE);
		}

		// Callers must pass a Record of this class, or the cast throws ClassCastException. Each
		// field is stored as its String.valueOf text, so useddate goes in as decimal milliseconds.
		Record rec = (Record)val;
		ContentValues values = new ContentValues();
		values.put("resource_id", String.valueOf(rec.resurce_id));
		values.put("path", String.valueOf(rec.path));
		values.put("useddate", String.valueOf(rec.useddate));

		mDb.insert(tablename, null, values);
	}

	@Override
	public <T> void delete(T val) throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error", SnpErrorCode.DATABASE);
		}

		Record rec = (Record)val;
		String resource_id = String.valueOf(rec.resurce_id);
		String path = String.valueOf(rec.path);
		// Both resource id and path must match, and every row with that pair is removed together.
		String sql = "resource_id= ? and path= ?";

		mDb.delete(tablename, sql, new String[] {resource_id, path});
	}

	public void deleteAll() throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error", SnpErrorCode.DATABASE);
		}
		mDb.delete(tablename, null, null);
	}

	public List<Record> getData() throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error", SnpErrorCode.DATABASE);
		}

		List<Record> idList = new ArrayList<Record>();
		// Newest first: rows come back in descending useddate order.
		String str_sql = "select * from " + tablename + " order by useddate desc";
		mCursor = mDb.rawQuery(str_sql, null);

		while (mCursor.moveToNext()) {
			Record rec = new Record();
			// Columns are read by position, so the table must keep the order _id, resource_id,
			// path, useddate.
			rec.id = mCursor.getInt(0);
			rec.resurce_id = mCursor.getInt(1);
			rec.path = mCursor.getString(2);
			rec.useddate = mCursor.getLong(3);
			idList.add(rec);
		}
		return idList;
	}

	public Record getData(int resource_id, String path) throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error", SnpErrorCode.DATABASE);
		}

		String id = String.valueOf(resource_id);
		String str_sql = "select * from " + tablename + " where resource_id = ? and path = ?";
		mCursor = mDb.rawQuery(str_sql, new String[] {id, String.valueOf(path)});

		// When no row matches, the returned Record keeps its defaults (id -1, empty path) rather
		// than being null.
		Record rec = new Record();
		if (mCursor.getCount() > 0) {
			if (mCursor.moveToNext()) {
				rec.id = mCursor.getInt(0);
				rec.resurce_id = mCursor.getInt(1);
				rec.path = mCursor.getString(2);
				rec.useddate = mCursor.getLong(3);
			}
		}
		return rec;
	}

	public boolean isExist(int resource_id, String path) throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error", SnpErrorCode.DATABASE);
		}

		String id = String.valueOf(resource_id);
		String str_sql = "select * from " + tablename + " where resource_id = ? and path = ?";
		mCursor = mDb.rawQuery(str_sql, new String[] {id, String.valueOf(path)});
		// Any matching row counts; its data is not read.
		if (mCursor.getCount() == 0) {
			return false;
		} else {
			return true;
		}
	}

	public void updateUseedDate(long id, long newdatenum) throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error", SnpErrorCode.DATABASE);
		}

		// The row is addressed by its _id column, as returned in Record.id by getData.
		String str_sql = "_id = " + String.valueOf(id);
		ContentValues cv = new ContentValues();
		cv.put("useddate", newdatenum);
		mDb.update(tablename, cv, str_sql, null);
	}

	public void engrave(int resource_id, String path) throws SnpException {
		// For an existing pair only the timestamp moves to now, so the row rises to the top of
		// getData's order without the table growing.
		if (isExist(resource_id, path)) {
			Record rec = getData(resource_id, path);
			updateUseedDate(rec.id, new Date().getTime());
		} else {
			Record rec = new Record();
			rec.resurce_id = resource_id;
			rec.path = path;
			rec.useddate = new Date().getTime();
			insert(rec);

			// Trimming runs only after an insert, since an update never changes the row count.
			removeExcess();
		}
	}

	/**
	 * History cap; removeExcess deletes the oldest rows beyond it.
	 */
	protected int maxrec = 10;

	protected StampHistoryDB(String tablename) {
		this.tablename = tablename;
		this.maxrec = 10;
	}

	/**
	 * Each call builds a new manager bound to history_stamp_tbl.
	 */
	public static StampHistoryDB newInstance() {
		return new StampHistoryDB("history_stamp_tbl");
	}

	protected void removeExcess() {

		// Example: with maxrec 10 and 12 rows, delnum is 2, and the two rows with the smallest
		// useddate are deleted one at a time by _id.
		String sql = "select count(*) from " + tablename;
		mCursor = mDb.rawQuery(sql, null);
		mCursor.moveToFirst();
		int count = mCursor.getInt(0);

		if (maxrec < count) {
			int delnum = count - maxrec;
			String sql_id = "select _id from " + tablename + " order by useddate asc";
			mCursor = mDb.rawQuery(sql_id, null);
			// The loop ends once delnum reaches zero, even if the cursor still has rows.
			while (mCursor.moveToNext() && delnum > 0) {

				String sql_del = "_id=" + String.valueOf(mCursor.getInt(0));
				mDb.delete(tablename, sql_del, null);
				delnum--;
			}
		}
	}

	/**
	 * One history row; the -1 and empty defaults mark a record not loaded from the table.
	 * resurce_id is a long here, although the getters read it with getInt.
	 */
	public class Record {
		public int id = -1;
		public long resurce_id = -1;
		public long useddate = -1;
		public String path = "";
	}

}
