/*
 * Keeps a most-recently-used history of fonts in an SQLite table, keyed by font path, with the
 * language and thumbnail path stored alongside. engrave checks the path with isExist, then either
 * moves the existing row's useddate to now via getData and updateUseedDate, or inserts a new
 * Record and calls removeExcess to keep at most maxrec rows. newInstance hands out one shared
 * static instance, and each query reassigns its inherited mCursor field.
 */
package jp.co.dradanor.Snapeee.data.db;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * history_word_tbl DBアクセスクラス
 */
public class WordHistoryDB extends AbstractDbManager {

	private String tablename = "";

	@Override
	public <T> void insert(T val) throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error");
		}

		// Only a Record of this class is accepted, or the cast throws. Values go in as
		// String.valueOf text, so a null thumbpath is stored as the text "null".
		Record rec = (Record)val;
		ContentValues values = new ContentValues();
		values.put("fontpath", String.valueOf(rec.fontpath));
		values.put("lang", String.valueOf(rec.lang));
		values.put("thumbpath", String.valueOf(rec.thumbpath));
		values.put("useddate", String.valueOf(rec.useddate));

		mDb.insert(tablename, null, values);
	}

	@Override
	public <T> void delete(T val) throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error");
		}

		Record rec = (Record)val;
		// Rows are matched on fontpath alone; lang and thumbpath do not affect which rows are
		// deleted.
		String sql = "fontpath= ?";
		mDb.delete(tablename, sql, new String[] {String.valueOf(rec.fontpath)});
	}

	public void deleteAll() throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error");
		}
		mDb.delete(tablename, null, null);
	}

	public List<Record> getData() throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error");
		}

		List<Record> idList = new ArrayList<Record>();
		String str_sql = "select * from " + tablename + " order by useddate desc";
		mCursor = mDb.rawQuery(str_sql, null);

		while (mCursor.moveToNext()) {
			Record rec = new Record();
			// Positional reads assume the column order _id, fontpath, lang, thumbpath, useddate.
			rec.id = mCursor.getInt(0);
			rec.fontpath = mCursor.getString(1);
			rec.lang = mCursor.getInt(2);
			rec.thumbpath = mCursor.getString(3);
			rec.useddate = mCursor.getLong(4);
			idList.add(rec);
		}
		return idList;
	}

	public Record getData(String fontpath) throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error");
		}

		String str_sql = "select * from " + tablename + " where fontpath = ?";
		mCursor = mDb.rawQuery(str_sql, new String[] {String.valueOf(fontpath)});

		// With no match the defaults remain, including id -1, so callers get a Record, never null.
		Record rec = new Record();
		if (mCursor.getCount() > 0) {
			if (mCursor.moveToNext()) {
				rec.id = mCursor.getInt(0);
				rec.fontpath = mCursor.getString(1);
				rec.lang = mCursor.getInt(2);
				rec.thumbpath = mCursor.getString(3);
				rec.useddate = mCursor.getLong(4);
			}
		}
		return rec;
	}

	public boolean isExist(String fontpath) throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error");
		}

		String str_sql = "select * from " + tablename + " where fontpath = ?";
		mCursor = mDb.rawQuery(str_sql, new String[] {String.valueOf(fontpath)});
		if (mCursor.getCount() == 0) {
			return false;
		} else {
			return true;
		}
	}

	public void updateUseedDate(long id, long newdatenum) throws SnpException {
		if (isOpen() == false) {
			throw new SnpException("DB is not open error");
		}

		String str_sql = "_id = " + String.valueOf(id);
		ContentValues cv = new ContentValues();
		cv.put("useddate", newdatenum);
		mDb.update(tablename, cv, str_sql, null);
	}

	public void engrave(String fontpath, int lang, String thumbpath) throws SnpException {

		// A font already present keeps its stored lang and thumbpath; only useddate is refreshed,
		// even if different values are passed.
		if (isExist(fontpath)) {
			Record rec = getData(fontpath);
			updateUseedDate(rec.id, new Date().getTime());
		} else {
			Record rec = new Record();
			rec.fontpath = fontpath;
			rec.lang = lang;
			rec.thumbpath = thumbpath;
			rec.useddate = new Date().getTime();
			insert(rec);

			removeExcess();
		}
	}

	/**
	 * Created when the class loads. newInstance returns this same object on every call, so all
	 * callers share its inherited fields, including mCursor.
	 */
	private static WordHistoryDB instance = new WordHistoryDB("history_word_tbl");
	/**
	 * Cap of four rows; the constructor sets the same value again.
	 */
	protected int maxrec = 4;

	protected WordHistoryDB(String tablename) {
		this.tablename = tablename;
		this.maxrec = 4;
	}

	public static WordHistoryDB newInstance() {
		return instance;
	}

	protected void removeExcess() {

		String sql = "select count(*) from " + tablename;
		mCursor = mDb.rawQuery(sql, null);
		mCursor.moveToFirst();
		int count = mCursor.getInt(0);

		// Example: with maxrec 4 and 5 rows after an insert, delnum is 1, and only the row with
		// the oldest useddate is deleted.
		if (maxrec < count) {
			int delnum = count - maxrec;
			String sql_id = "select _id from " + tablename + " order by useddate asc";
			mCursor = mDb.rawQuery(sql_id, null);
			// The cursor walks oldest first and stops after delnum deletions.
			while (mCursor.moveToNext() && delnum > 0) {

				String sql_del = "_id=" + String.valueOf(mCursor.getInt(0));
				mDb.delete(tablename, sql_del, null);
				delnum--;
			}
		}
	}

	/**
	 * One font history row; the -1 and empty defaults mark a record not loaded from the table.
	 */
	public class Record {
		public int id = -1;
		public String fontpath = "";
		public int lang = -1;
		public String thumbpath = "";
		public long useddate = -1;
	}

}
