/*
 * Parses a Graph API response into a StarProfile and reports it to the star manager's callback as
 * a success. A null response, a null parse result or any exception reports a failure with no data.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarProfile;
import com.brivivio.starfont.util.MyGson;

public class StarProfileCallback implements Request.Callback {
        final StarManager manager;
        public StarProfileCallback(StarManager manager) { this.manager = manager; }

        @Override
        public void onCompleted(final Response response) {
            try {
                if (response != null) {
                    // A response without a graph object or inner JSON object throws here, and the
                    // catch reports it as a failure.
                    final StarProfile profile = MyGson.getInstance().fromJson(response.getGraphObject().getInnerJSONObject().toString(), StarProfile.class);
                    if (profile != null) {
                        // Every path calls the callback at most once, and only when the manager
                        // has one set.
                        if (manager.mCallback != null)
                            manager.mCallback.callBack(manager.mActionType, true, profile, null);
                    } else {
                        if (manager.mCallback != null)
                            manager.mCallback.callBack(manager.mActionType, false, null, null);
                    }
                } else {
                    if (manager.mCallback != null)
                        manager.mCallback.callBack(manager.mActionType, false, null, null);
                }
            } catch (Exception e) {
                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, false, null, null);
            }
        }
    }
