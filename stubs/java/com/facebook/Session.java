// Stand-in for the Facebook SDK 3 client: a session signed in locally (no login UI); state changes go to the callbacks on the main looper.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PermissionsPair;

public class Session {
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private static Session activeSession;
    private static final List<StatusCallback> activeCallbacks = new ArrayList<StatusCallback>();

    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
    private final List<String> permissions = new ArrayList<String>();
    private SessionState state = SessionState.CREATED;
    private String accessToken;

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public boolean isClosed() {
        return state.isClosed();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List<String> getPermissions() {
        return Collections.unmodifiableList(new ArrayList<String>(permissions));
    }

    /**
     * The SDK throws UnsupportedOperationException when open is called on a session that is not
     * newly created; this one reopens from any state, even CLOSED.
     */
    public void openForRead(OpenRequest request) {
        if (request.callback != null && !callbacks.contains(request.callback)) {
            callbacks.add(request.callback);
        }
        permissions.clear();
        addPermissions(request.permissions);
        accessToken = localAccessToken();
        setState(SessionState.OPENED);
    }

    /**
     * The SDK throws unless the session is open; this one grants every asked permission at once
     * from any state, even CLOSED.
     */
    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        addPermissions(request.permissions);
        accessToken = localAccessToken();
        setState(SessionState.OPENED_TOKEN_UPDATED);
    }

    public void closeAndClearTokenInformation() {
        accessToken = null;
        permissions.clear();
        setState(SessionState.CLOSED);
    }

    public static PermissionsPair a(Response response) {
        JSONObject json = response.getGraphObject() == null ? null : response.getGraphObject().getInnerJSONObject();
        JSONArray data = json == null ? null : json.optJSONArray("data");
        if (data == null) {
            return null;
        }
        List<String> granted = new ArrayList<String>();
        List<String> declined = new ArrayList<String>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item != null && item.has("permission")) {
                ("granted".equals(item.optString("status")) ? granted : declined).add(item.optString("permission"));
            }
        }
        return new PermissionsPair(granted, declined);
    }

    static void addActiveCallback(StatusCallback callback) {
        if (callback != null && !activeCallbacks.contains(callback)) {
            activeCallbacks.add(callback);
        }
    }

    static void removeActiveCallback(StatusCallback callback) {
        activeCallbacks.remove(callback);
    }

    private static String localAccessToken() {
        return System.getProperty("facebook.access_token", "local-access-token");
    }

    private void addPermissions(List<String> list) {
        if (list != null) {
            for (String p : list) {
                if (!permissions.contains(p)) {
                    permissions.add(p);
                }
            }
        }
    }

    private void setState(final SessionState newState) {
        state = newState;
        final List<StatusCallback> targets = new ArrayList<StatusCallback>(callbacks);
        if (this == activeSession) {
            for (StatusCallback c : activeCallbacks) {
                if (!targets.contains(c)) {
                    targets.add(c);
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (StatusCallback c : targets) {
                    c.call(Session.this, newState, null);
                }
            }
        });
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        /**
         * The id is ignored here, while the SDK ties the built session to that application id.
         */
        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Session build() {
            return new Session();
        }
    }

    public static final class OpenRequest {
        private StatusCallback callback;
        private List<String> permissions;

        public OpenRequest(Activity activity) {
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }

        public OpenRequest setPermissions(List<String> permissions) {
            this.permissions = permissions;
            return this;
        }

        public OpenRequest setDefaultAudience(SessionDefaultAudience audience) {
            return this;
        }

        public OpenRequest setLoginBehavior(SessionLoginBehavior behavior) {
            return this;
        }
    }

    public static final class NewPermissionsRequest {
        private final List<String> permissions;

        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.permissions = permissions;
        }
    }
}
