/*
 * TypeToken subclass recording List<FontBean>, so Gson deserializes into FontBean elements rather
 * than generic maps.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.FontManager;
import com.brivivio.starfont.model.FontBean;

import java.util.List;

public class FontListTypeToken extends TypeToken<List<FontBean>> {

    final FontManager fontManager;

    public FontListTypeToken(FontManager fontManager) {
        this.fontManager = fontManager;
    }
}
