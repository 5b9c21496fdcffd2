/*
 * A request call holding an array of request ids, which it passes with itself to the client's c
 * method when run. DismissRequestsCall has the same shape but calls b.
 */
package unnamed;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.RequestsImpl;

public class SendRequestsCall extends RequestsBaseCall {
    final RequestsImpl requestsImpl;
    final String[] requestIds;

    public SendRequestsCall(RequestsImpl requestsImpl, String[] requestIds) {
        super();
        this.requestsImpl = requestsImpl;
        this.requestIds = requestIds;
    }

    @Override
    protected void a(GamesClientImpl gamesClient) {
        gamesClient.c(this, requestIds);
    }
}
