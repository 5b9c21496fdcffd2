/*
 * A Handler that ignores what each message holds: any message sent to it launches the main screen
 * through AdActivity.launchMain. It runs on the looper of the thread that created it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brivivio.starfont.activity.AdActivity;

/**
 * Receives the interstitial ad's messages; whatever the ad did, the app moves on to the main
 * screen.
 */
public class AdLoadListener extends Handler {
    final AdActivity activity;

    public AdLoadListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        AdActivity.launchMain(activity);
    }
}
