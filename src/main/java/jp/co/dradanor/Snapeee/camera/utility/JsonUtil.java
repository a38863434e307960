/*
 * Parses a JSON array string into a list by handing each element object to a caller-supplied
 * converter and keeping only the results that are not null.
 */
package jp.co.dradanor.Snapeee.camera.utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static <T> ArrayList<T> jsonStr2list(String str, ConvertJson<T> convert) {
        // Null or empty input gives null, not an empty list, so callers must check for null either
        // way.
        if (str == null || str.length() == 0) {
            return null;
        }

        ArrayList<T> datas = new ArrayList<T>();

        try {
            JSONObject jsonObj = new JSONObject();
            JSONArray array = new JSONArray(str);
            int size = array.length();
            for (int i = 0; i < size; i++) {
                jsonObj = array.getJSONObject(i);
                T data = convert.json2Bean(jsonObj);
                // The converter can return null to skip an element.
                if (data != null) {
                    datas.add(data);
                }
            }
        } catch (JSONException e) {
            // Any parse error, including an element that is not an object, discards results
            // already gathered and returns null.
            e.printStackTrace();
            datas = null;
        }
        return datas;
    }


    public interface ConvertJson<T> {
        public T json2Bean(JSONObject jsonObj);
    }
}
