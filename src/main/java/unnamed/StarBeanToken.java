/*
 * Gson type token for StarBean replies, holding the star manager it was created with.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;

public class StarBeanToken extends TypeToken<StarBean> {
        public StarBeanToken(StarManager manager) {
            this.manager = manager;
        }

        final StarManager manager;
    }
