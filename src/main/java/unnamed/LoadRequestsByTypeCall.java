/*
 * A request load call that forwards a type, a page size and a page value, in that order, to the
 * client's a method. RequestsLoadCall builds its result.
 */
package unnamed;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.RequestsImpl;

public class LoadRequestsByTypeCall extends RequestsLoadCall {
    final RequestsImpl requestsImpl;
    final int type;
    final int pageSize;
    final int page;

    public LoadRequestsByTypeCall(RequestsImpl requestsImpl, int type, int pageSize, int page) {
        super();
        this.requestsImpl = requestsImpl;
        this.type = type;
        this.pageSize = pageSize;
        this.page = page;
    }

    @Override
    protected void a(GamesClientImpl gamesClient) {
        gamesClient.a(this, type, pageSize, page);
    }
}
