/*
 * Graph API callback that parses a feeds response into OnlyFacebookFeeds and hands it to the star
 * manager's callback as a success. When the response is null or parsing throws, it reports a
 * failure carrying the Facebook id instead. Nothing is stored in the database.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.OnlyFacebookFeeds;
import com.brivivio.starfont.util.MyGson;

public class FeedsRequestCallback implements Request.Callback {
        private final String facebookId;
        final StarManager manager;

        public FeedsRequestCallback(StarManager manager, String facebookId) {
            this.manager = manager;
            this.facebookId = facebookId;
        }

        @Override
        public void onCompleted(Response response) {
            try {
                if (response != null) {
                    // A missing graph object or inner JSON object throws here, and the catch below
                    // reports it as a failure.
                    final OnlyFacebookFeeds feeds = MyGson.getInstance().fromJson(response.getGraphObject().getInnerJSONObject().toString(),
                            OnlyFacebookFeeds.class);
                    // Each callback call is skipped when the manager has no callback set, so the
                    // result is then dropped silently.
                    if (manager.mCallback != null)
                        manager.mCallback.callBack(manager.mActionType, true, feeds, null);
                } else {
                    if (manager.mCallback != null)
                        manager.mCallback.callBack(manager.mActionType, false, facebookId, null);
                }
            } catch (Exception e) {
                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, false, facebookId, null);
            }
        }
    }
