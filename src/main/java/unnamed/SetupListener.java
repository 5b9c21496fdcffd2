/*
 * Runs when in-app billing setup ends. On failure it logs the result and hides the purchase
 * screen's progress bar. On success it starts an asynchronous inventory query for the font's store
 * id, with item details.
 */
package unnamed;

import android.view.View;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.activity.PurchaseActivity;

import java.util.Arrays;

/**
 * Once billing is set up, asks for the inventory with the current font's details, so that the
 * inventory listener can show its price.
 */
public class SetupListener implements IabHelper.OnIabSetupFinishedListener {
    final PurchaseActivity activity;

    public SetupListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        // The helper may have been disposed while setup ran.
        if (activity.mHelper == null) {
            return;
        }
        if (!result.isSuccess()) {
            CgLog.e(getClass(), "In-app billing setup failed: " + result);
            PurchaseActivity.getProgressBar(activity).setVisibility(View.GONE);
            return;
        }
        // The true flag asks for item details besides owned purchases;
        // activity.queryInventoryListener receives the result when the query completes.
        activity.mHelper.queryInventoryAsync(true,
                Arrays.asList(PurchaseActivity.getFontBean(activity).googleStoreId), activity.queryInventoryListener);
    }
}
