/*
 * An AcceptQuestResult that carries only the given Status and the call that created it. Its
 * getQuest always returns null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.Quests;

class AcceptQuestResultImpl implements Quests.AcceptQuestResult {
    final AcceptQuestCall owner;
    final Status status;

    AcceptQuestResultImpl(AcceptQuestCall owner, Status status) {
        super();
        this.owner = owner;
        this.status = status;
    }

    @Override
    public Quest getQuest() {
        return null;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
