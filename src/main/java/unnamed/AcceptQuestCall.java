/*
 * Base class for Games API calls whose result is an AcceptQuestResult. Its c delegates to
 * createResult, which wraps the Status and can be overridden.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games.BaseGamesApiMethodImpl;
import com.google.android.gms.games.quest.Quests;

public abstract class AcceptQuestCall extends BaseGamesApiMethodImpl {

    AcceptQuestCall() {}

    @Override
    public Result c(Status status) {
        return createResult(status);
    }

    public Quests.AcceptQuestResult createResult(Status status) {
        return new AcceptQuestResultImpl(this, status);
    }
}
