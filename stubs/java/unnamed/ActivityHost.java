// Stand-in for a Facebook SDK 3 internal type: something that can start an activity for a result.
package unnamed;

import android.app.Activity;
import android.content.Intent;

interface ActivityHost {
    Activity getActivityContext();

    void startActivityForResult(Intent intent, int requestCode);
}
