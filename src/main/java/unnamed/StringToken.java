/*
 * Gson type token for a plain String reply, holding its star manager.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.StarManager;

public class StringToken extends TypeToken<String> {
        public StringToken(StarManager manager) { this.manager = manager; }
        final StarManager manager;
    }
