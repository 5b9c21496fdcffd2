/*
 * Billing consume callback for PurchaseActivity that only writes log lines: the purchase and
 * result, a success line when the result succeeds, and an end line. It changes no activity state.
 */
package unnamed;

import com.android.vending.billing.util.IabHelper.OnConsumeFinishedListener;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;
import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.activity.PurchaseActivity;

public class PurchaseConsumeListener implements OnConsumeFinishedListener {
	final PurchaseActivity activity; 
	
	public PurchaseConsumeListener(PurchaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
		CgLog.e(this.getClass(), "Consumption finished. Purchase: " + purchase + ", result: " + result);
        // A successful result only adds a log line; the method provisions nothing itself.
        if (result.isSuccess()) {
        	CgLog.e(this.getClass(), "Consumption successful. Provisioning.");
        }
        CgLog.e(this.getClass(), "End consumption flow.");
    }
}
