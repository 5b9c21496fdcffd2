/*
 * Copies each received intent with its action and extras, addresses the copy to GCMIntentService
 * and starts that service, so the work runs outside onReceive.
 */
package com.brivivio.starfont.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands every push host intent (REGISTRATION, RECEIVE) to GCMIntentService.
 */
public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(intent).setClass(context, GCMIntentService.class));
    }
}
