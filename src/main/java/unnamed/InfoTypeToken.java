/*
 * Subclassing TypeToken captures InfoBean as the generic type that Gson reads at runtime for
 * deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.ApiInfoManager;
import com.brivivio.starfont.model.InfoBean;

/**
 * Gson type token for InfoBean; the manager is unused.
 */
public class InfoTypeToken extends TypeToken<InfoBean> {
    final ApiInfoManager manager;

    public InfoTypeToken(ApiInfoManager manager) {
        this.manager = manager;
    }
}
