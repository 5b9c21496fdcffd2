/*
 * Listens for ad events for an AdTestDialog. When an ad opens, it shows the dialog's interstitial
 * ad through a static accessor. The closed and loaded events add nothing of their own.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.brivivio.starfont.dialog.AdTestDialog;

public class AdTestDialogListener extends AdListener
{
    final AdTestDialog dialog;

    public AdTestDialogListener( AdTestDialog dialog )
    {
        this.dialog = dialog;
    }

    @Override
    public void onAdOpened( )
    {
        AdTestDialog.getInterstitialAd ( dialog ).show ( );
    }

    @Override
    public void onAdClosed( )
    {

    }

    @Override
    public void onAdLoaded( )
    {
        super.onAdLoaded ( );
    }
}
