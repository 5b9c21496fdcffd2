/*
 * Base class for quest list calls. Its c passes the Status to createResult, which returns a
 * QuestsLoadResultImpl linked back to this call.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games.BaseGamesApiMethodImpl;
import com.google.android.gms.games.quest.Quests;

public abstract class QuestsLoadCall extends BaseGamesApiMethodImpl {

    QuestsLoadCall() {}

    @Override
    public Result c(Status status) {
        return createResult(status);
    }

    public Quests.LoadQuestsResult createResult(Status status) {
        return new QuestsLoadResultImpl(this, status);
    }
}
