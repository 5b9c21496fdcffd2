/*
 * Base class for request list calls. Its c delegates to createResult, which builds a
 * RequestsLoadResultImpl from the Status and this call.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games.BaseGamesApiMethodImpl;
import com.google.android.gms.games.request.Requests;

public abstract class RequestsLoadCall extends BaseGamesApiMethodImpl {
    RequestsLoadCall() {}

    @Override
    public Result c(Status status) {
        return this.createResult(status);
    }

    public Requests.LoadRequestsResult createResult(Status status) {
        return new RequestsLoadResultImpl(this, status);
    }
}
