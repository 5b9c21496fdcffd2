/*
 * Billing inventory-query callback for PurchaseActivity. It hides the progress bar for either
 * outcome, logs and returns on failure, and on success shows the SKU price of the activity's font
 * in the name text view.
 */
package unnamed;

import android.view.View;

import com.android.vending.billing.util.IabHelper.QueryInventoryFinishedListener;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.activity.PurchaseActivity;

public class PurchaseInventoryListener implements QueryInventoryFinishedListener {
	final PurchaseActivity activity; 
	
	public PurchaseInventoryListener(PurchaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        CgLog.e(this.getClass(), "Query inventory finished.");
        // The progress bar is hidden before the result is checked, so the loading indicator also
        // goes away when the query fails.
        PurchaseActivity.getProgressBar(activity).setVisibility(View.GONE);
        if (result.isFailure()) {
        	CgLog.e(this.getClass(), "Failed to query inventory: " + result);
            return;
        } 
        else {
        	CgLog.e(this.getClass(), "Query inventory was successful.");
   	        // The price comes from the SKU details whose key is the font bean's googleStoreId, and
   	        // it is written into the name text view.
   	        String price = inventory.getSkuDetails(PurchaseActivity.getFontBean(activity).googleStoreId).getPrice();
   	        PurchaseActivity.getNameText(activity).setText(price);
        }
    }
}
