/*
 * A LoadQuestsResult that exposes only the Status it was given. Its getQuests always returns null
 * rather than a buffer, and release does nothing, so callers must expect a null result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.quest.QuestBuffer;
import com.google.android.gms.games.quest.Quests;

class QuestsLoadResultImpl implements Quests.LoadQuestsResult {
    final QuestsLoadCall owner;
    final Status status;

    QuestsLoadResultImpl(QuestsLoadCall owner, Status status) {
        super();
        this.owner = owner;
        this.status = status;
    }

    @Override
    public QuestBuffer getQuests() {
        return null;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public void release() {}
}
