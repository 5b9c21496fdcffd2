// Stand-in for a missing Play Games class: base of the request calls.
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games.BaseGamesApiMethodImpl;

public abstract class RequestsBaseCall extends BaseGamesApiMethodImpl<Result> {
    @Override
    public Result c(Status status) {
        return status;
    }
}
