// Stand-in for the adlib ad SDK: activity that hosts a dialog or interstitial ad.
package com.rentanix.adlib;

import android.app.Activity;

public class AdlibDialogActivity extends Activity {
    public boolean k, l;

    public void a() {
        finish();
    }
}
