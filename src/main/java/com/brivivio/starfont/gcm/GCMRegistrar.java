/*
 * Sends REGISTER and UNREGISTER requests to the push host as service intents, and keeps the
 * resulting id and an on-server flag in a private preferences file. Replies arrive later through
 * GCMBroadcastReceiver, so after register getRegistrationId shows a new id only once
 * GCMBaseIntentService has stored it.
 */
package com.brivivio.starfont.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * GCM client, registration side: asks the push host for an id and keeps it in preferences. The
 * host's answer comes to GCMBroadcastReceiver and is stored by GCMBaseIntentService.
 */
public final class GCMRegistrar {
    private static final String PREFERENCES = "com.brivivio.starfont.gcm";
    private static final String PROPERTY_REG_ID = "regId";
    private static final String PROPERTY_ON_SERVER = "onServer";

    private GCMRegistrar() {
    }

    public static void register(Context context, String... senderIds) {
        Intent intent = hostIntent(context, "com.google.android.c2dm.intent.REGISTER");
        // Several sender ids travel as one comma-joined extra: a and b become "a,b".
        intent.putExtra("sender", TextUtils.join(",", senderIds));
        send(context, intent);
    }

    public static void unregister(Context context) {
        send(context, hostIntent(context, "com.google.android.c2dm.intent.UNREGISTER"));
    }

    private static Intent hostIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage("com.google.android.gsf");
        // The app extra is a PendingIntent from which the host can read this package;
        // FLAG_IMMUTABLE stops a receiver from filling in its empty intent.
        intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        return intent;
    }

    private static void send(Context context, Intent intent) {
        // If startService throws, for example because the host package is missing or cannot be
        // started, the request is dropped and no callback follows.
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            // no push host on this device: stay unregistered
        }
    }

    /**
     * Returns "" when this device has no id yet.
     */
    public static String getRegistrationId(Context context) {
        return prefs(context).getString(PROPERTY_REG_ID, "");
    }

    static void setRegistrationId(Context context, String regId) {
        // commit writes to disk synchronously, so the id is stored before GCMBaseIntentService
        // calls onRegistered.
        prefs(context).edit().putString(PROPERTY_REG_ID, regId).commit();
    }

    /**
     * setRegistrationId never touches this flag, so storing a new or blank id leaves it as it was.
     */
    public static boolean isRegisteredOnServer(Context context) {
        return prefs(context).getBoolean(PROPERTY_ON_SERVER, false);
    }

    public static void setRegisteredOnServer(Context context, boolean flag) {
        prefs(context).edit().putBoolean(PROPERTY_ON_SERVER, flag).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
