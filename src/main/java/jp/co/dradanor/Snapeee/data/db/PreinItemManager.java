/*
 * Records resource ids of preinstalled items in the preinstalled-item table. It uses one instance
 * created at class load, which newInstance returns every time, so all callers share its database
 * and cursor state. Each id is stored as the text form of the given object, and isExist reports
 * whether an id is present.
 */
package jp.co.dradanor.Snapeee.data.db;

import android.content.ContentValues;
import android.content.Context;

import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

public class PreinItemManager extends AbstractDbManager {

	private static PreinItemManager instance = new PreinItemManager(); 
	
	public static PreinItemManager newInstance() {
		return instance;
	}
	
	public void open(Context ctx) throws SnpException {
		super.open(ctx);
	}
	
	public void close() {
		super.close();
	}
	
	/**
	 * insert
	 * @param obj
	 */
	public <T> void insert(T obj) throws SnpException{

		// Only insert checks isOpen; delete and isExist below work on mDb directly and need open
		// to have been called.
		if (!isOpen()) {
			throw new SnpException("DB is not open error", SnpErrorCode.DATABASE);
		}
		
		ContentValues values = new ContentValues();
		// String.valueOf stores, for example, Integer 12 as "12"; SQLite's INTEGER affinity keeps
		// it numeric.
		values.put(DbHelper.PREIN_ITEM_TBL_COL, String.valueOf(obj));

		mDb.insert(DbHelper.PREIN_ITEM_TBL, null, values);
		
	}

	/**
	 * delete
	 */
	public <T> void delete(T obj) throws SnpException{

		String rid = String.valueOf(obj);
		String strWhere = DbHelper.PREIN_ITEM_TBL_COL + "= ?";

		mDb.delete(DbHelper.PREIN_ITEM_TBL, strWhere, new String[] { rid });
	}
	
	public  boolean isExist(int id) throws SnpException{
        String bindid = String.valueOf(id);
        String strWhere = DbHelper.PREIN_ITEM_TBL_COL + " = " + bindid;
        mCursor = mDb.query(DbHelper.PREIN_ITEM_TBL, new String[]{DbHelper.PREIN_ITEM_TBL_COL}
                , strWhere, null, null, null, null);

        // True when at least one row holds the id.
        if( mCursor.getCount() !=0 ) {
            return true;
        } else {
            return false;
        }
    }
}
