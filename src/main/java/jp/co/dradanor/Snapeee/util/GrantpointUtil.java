/*
 * Holds pending reward points in one static field shared across the app. setGrantpoint reads them
 * from a JSON response and keeps the highest value seen, while getGrantPoint and show(Context)
 * consume them by resetting the field to 0.
 */
package jp.co.dradanor.Snapeee.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import jp.co.dradanor.Snapeee.R;

import org.json.JSONException;
import org.json.JSONObject;

public class GrantpointUtil {

	// JSONレスポンスに含まれる付与ポイントのキー
	public static final String GRANT_POINT = "grant_point";

	public static int grantPoint = 0;

	/** 付与ポイントの設定 */
	public static boolean setGrantpoint(String json) {

		boolean isGrantpoint = false;

		// Malformed JSON or a non-integer value is swallowed and reported as false.
		try {
			JSONObject jsonObj = new JSONObject(json);

	        if (jsonObj != null) {
	            if (jsonObj.has(GRANT_POINT)) {
	            	int point = jsonObj.getInt(GRANT_POINT);

	            	// Keeps the largest value seen: with 10 pending, a response of 5 leaves 10,
	            	// yet the method still returns true because the key was present.
	            	if(grantPoint < point) {
	            		grantPoint = point;
	            	}

	            	isGrantpoint = true;
	            }
	        }
		} catch (JSONException e) {}

		return isGrantpoint;
	}

	/** 付与ポイントの取得 */
	public static int getGrantPoint() {

		int point = grantPoint;
		// Reading resets the pending points, so a second call returns 0 until new points arrive.
		grantPoint = 0;

		return point;
	}

	/** 付与ポイントの表示 */
	public static void show(Context context) {
		// Nothing is shown while no points are pending.
		if(context == null || grantPoint == 0) {
			return;
		}
		View layout = LayoutInflater.from(context).inflate(R.layout.notification_grantpoint, null);
        TextView textView = (TextView)layout.findViewById(R.id.grant_point_text);
        textView.setText(grantPoint + "pt Get!");
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Anchored top-right, 15 dp in from the edge and 2.5 header heights down.
        toast.setGravity(Gravity.TOP | Gravity.RIGHT, Tool.dp2px(context, 15), (int)(context.getResources().getDimension(R.dimen.main_header_height) * 2.5f));
        toast.setView(layout);
        toast.show();

        // Showing consumes the pending points just as getGrantPoint does.
        grantPoint = 0;
	}

	/** 付与ポイントの表示（引数でポイント設定の場合）　*/
	public static void show(Context context, int point) {
		// Shows the given value without reading or clearing the static field, and with no
		// horizontal offset.
		View layout = LayoutInflater.from(context).inflate(R.layout.notification_grantpoint, null);
        TextView textView = (TextView)layout.findViewById(R.id.grant_point_text);
        textView.setText(point + "pt Get!");
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.RIGHT, 0, (int)(context.getResources().getDimension(R.dimen.main_header_height) * 2.5f));
        toast.setView(layout);
        toast.show();
	}

}
