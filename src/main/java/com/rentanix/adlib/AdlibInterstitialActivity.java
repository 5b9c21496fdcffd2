/*
 * Shows a full-screen, portrait interstitial by hosting the shared pre-interstitial view kept in
 * AdlibConfig. onCreate binds that view to a message handler for this activity, calls shown() in
 * its page, broadcasts that the ad appeared and schedules an InterstitialInitTask after the
 * requested duration. onPause broadcasts the close only when the activity is really finishing, and
 * finishDelayed ends it through a task posted 200 ms later.
 */
package com.rentanix.adlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import unnamed.InterstitialInitTask;
import unnamed.InterstitialMessageHandler;
import unnamed.InterstitialFinishTask;

public class AdlibInterstitialActivity extends Activity {
    protected long   durationMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this has to stay ahead of
        // the content being set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        // The "sec" extra is in seconds and defaults to 30, so a missing extra gives 30000 ms.
        durationMillis = intent.getIntExtra("sec", 30) * 1000;

        AdlibPreInterstitialView pre = AdlibConfig.getInstance().preInterstitialView;
        LinearLayout.LayoutParams classnameLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pre.setHandler(new InterstitialMessageHandler(this));
        this.setContentView(pre, classnameLayoutParams);
        // Both the reference and its target are checked because the weak reference may already be
        // cleared.
        if (pre.webView != null && pre.webView.get() != null) {
            pre.webView.get().loadUrl("javascript:shown()");
        }
        
        Intent intentBD = new Intent("com.rentanix.adlib.interstitial_showed");
        sendBroadcast(intentBD);

        // The Handler is created on the main thread in onCreate, so the task runs there once
        // durationMillis has passed.
        new Handler().postDelayed(new InterstitialInitTask(AdlibInterstitialActivity.this), durationMillis);
    }

    @Override
    protected void onPause() {
        // A pause for any other reason sends no close broadcast.
        if (isFinishing()) {
            Intent intentBD = new Intent("com.rentanix.adlib.interstitial_closed");
            sendBroadcast(intentBD);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public final void finishDelayed() {
        new Handler().postDelayed(new InterstitialFinishTask(AdlibInterstitialActivity.this), 200);
    }
}
