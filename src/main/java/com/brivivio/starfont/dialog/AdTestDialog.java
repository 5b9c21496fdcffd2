/*
 * Creates an interstitial ad in onCreate and starts loading it at once; AdTestDialogListener
 * receives the ad's events and can reach the ad through the static getter.
 */
package com.brivivio.starfont.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.AdTestDialogListener;

/**
 * Test dialog that loads a Play services interstitial when created; its listener shows the ad.
 */
public class AdTestDialog extends Dialog {

    private InterstitialAd interstitialAd;

    public AdTestDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Returns null until the dialog's onCreate has run.
     */
    public static InterstitialAd getInterstitialAd(AdTestDialog dialog) {
        return dialog.interstitialAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new InterstitialAd(getContext());
        // The listener is attached before loadAd, so it already receives the result of this load.
        interstitialAd.setAdListener(new AdTestDialogListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
