/*
 * Stores a single user JSON document as text in user_tbl through a shared singleton. insert writes
 * String.valueOf of the value, getData parses the first row back into a JSONObject, and delete
 * empties the table. Each method first calls checkDbOpen, which throws SnpException naming the
 * method when the database is closed.
 */
package jp.co.dradanor.Snapeee.data.db;

import android.content.ContentValues;

import jp.co.dradanor.Snapeee.exception.SnpException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDao extends AbstractDbManager {

    protected static final String TAG = UserDao.class.getName();

    private static UserDao mInstance = new UserDao();

    private UserDao() {}

    public static UserDao getInstance() {
        return mInstance;
    }

    @Override
    public <T> void insert(T val) throws SnpException {

        checkDbOpen("insert");

        ContentValues values = new ContentValues();
        // The text is not checked as JSON here; getData parses it later and throws JSONException
        // if it is not valid JSON.
        values.put("data", String.valueOf(val));

        mDb.insert("user_tbl", null, values);
    }

    @Override
    public <T> void delete(T val) throws SnpException {

        checkDbOpen("delete");

        // The argument is ignored, and every row is removed.
        mDb.delete("user_tbl", null, null);
    }

    public JSONObject getData() throws SnpException, JSONException {

        JSONObject object = null;

        checkDbOpen("getData");

        mCursor = mDb.query("user_tbl",
                                     new String[] {"data"},
                                     null,
                                     null,
                                     null,
                                     null,
                                     null
                                   );

        // Returns null when the table is empty or the first row's data is null. With several rows,
        // only the first is read.
        if (mCursor.getCount() != 0) {
            mCursor.moveToNext();
            String data = mCursor.getString(0);
            if (data != null) {
                object = new JSONObject(data);
            }
        }

        return object;
    }

    private void checkDbOpen(String methodNm) throws SnpException {
        if (isOpen() == false) {
            throw new SnpException("Try " + TAG + "." + methodNm + ".but, DB is not open");
        }
    }
}
