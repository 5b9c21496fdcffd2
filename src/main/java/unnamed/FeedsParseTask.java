/*
 * Runnable that turns one Graph API posts response into OnlyFacebookFeeds and stores its posts as
 * temporary feeds under one Facebook id.
 */
package unnamed;

import com.facebook.Response;
import com.brivivio.starfont.model.OnlyFacebookFeeds;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.util.MyGson;

class FeedsParseTask implements Runnable {

        private final String facebookId;
        private final Response response;
        final LikePostsCallback owner;

        FeedsParseTask(LikePostsCallback owner, Response response, String facebookId) {
            this.owner = owner;
            this.response = response;
            this.facebookId = facebookId;
        }

        @Override
        public void run() {
            // A response with no graph object, or no inner JSON object, stores nothing and reports
            // nothing.
            if (response.getGraphObject() != null && response.getGraphObject().getInnerJSONObject() != null) {
                OnlyFacebookFeeds feeds = MyGson.getInstance().fromJson(response.getGraphObject().getInnerJSONObject().toString(),
                        OnlyFacebookFeeds.class);
                // The content resolver is reached through the owner chain: callback, then likes
                // listener, then the star manager's activity.
                DBManager.putTempFeeds(owner.owner.manager.getActivity().getContentResolver(), feeds.data, facebookId);
            }
        }
    }
