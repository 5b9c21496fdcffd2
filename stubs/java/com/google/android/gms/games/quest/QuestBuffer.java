// Stand-in for Google Play Games services 4.x: QuestBuffer (type only).
package com.google.android.gms.games.quest;

public final class QuestBuffer {
}
