/*
 * Keeps a most-recently-used list of frames in one history table, capped at maxrec rows. engrave
 * is the main entry: an existing resource id and path pair only gets a new used date. A new pair
 * is inserted, and removeExcess then deletes the oldest rows above the cap. The public queries
 * check isOpen, so open from AbstractDbManager must come first; they all work on the inherited mDb
 * and mCursor. Subclasses pass another table name and can change maxrec.
 */
package jp.co.dradanor.Snapeee.data.db;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.dradanor.Snapeee.exception.SnpException;

public class FrameHistoryDB extends AbstractDbManager {

    /**
     * Defaults of -1 and "" mark a record not filled from the table; getData(id, path) returns
     * such a record when nothing matches.
     */
    public class Record {
        public int id;
        public long resurce_id;
        public long useddate;
        public String path;
        public int sizetype;
        public Record() {
            id = -1;
            resurce_id = -1;
            useddate = -1;
            path = "";
            sizetype = -1;
        }
    }

    private String tablename = "";
    /**
     * Upper bound on rows kept after a new insert; 4 here.
     */
    protected int maxrec = 4;


    protected FrameHistoryDB(String tablename) {
        this.tablename = tablename;
        maxrec = 4;
    }

    public  static  FrameHistoryDB newInstance() {
        return new FrameHistoryDB(DbHelper.HISTORY_FRAME_TBL);
    }

    /**
     * The argument must be a Record, otherwise the cast throws ClassCastException; _id is left to
     * AUTOINCREMENT.
     */
    @Override
    public  <T> void insert(T obj) throws SnpException {

        if (!isOpen())  throw new SnpException("DB is not open error");

        Record rec = (Record)obj;

        ContentValues values = new ContentValues();
        // Numbers are put as strings; SQLite's INTEGER affinity stores them back as integers.
        values.put(DbHelper.HISTORY_ID_TBL_COL, String.valueOf(rec.resurce_id));
        values.put(DbHelper.HISTORY_PATH_TBL_COL, String.valueOf(rec.path));
        values.put(DbHelper.HISTORY_USED_DATE_TBL_COL, String.valueOf(rec.useddate));
        values.put(DbHelper.HISTORY_SIZE_TYPE_TBL_COL, String.valueOf(rec.sizetype));

        mDb.insert(tablename, null, values);

    }

    /**
     * A row is deleted only when both resource id and path match.
     */
    @Override
    public  <T> void delete(T obj) throws SnpException {

        if (!isOpen())  throw new SnpException("DB is not open error");

        Record rec = (Record)obj;

        String resdid = String.valueOf(rec.resurce_id);
        String path = String.valueOf(rec.path);
        String strWhere = DbHelper.HISTORY_ID_TBL_COL + "= ? and " +
                DbHelper.HISTORY_PATH_TBL_COL + "= ?";

        mDb.delete(tablename, strWhere, new String[] { resdid, path });

    }

    public  void deleteAll() throws SnpException {

        if (!isOpen())  throw new SnpException("DB is not open error");

        mDb.delete(tablename, null, null);

    }

    public  List<Record> getData(int size_type) throws SnpException{

        if (!isOpen())  throw new SnpException("DB is not open error");

        List<Record> idList = new ArrayList<Record>();
        String str_sql;

        if(size_type >=0 ) {
            str_sql = "select * from " + tablename + " order by " + DbHelper.HISTORY_USED_DATE_TBL_COL + " desc";
        } else {
            str_sql = "select * from " + tablename + " order by " + DbHelper.HISTORY_USED_DATE_TBL_COL + " desc";
        }
        // Newest first.
        mCursor = mDb.rawQuery(str_sql , null);

        while (mCursor.moveToNext())
        {
            Record rec = new Record();
            // Columns are read by index in the order of CREATE_TBL_HISTORY_FRAME: _id,
            // resource_id, path, sizetype, useddate.
            rec.id       = mCursor.getInt(0);
            // resource_id is read as an int and widened into the long field.
            rec.resurce_id    = mCursor.getInt(1);
            rec.path     = mCursor.getString(2);
            rec.sizetype = mCursor.getInt(3);
            // The used date is a millisecond timestamp, so it is read as a long.
            rec.useddate = mCursor.getLong(4);

            idList.add(rec);
        }

        // Empty when the table has no rows.
        return idList;

    }

