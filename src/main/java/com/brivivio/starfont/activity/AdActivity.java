/*
 * Sets the ad key, shows a full-screen interstitial ad, and forwards to MainActivity with any
 * PushBean that arrived in the "welmerix" extra; the static launchMain lets other classes trigger
 * that forward because goToMainActivity is private.
 */
package com.brivivio.starfont.activity;

import android.content.Intent;
import android.os.Bundle;

import com.welmerix.sdk.utils.CgLog;
import com.rentanix.adlib.AdlibActivity;
import com.rentanix.adlib.AdlibConfig;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.model.PushBean;

import unnamed.AdLoadListener;

public class AdActivity extends AdlibActivity {

	private PushBean pushBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		CgLog.e(getClass(), "onCreate");
		AdlibConfig.getInstance().setAdlibKey(Config.ADLIB_KEY);
		
		// Null when the activity was started without a push payload, so the forward below checks
		// before attaching it.
		pushBean = (PushBean) getIntent().getSerializableExtra("welmerix");
		loadFullInterstitialAd(new AdLoadListener(this));
	}

	public static void launchMain(AdActivity activity) {
		activity.goToMainActivity();
	}
	
	private void goToMainActivity() {
		Intent intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP brings an existing MainActivity in this task to the front instead of stacking
		// another copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		if (pushBean != null) {
			intent.putExtra("welmerix", pushBean);
		}
		startActivity(intent);
		// Finishing removes the ad screen so pressing back from MainActivity does not return here.
		finish();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes this activity, so MainActivity is started here to keep back
		// from dropping out of the app.
		goToMainActivity();
	}

}
