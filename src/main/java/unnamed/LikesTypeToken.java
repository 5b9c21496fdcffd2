/*
 * Captures the Likes type at runtime for Gson through TypeToken subclassing, with a
 * CommentLikeManager reference stored alongside.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.CommentLikeManager;
import com.brivivio.starfont.model.Likes;

public class LikesTypeToken extends TypeToken<Likes> {

    final CommentLikeManager commentLikeManager;

    public LikesTypeToken(CommentLikeManager commentLikeManager) {
        this.commentLikeManager = commentLikeManager;
    }
}
