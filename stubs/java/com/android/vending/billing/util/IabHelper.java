// Stand-in for the in-app billing v3 helper: setup succeeds, nothing is owned and nothing can be bought, except what a test marks owned.
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IabHelper {
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    static final String STAND_IN_PRICE = "$0.99";
    private static final Map<String, Purchase> owned = new LinkedHashMap<String, Purchase>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public IabHelper(Context ctx, String base64PublicKey) {
    }

    // The only way to own an item: a test calls this.
    public static synchronized void markOwnedForTest(String sku, String developerPayload) {
        owned.put(sku, new Purchase(sku, developerPayload, System.currentTimeMillis()));
    }

    public static synchronized void clearOwnedForTest() {
        owned.clear();
    }

    static synchronized Purchase ownedPurchase(String sku) {
        return owned.get(sku);
    }

    static synchronized List<Purchase> ownedPurchases() {
        return new ArrayList<Purchase>(owned.values());
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        // Always succeeds, while the real helper binds to the billing service and can report it
        // unavailable.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        queryInventoryAsync(true, null, listener);
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, final QueryInventoryFinishedListener listener) {
        final Inventory inventory = new Inventory();
        for (Purchase purchase : ownedPurchases()) {
            inventory.purchases.put(purchase.getSku(), purchase);
        }
        if (querySkuDetails) {
            List<String> skus = new ArrayList<String>(inventory.purchases.keySet());
            if (moreSkus != null) {
                skus.addAll(moreSkus);
            }
            for (String sku : skus) {
                // Every sku gets the fixed STAND_IN_PRICE, while the real helper asks the store
                // for each price.
                inventory.skuDetails.put(sku, new SkuDetails(STAND_IN_PRICE));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        // act, requestCode and extraData are ignored, and an owned sku is a success here, while
        // the real helper fails it as already owned.
        Purchase purchase = ownedPurchase(sku);
        if (purchase != null) {
            listener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
        } else {
            listener.onIabPurchaseFinished(new IabResult(4, "Item unavailable"), null);
        }
    }

    public void dispose() {
    }
}
