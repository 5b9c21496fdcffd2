// Stand-in for the adlib ad SDK: activity base that shows no ad and reports the failure to its listener.
package com.rentanix.adlib;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class AdlibActivity extends Activity {
    public void loadFullInterstitialAd(Handler listener) {
        if (listener != null) {
            listener.sendMessage(Message.obtain(listener, -1, "ADLIB"));
        }
    }
}
