/*
 * Base for the SQLite managers: holds the helper, database and cursor that subclasses use, and
 * opens a writable snapeee.db through DbHelper. close shuts the last cursor and the database
 * together. Subclasses check isOpen before queries, so open must come first, and after close those
 * checks fail again.
 */
package jp.co.dradanor.Snapeee.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;

public abstract class AbstractDbManager implements IDbManager {

	protected DbHelper mHelper;
	protected SQLiteDatabase mDb;
	/**
	 * Holds only the cursor from the most recent query; close releases that one.
	 */
	protected Cursor mCursor;

	protected AbstractDbManager(){
		mHelper = null;
		mDb = null;
		mCursor = null;
	}

	@Override
	public  void open(Context ctx) throws SnpException {
		
		// Path taken before the helper runs so the file can be deleted if opening fails.
		File f = ctx.getDatabasePath(DbHelper.DB_NAME);
		
		mHelper = new DbHelper(ctx);
		mDb = mHelper.getWritableDatabase();

		// Permissionエラーなどにより
		// DBが生成されなかった場合
		if(mDb == null && f.exists()){
			// Removes the file and retries once.
			f.delete();

			mDb = mHelper.getWritableDatabase();
			
			if(mDb == null){
				// The second attempt also gave no database.
				throw new SnpException("DB Cannot open!!", SnpErrorCode.DATABASE);
			}
		}
		
		
	}

	@Override
	public void close() {

		if (mCursor != null && mCursor.isClosed()==false) {
			mCursor.close();
		}
		if (mDb != null && mDb.isOpen()) {
			mDb.close();
		}

		// nullをセット
		mCursor = null;
		// Cleared so isOpen reports false after close.
		mDb = null;
	}

	protected boolean isOpen() {
		return (mDb !=  null) ;
	}


}
