// Stand-in for the in-app billing v3 helper: an owned item (only a test can make one).
package com.android.vending.billing.util;

public class Purchase {
    private final String sku;
    private final String developerPayload;
    final long purchaseTime;

    Purchase(String sku, String developerPayload, long purchaseTime) {
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.purchaseTime = purchaseTime;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        // The real Purchase prints its item type and original JSON.
        return "Purchase: " + sku;
    }
}
