/*
 * A Runnable that delivers a stored IabResult and Inventory to a QueryInventoryFinishedListener
 * when run. The callback therefore happens on whatever thread executes this task.
 */
package unnamed;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;

class InventoryNotifyTask implements Runnable {
    final BillingHelper owner;
    private final IabHelper.QueryInventoryFinishedListener listener;
    private final IabResult result;
    private final Inventory inventory;

    InventoryNotifyTask(BillingHelper owner, IabHelper.QueryInventoryFinishedListener listener, IabResult result, Inventory inventory) {
        this.owner = owner;
        this.listener = listener;
        this.result = result;
        this.inventory = inventory;
    }

    @Override
    public void run() {
        listener.onQueryInventoryFinished(result, inventory);
    }

}
