/*
 * Collects action-log entries as JSON objects in one static array and sends them to the server in
 * batches. Every log overload ends in add(). flash() swaps the array for an empty one under the
 * class lock and sends the old array asynchronously, so logging never waits for the network. Until
 * flash() runs, the entries exist only in memory.
 */
package jp.co.dradanor.Snapeee.util.puree;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import jp.co.dradanor.Snapeee.data.ApiClient;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.AccessPoint;

/**
 * The app's action log. log(...) keeps one entry per user action in memory: the time (epoch
 * milliseconds), the simple name of the class (or the tag given, which the callers make the same
 * way), the action and, when there is one, the list position. flash() sends everything kept so
 * far to the action log server as one JSON array and starts a new list; BaseActivity calls it on
 * pause and on destroy.
 */
public class PureeUtil {

    private static final String TAG = PureeUtil.class.getSimpleName();

    /**
     * Content type of the POST body, which is the text of one JSON array.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final String KEY_TIME = "time";
    private static final String KEY_CLASS = "class";
    private static final String KEY_ACTION = "action";
    private static final String KEY_POSITION = "position";

    /**
     * Entries not sent yet. Guarded by the class lock, since logs come from the UI thread and
     * from background tasks.
     */
    private static JSONArray sLogs = new JSONArray();

    public static void log(Class<?> clazz, String action) {
        log(clazz.getSimpleName(), action);
    }

    public static void log(Class<?> clazz, String action, int position) {
        log(clazz.getSimpleName(), action, position);
    }

    public static void log(String className, String action) {
        add(createEntry(className, action));
    }

    public static void log(String className, String action, int position) {
        JSONObject entry = createEntry(className, action);
        try {
            // Only this overload adds a position; entries from the other overloads have no
            // position key.
            entry.put(KEY_POSITION, position);
        } catch (JSONException e) {
            AppLog.e(TAG, e.getMessage());
        }
        add(entry);
    }

    /**
     * Sends the kept entries in one POST on OkHttp's background thread and clears the list; does
     * nothing when there is nothing to send. Entries of a failed send are not kept.
     */
    public static void flash() {
        final JSONArray logs;
        // Uses the same lock as add(), so no put can fall between reading sLogs and replacing it.
        synchronized (PureeUtil.class) {
            if (sLogs.length() == 0) {
                return;
            }
            // The batch is taken whole and a fresh array is put in its place; anything logged
            // after this point goes to the next flash.
            logs = sLogs;
            sLogs = new JSONArray();
        }

        // actionLogUrl does not use its context.
        Request request = new Request.Builder()
                .url(AccessPoint.actionLogUrl(null))
                .post(RequestBody.create(JSON, logs.toString()))
                .build();
        // enqueue returns at once; the callbacks run on an OkHttp thread once the request ends.
        ApiClient.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                AppLog.e(TAG, e.getMessage());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // logs is the batch taken above, so the count covers this send only. The status
                // code is logged whatever it is, an error code included.
                AppLog.d(TAG, "sent " + logs.length() + " logs: " + response.code());
                // Closing the body lets OkHttp reuse the connection.
                response.body().close();
            }
        });
    }

    private static JSONObject createEntry(String className, String action) {
        JSONObject entry = new JSONObject();
        try {
            // The time is taken when the entry is made, not when it is sent.
            entry.put(KEY_TIME, System.currentTimeMillis());
            entry.put(KEY_CLASS, className);
            entry.put(KEY_ACTION, action);
        } catch (JSONException e) {
            AppLog.e(TAG, e.getMessage());
        }
        return entry;
    }

    private static synchronized void add(JSONObject entry) {
        // Entries are built outside the lock; only this put is guarded.
        sLogs.put(entry);
    }
}
