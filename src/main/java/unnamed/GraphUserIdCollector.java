/*
 * Adds the id of the user in a Graph API response to the list given at construction. A response
 * with no user adds nothing. Any exception, including the one from a null response, is swallowed,
 * so the caller sees no error.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

import java.util.ArrayList;

class GraphUserIdCollector implements Request.Callback {
    GraphUserIdCollector(ActivityHostHolder owner, ArrayList users) {
        this.owner = owner;
        this.users = users;
    }

    @Override
    public void onCompleted(Response response) {
        try {
            GraphUser user = response.getGraphObjectAs(GraphUser.class);
            if (user != null)
                users.add(user.getId());

        } catch (Exception e) {
        }
    }

    final ActivityHostHolder owner;
    private final ArrayList users;
}
