/*
 * Redraws the stars list from the stars stored through DBManager on every broadcast it gets,
 * ignoring what the intent carries.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivio.starfont.fragment.StarsFragment;
import com.brivivio.starfont.provider.DBManager;

public class StarsReloadReceiver extends BroadcastReceiver {
    final StarsFragment fragment;

    public StarsReloadReceiver(StarsFragment fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        StarsFragment.renderStars(fragment, DBManager.getStars(fragment.getContext().getContentResolver()));
    }
}