    public  Record getData(int id, String path) throws SnpException{

        if (!isOpen())  throw new SnpException("DB is not open error");

        String bindid = String.valueOf(id);

        String str_sql = "select * from " + tablename + " where " + DbHelper.HISTORY_ID_TBL_COL+" = ?"
                + " and " + DbHelper.HISTORY_PATH_TBL_COL + " = ?";
        // Bound parameters carry the id and path.
        mCursor = mDb.rawQuery(str_sql , new String[] { bindid, String.valueOf(path) });
        Record rec = new Record();

        // Only the first matching row is copied; with no match, the default Record with id -1
        // comes back.
        if( mCursor.getCount() > 0 ) {
            if( mCursor.moveToNext()) {
                rec.id       = mCursor.getInt(0);
                rec.resurce_id    = mCursor.getInt(1);
                rec.path     = mCursor.getString(2);
                rec.sizetype = mCursor.getInt(3);
                rec.useddate = mCursor.getLong(4);
            }
        }
        return rec;

    }



    public  boolean isExist(int id, String path) throws SnpException{

        if (!isOpen())  throw new SnpException("DB is not open error");

        String bindid = String.valueOf(id);

        String str_sql = "select * from " + tablename + " where " + DbHelper.HISTORY_ID_TBL_COL+" = ?"
                + " and " + DbHelper.HISTORY_PATH_TBL_COL + " = ?";
        mCursor = mDb.rawQuery(str_sql , new String[] { bindid, String.valueOf(path) });

        // Any matching row counts.
        if( mCursor.getCount() != 0 ) {
            return true;
        } else {
            return false;
        }

    }


    public void updateUseedDate(long id, long newdatenum) throws SnpException{

        if (!isOpen())  throw new SnpException("DB is not open error");


        // Targets the row by its _id; only the used date changes.
        String strWhere = "_id = " + String.valueOf(id);

        ContentValues cv = new ContentValues();
        cv.put(DbHelper.HISTORY_USED_DATE_TBL_COL, newdatenum);
        mDb.update(tablename, cv, strWhere, null);
    }

    /**
     * Example with maxrec 4 and four rows: a new pair is inserted as a fifth row, and removeExcess
     * deletes the one with the smallest useddate. An existing pair just gets the current time, so
     * the row count stays the same.
     */
    public void engrave(int id, String path, int sizetype) throws SnpException{

        boolean isExist = isExist(id, path);

        if(isExist) {
            Record  existrec = getData(id, path);
            // The row is found, since isExist has just matched the same id and path.
            updateUseedDate(existrec.id, new Date().getTime());
        } else {
            Record rec = new Record();
            rec.resurce_id = id;
            rec.path = path;
            rec.sizetype = sizetype;
            rec.useddate = new Date().getTime();
            insert(rec);
            // Trimming runs only after an insert, the one step here that adds a row.
            removeExcess();
        }

    }

    /**
     * Has no isOpen check of its own; engrave reaches it only after insert has passed that check.
     */
    protected void removeExcess() {

        String sql;

        sql = "select count(*) from " + tablename;

        // count(*) always yields exactly one row, so moveToFirst succeeds.
        mCursor = mDb.rawQuery(sql, null);
        mCursor.moveToFirst();
        int count = mCursor.getInt(0);

        if(maxrec < count ){

            // Example: 6 rows with maxrec 4 gives delnum 2.
            int delnum = count - maxrec;
            String strWhere;

            // Ascending, so the least recently used rows come first.
            sql = "select _id from " + tablename + " order by " + DbHelper.HISTORY_USED_DATE_TBL_COL + " asc";
            mCursor = mDb.rawQuery(sql , null);

            // Stops after delnum deletions or when the rows run out.
            while( mCursor.moveToNext() && delnum > 0 ) {

                strWhere = "_id=" + String.valueOf(mCursor.getInt(0));
                mDb.delete(tablename, strWhere, null);
                delnum--;
            }
        }
    }

}
