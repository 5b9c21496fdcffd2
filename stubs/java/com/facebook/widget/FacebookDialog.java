// Stand-in for the Facebook SDK 3 client: share dialog handed to the installed Facebook app for a result.
package com.facebook.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;

public class FacebookDialog {
    public interface Callback {
        void onComplete(PendingCall pendingCall, Bundle data);

        void onError(PendingCall pendingCall, Exception error, Bundle data);
    }

    /**
     * Holds only a request code, so any result with that code matches; the SDK's also carries a
     * unique call id that its helper checks against the result.
     */
    public static class PendingCall {
        private final int requestCode;

        PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    private static final int REQUEST_CODE = 0xface;
    private final Activity activity;
    private final Bundle params;

    FacebookDialog(Activity activity, Bundle params) {
        this.activity = activity;
        this.params = params;
    }

    public PendingCall present() {
        Intent intent = new Intent("com.facebook.platform.PLATFORM_ACTIVITY").setPackage("com.facebook.katana")
                .putExtras(params);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new FacebookException("Facebook app cannot share");
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
        return new PendingCall(REQUEST_CODE);
    }

    public static boolean getNativeDialogDidComplete(Bundle result) {
        return result.getBoolean("com.facebook.platform.extra.DID_COMPLETE", false);
    }

    public static String getNativeDialogPostId(Bundle result) {
        return result.getString("com.facebook.platform.extra.POST_ID");
    }

    public static class ShareDialogBuilder {
        private final Activity activity;
        private final Bundle params = new Bundle();

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setLink(String link) {
            params.putString("link", link);
            return this;
        }

        public ShareDialogBuilder setName(String name) {
            params.putString("name", name);
            return this;
        }

        public ShareDialogBuilder setPicture(String picture) {
            params.putString("picture", picture);
            return this;
        }

        public ShareDialogBuilder setDescription(String description) {
            params.putString("description", description);
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity, params);
        }
    }
}
