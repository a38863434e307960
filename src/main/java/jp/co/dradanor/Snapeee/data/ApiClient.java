/*
 * Creates one OkHttpClient when the class loads and hands that same instance to every caller.
 */
package jp.co.dradanor.Snapeee.data;

import com.squareup.okhttp.OkHttpClient;

public class ApiClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getClient() {
        return CLIENT;
    }
}
