/*
 * TypeToken subclass that captures String as the target type for Gson deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.StarManager;

public class StringTypeToken extends TypeToken<String> {
    public StringTypeToken(StarManager manager) {
        this.manager = manager;
    }
    final StarManager manager;
}
