// Stand-in for the in-app billing v3 service: owns only what a test marked owned, and sells nothing.
package com.android.vending.billing.util;

import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class UnpaidBillingService extends IInAppBillingService.Stub {
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int ITEM_ALREADY_OWNED = 7;

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle bundle = new Bundle();
        // No BUY_INTENT is ever added, while the real service adds one when the code is 0.
        bundle.putInt("RESPONSE_CODE", IabHelper.ownedPurchase(sku) != null ? ITEM_ALREADY_OWNED : ITEM_UNAVAILABLE);
        return bundle;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> skus = new ArrayList<String>();
        ArrayList<String> data = new ArrayList<String>();
        if ("inapp".equals(type)) {
            for (Purchase purchase : IabHelper.ownedPurchases()) {
                skus.add(purchase.getSku());
                data.add(toJson(purchase, packageName));
            }
        }
        Bundle bundle = new Bundle();
        // Unlike the real service, this adds no INAPP_DATA_SIGNATURE_LIST and ignores
        // continuationToken.
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        return bundle;
    }

    private static String toJson(Purchase purchase, String packageName) {
        try {
            return new JSONObject()
                    .put("orderId", "test." + purchase.getSku())
                    .put("packageName", packageName)
                    .put("productId", purchase.getSku())
                    .put("purchaseTime", purchase.purchaseTime)
                    .put("purchaseState", 0)
                    .put("developerPayload", purchase.getDeveloperPayload())
                    .put("purchaseToken", "token." + purchase.getSku())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
