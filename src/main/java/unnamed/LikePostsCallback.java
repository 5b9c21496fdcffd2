/*
 * Graph API callback for one liked page's posts. It hands each non-null response to a
 * FeedsParseTask on a new thread, so parsing and database writes leave the calling thread.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;

class LikePostsCallback implements Request.Callback {

        private final String facebookId;
        final LikesPostsListener owner;

        LikePostsCallback(LikesPostsListener owner, String facebookId) {
            this.owner = owner;
            this.facebookId = facebookId;
        }

        @Override
        public void onCompleted(Response response) {
            try {
                if (response != null) {
                    FeedsParseTask parseTask = new FeedsParseTask(this, response, facebookId);
                    // One thread is started per completed response. Any exception raised while
                    // creating or starting it is swallowed.
                    new Thread(parseTask).start();
                }
            } catch (Exception e) {
            }
        }
    }
