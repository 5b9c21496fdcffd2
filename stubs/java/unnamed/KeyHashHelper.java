// Stand-in for a Facebook SDK 3 internal type: key hash logging (no-op).
package unnamed;

import android.content.Context;

class KeyHashHelper {
    static void logKeyHash(Context context) {
    }
}
