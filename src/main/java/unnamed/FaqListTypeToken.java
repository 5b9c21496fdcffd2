/*
 * Captures List<FaqBean>, including the element type that erasure would drop, so Gson can build a
 * typed list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.EtcManager;
import com.brivivio.starfont.model.FaqBean;

import java.util.List;

public class FaqListTypeToken extends TypeToken<List<FaqBean>> {

    final EtcManager etcManager;

    public FaqListTypeToken(EtcManager etcManager) {
        this.etcManager = etcManager;
    }
}
