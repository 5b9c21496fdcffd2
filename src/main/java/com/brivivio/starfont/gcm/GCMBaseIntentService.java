/*
 * Runs on the IntentService worker thread, one intent at a time, and maps the push host's intents
 * to callbacks. A REGISTRATION reply stores a new id, clears a removed one, or reports an error. A
 * RECEIVE intent is either a deleted-messages notice or an ordinary message. Subclasses must
 * supply onRegistered, onUnregistered, onMessage and onError; onDeletedMessages and
 * onRecoverableError have defaults.
 */
package com.brivivio.starfont.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * GCM client, service side: turns the push host's REGISTRATION and RECEIVE intents into the hooks.
 */
public abstract class GCMBaseIntentService extends IntentService {
    protected GCMBaseIntentService(String... senderIds) {
        // The sender ids only name the worker thread: senders a and b give GCMIntentService-a,b.
        super("GCMIntentService-" + TextUtils.join(",", senderIds));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        Context context = getApplicationContext();
        String action = intent.getAction();
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
            String regId = intent.getStringExtra("registration_id");
            String error = intent.getStringExtra("error");
            if (regId != null) {
                // The id is saved before onRegistered runs, so the hook can already read it
                // through GCMRegistrar.
                GCMRegistrar.setRegistrationId(context, regId);
                onRegistered(context, regId);
            } else if (intent.getStringExtra("unregistered") != null) {
                // The old id is read before it is blanked, so onUnregistered still receives it.
                String oldId = GCMRegistrar.getRegistrationId(context);
                GCMRegistrar.setRegistrationId(context, "");
                onUnregistered(context, oldId);
            } else if ("SERVICE_NOT_AVAILABLE".equals(error)) {
                onRecoverableError(context, error);
            } else if (error != null) {
                onError(context, error);
            }
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                String total = intent.getStringExtra("total_deleted");
                // A missing count, or one with a non-digit character such as "-1", is passed on as
                // 0; "12" is passed on as 12.
                onDeletedMessages(context, total != null && TextUtils.isDigitsOnly(total) ? Integer.parseInt(total) : 0);
            } else {
                onMessage(context, intent);
            }
        }
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    protected void onDeletedMessages(Context context, int total) {
    }

    protected abstract void onError(Context context, String errorId);

    /**
     * Returns true when the error may pass on its own; nothing is retried here.
     */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }
}
