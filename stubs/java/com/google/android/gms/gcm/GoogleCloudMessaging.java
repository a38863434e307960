/*
 * Stand-in for Google Play services GCM (com.google.android.gms:play-services-gcm, not served by
 * any registry): only the token scope constant the app uses.
 */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

    /** Scope for InstanceID.getToken that asks for a GCM registration token. */
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
