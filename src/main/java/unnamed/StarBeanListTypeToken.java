/*
 * Subclassing TypeToken captures the generic type List<StarBean>, so Gson can read a JSON array
 * into a typed list of StarBean.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;

import java.util.List;

public class StarBeanListTypeToken extends TypeToken<List<StarBean>> {
    public StarBeanListTypeToken(StarManager manager) {
        this.manager = manager;
    }

    final StarManager manager;
}
