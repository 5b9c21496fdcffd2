/*
 * Adapts an Activity to the ActivityHost interface, passing result-launching requests and context
 * lookups straight to the wrapped activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

class ActivityLauncherAdapter implements ActivityHost {
    private final Activity activity;
    final ActivityHostHolder loginHelper;
    ActivityLauncherAdapter(ActivityHostHolder loginHelper, Activity activity) {
        this.loginHelper = loginHelper;
        this.activity = activity;
    }
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The result arrives in the wrapped activity's onActivityResult, not in this adapter.
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    public Activity getActivityContext() {
        return activity;
    }
}
