/*
 * Gson type token for StarProfile replies, keeping the given star manager.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarProfile;

public class StarProfileToken extends TypeToken<StarProfile> {
        public StarProfileToken(StarManager manager) { this.manager = manager; }
        final StarManager manager;
    }
