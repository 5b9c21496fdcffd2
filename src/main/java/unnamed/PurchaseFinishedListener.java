/*
 * Billing purchase-finished callback for PurchaseActivity whose onIabPurchaseFinished body is
 * empty, so finishing a purchase flow triggers no action through this listener.
 */
package unnamed;

import com.android.vending.billing.util.IabHelper.OnIabPurchaseFinishedListener;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;
import com.brivivio.starfont.activity.PurchaseActivity;

public class PurchaseFinishedListener implements OnIabPurchaseFinishedListener {
	final PurchaseActivity activity; 
	
	public PurchaseFinishedListener(PurchaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
    }
}
