/*
 * Stand-in for Google Play services Instance ID (com.google.android.gms:play-services-iid, not
 * served by any registry): a device/sign-in service stand-in. The instance id is random and kept
 * in the app's SharedPreferences, so it and the tokens made from it stay the same for the life of
 * the app install.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

public class InstanceID {

    private static final String PREFERENCES = "com.google.android.gms.appid";
    private static final String KEY_ID = "|S|id";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final SharedPreferences preferences;

    private InstanceID(Context context) {
        this.preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    /** The install's instance id, made on first use. */
    public synchronized String getId() {
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = random(8);
            preferences.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }

    /**
     * The token for this sender and scope: made on first request, then the same one every time.
     */
    public synchronized String getToken(String authorizedEntity, String scope, Bundle extras)
            throws IOException {
        String key = "|T|" + authorizedEntity + "|" + scope;
        String token = preferences.getString(key, null);
        if (token == null) {
            // The real getToken fetches the token from the GCM servers over the network and can
            // throw IOException; here it is made locally from random bytes, extras are ignored and
            // nothing throws.
            token = getId() + ":APA91" + random(96);
            preferences.edit().putString(key, token).commit();
        }
        return token;
    }

    private static String random(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
