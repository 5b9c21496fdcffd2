/*
 * Captures the Comments type for Gson, since a TypeToken subclass records its generic argument at
 * runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.CommentLikeManager;
import com.brivivio.starfont.model.Comments;

public class CommentsTypeToken extends TypeToken<Comments> {

    final CommentLikeManager commentLikeManager;

    public CommentsTypeToken(CommentLikeManager commentLikeManager) {
        this.commentLikeManager = commentLikeManager;
    }
}
