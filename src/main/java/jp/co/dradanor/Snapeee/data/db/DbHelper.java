/*
 * Defines the snapeee.db schema at version 2: a user table, a preinstalled-item table and four
 * history tables for stamps, brushes, frames and words. onCreate creates the first two only if
 * they are absent, then calls executeV2, which drops and recreates all four history tables.
 * onUpgrade runs executeV2 for a 1 to 2 move and then onCreate. Any upgrade therefore empties the
 * history tables, while user and preinstalled-item rows survive.
 */
package jp.co.dradanor.Snapeee.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FilePermission;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs.
     */
    public static final int DB_VERSION = 2;
    /**
     * Also used by AbstractDbManager to find the file on disk.
     */
    public static final String DB_NAME = "snapeee.db";

    public static final String USER_TBL = "user_tbl";
    public static final String USER_TBL_COL = "data";
    public static final String PREIN_ITEM_TBL = "preinitem_info_tbl";
    public static final String PREIN_ITEM_TBL_COL = "resource_id";

    public static final String HISTORY_STAMP_TBL = "history_stamp_tbl";
    public static final String HISTORY_BRUSH_TBL = "history_brush_tbl";
    public static final String HISTORY_FRAME_TBL = "history_frame_tbl";
    public static final String HISTORY_WORD_TBL = "history_word_tbl";

    /**
     * Shared by the stamp, brush and frame tables.
     */
    public static final String HISTORY_ID_TBL_COL = "resource_id";
    public static final String HISTORY_PATH_TBL_COL = "path";
    public static final String HISTORY_USED_DATE_TBL_COL = "useddate";
    public static final String HISTORY_SIZE_TYPE_TBL_COL = "sizetype";
    public static final String HISTORY_FONTPATH_TBL_COL = "fontpath";
    public static final String HISTORY_THUMB_PATH_TBL_COL = "thumbpath";
    public static final String HISTORY_LANG_TBL_COL = "lang";

    // テーブル作成用
    public static final String CREATE_USER_TBL = 	"create table if not exists "+ USER_TBL
            + " ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + USER_TBL_COL + " TEXT"
            + ");";
    /**
     * Built with HISTORY_ID_TBL_COL, whose text equals PREIN_ITEM_TBL_COL, so PreinItemManager's
     * column name matches.
     */
    public static final String CREATE_TBL_PREIN_ITEM = "create table if not exists " + PREIN_ITEM_TBL
            + " ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + HISTORY_ID_TBL_COL + " INTEGER"
            + ");";
    /**
     * Stamp and brush tables share this layout, without a size type.
     */
    public static final String CREATE_TBL_HISTORY_STAMP =  "create table if not exists " + HISTORY_STAMP_TBL
            + " ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + HISTORY_ID_TBL_COL + " INTEGER, "
            + HISTORY_PATH_TBL_COL + " TEXT, "
            + HISTORY_USED_DATE_TBL_COL + " INTEGER"
            + ");";
    public static final String CREATE_TBL_HISTORY_BRUSH =  "create table if not exists " + HISTORY_BRUSH_TBL
            + " ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + HISTORY_ID_TBL_COL + " INTEGER, "
            + HISTORY_PATH_TBL_COL + " TEXT, "
            + HISTORY_USED_DATE_TBL_COL + " INTEGER"
            + ");";
    /**
     * Column order matters: FrameHistoryDB reads rows by index, 0 _id, 1 resource_id, 2 path, 3
     * sizetype, 4 useddate.
     */
    public static final String CREATE_TBL_HISTORY_FRAME =  "create table if not exists " + HISTORY_FRAME_TBL
            + " ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + HISTORY_ID_TBL_COL + " INTEGER, "
            + HISTORY_PATH_TBL_COL + " TEXT, "
            + HISTORY_SIZE_TYPE_TBL_COL + " INTEGER, "
            + HISTORY_USED_DATE_TBL_COL + " INTEGER"
            + ");";
    /**
     * The word table has no resource id or path; it holds font path, language and thumbnail path
     * instead.
     */
    public static final String CREATE_TBL_HISTORY_WORD =  "create table if not exists " + HISTORY_WORD_TBL
            + " ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + HISTORY_FONTPATH_TBL_COL + " TEXT, "
            + HISTORY_LANG_TBL_COL + " INTEGER, "
            + HISTORY_THUMB_PATH_TBL_COL + " TEXT, "
            + HISTORY_USED_DATE_TBL_COL + " INTEGER"
            + ");";
    // テーブル削除用
    public static final String DROP_USER_TBL = "drop table if exists " + USER_TBL;
    public static final String DROP_PREIN_ITEM_TBL = "drop table if exists " + PREIN_ITEM_TBL;
    public static final String DROP_TBL_HISTORY_STAMP = "drop table if exists " + HISTORY_STAMP_TBL;
    public static final String DROP_TBL_HISTORY_BRUSH = "drop table if exists " + HISTORY_BRUSH_TBL;
    public static final String DROP_TBL_HISTORY_FRAME = "drop table if exists " + HISTORY_FRAME_TBL;
    public static final String DROP_TBL_HISTORY_WORD = "drop table if exists " + HISTORY_WORD_TBL;

    /**
     * Passing DB_VERSION lets SQLiteOpenHelper choose between onCreate and onUpgrade when the
     * database is first opened.
     */
    public DbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);

        File f = context.getDatabasePath(DB_NAME);
        FilePermission ff = new FilePermission(context.getFilesDir()+"/*", "write");
        FilePermission dff = new FilePermission(f.getAbsolutePath()+"/", "write");
    }

	@Override
	public void onCreate(SQLiteDatabase db) {

        // "if not exists" keeps these calls harmless when onUpgrade reaches onCreate on an
        // existing database.
        db.execSQL(CREATE_USER_TBL);
		db.execSQL(CREATE_TBL_PREIN_ITEM);

		// Runs on every onCreate, including the one at the end of onUpgrade.
		executeV2(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Only this exact step runs executeV2 here; other version pairs still reach it through
        // onCreate below.
        if(oldVersion == 1 && newVersion == 2) {
            executeV2(db);
        }

        // Re-runs the create statements so any missing table is added; on a 1 to 2 upgrade this
        // also drops the history tables a second time.
        onCreate(db);
    }

    private void executeV2(SQLiteDatabase db) {

        // Dropping first means the history tables always come back with the current layout, and
        // their rows are lost.
        db.execSQL(DROP_TBL_HISTORY_STAMP);
        db.execSQL(DROP_TBL_HISTORY_BRUSH);
        db.execSQL(DROP_TBL_HISTORY_FRAME);
        db.execSQL(DROP_TBL_HISTORY_WORD);

        db.execSQL(CREATE_TBL_HISTORY_STAMP);
        db.execSQL(CREATE_TBL_HISTORY_BRUSH);
        db.execSQL(CREATE_TBL_HISTORY_FRAME);
        db.execSQL(CREATE_TBL_HISTORY_WORD);
    }

}
