// Stand-in for Google Play Games services 4.x: QuestsImpl (type only).
package com.google.android.gms.games.internal.api;

public final class QuestsImpl {
}
