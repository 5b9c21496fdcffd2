/*
 * Gson type token for a List<LikeBean> reply, which a plain class literal cannot describe, holding
 * the star manager it was given.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.LikeBean;

import java.util.List;

public class LikeBeanListTypeToken extends TypeToken<List<LikeBean>> {
        public LikeBeanListTypeToken(StarManager manager) { this.manager = manager; }
        final StarManager manager;
    }
