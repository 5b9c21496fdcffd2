// Stand-in for the Facebook SDK 3 client: while resumed, its callback hears the active session; it hands share dialog results to the dialog callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    private final Session.StatusCallback callback;
    private FacebookDialog.PendingCall pendingCall;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing, where the SDK restores the pending dialog call and session from the bundle.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        Session.addActiveCallback(callback);
    }

    public void onPause() {
        Session.removeActiveCallback(callback);
    }

    public void onDestroy() {
        Session.removeActiveCallback(callback);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data, null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback dialogCallback) {
        FacebookDialog.PendingCall call = pendingCall;
        if (call == null || call.getRequestCode() != requestCode) {
            return;
        }
        pendingCall = null;
        if (dialogCallback != null) {
            Bundle extras = data == null ? null : data.getExtras();
            // Always onComplete; the SDK calls onError when the returned result carries an error.
            dialogCallback.onComplete(call, extras == null ? new Bundle() : extras);
        }
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
        this.pendingCall = pendingCall;
    }
}
