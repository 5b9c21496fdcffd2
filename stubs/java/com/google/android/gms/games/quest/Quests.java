// Stand-in for Google Play Games services 4.x: Quests result types.
package com.google.android.gms.games.quest;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Quests {
    interface AcceptQuestResult extends Result {
        Quest getQuest();
    }

    interface ClaimMilestoneResult extends Result {
    }

    interface LoadQuestsResult extends Result, Releasable {
        QuestBuffer getQuests();
    }
}
