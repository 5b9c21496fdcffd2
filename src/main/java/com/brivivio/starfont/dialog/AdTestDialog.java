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

    public static InterstitialAd getInterstitialAd(AdTestDialog dialog) {
        return dialog.interstitialAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new InterstitialAd(getContext());
        // The ads library refuses a load without an ad unit; this is Google's sample interstitial
        // unit, which serves test ads only.
        interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        interstitialAd.setAdListener(new AdTestDialogListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
