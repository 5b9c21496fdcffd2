/*
 * Gson type token capturing OnlyFacebookFeeds for response parsing, storing the star manager
 * passed to its constructor.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.OnlyFacebookFeeds;

public class FacebookFeedsTypeToken extends TypeToken<OnlyFacebookFeeds> {
        public FacebookFeedsTypeToken(StarManager manager) { this.manager = manager; }
        final StarManager manager;
    }
