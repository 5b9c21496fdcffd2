/*
 * Copies the user's owned in-app items from the billing service into the local purchase-font
 * table. alreadyPurchaseItems reads one page from getPurchases and matches each purchased
 * productId to font rows by googleStoreId. It builds a PurchaseFontBean from the newest matching
 * row plus the purchase JSON fields and stores it through DBManager. It then recurses with the
 * continuation token until none is left. mCallback gets PURCHASE with true after the last page or
 * a non-zero response code, and with false when an exception is caught.
 */
package com.brivivio.starfont.http;

import android.database.Cursor;
import android.os.Bundle;

import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.model.FontBean;
import com.brivivio.starfont.model.PurchaseFontBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.provider.MyTables;

import java.util.ArrayList;

import org.json.JSONObject;

public class PurchaseManager extends BaseManager {
    /**
     * Billing API version passed to getPurchases.
     */
    private final int apiVersion = 3;

    /**
     * Bundle keys and purchase JSON field names read from the getPurchases result.
     */
    private final String purchaseDataListKey = "INAPP_PURCHASE_DATA_LIST";
    private final String itemType = "inapp";
    private final String continuationTokenKey = "INAPP_CONTINUATION_TOKEN";
    private final String responseCodeKey = "RESPONSE_CODE";
    private final String productIdKey = "productId";
    private final String orderIdKey = "orderId";
    private final String packageNameKey = "packageName";
    private final String purchaseTimeKey = "purchaseTime";
    private final String purchaseStateKey = "purchaseState";
    private final String developerPayloadKey = "developerPayload";
    private final String purchaseTokenKey = "purchaseToken";

    public PurchaseManager(BaseActivity activity) {
        super(activity);
    }

    /**
     * Starts from the first page, which a null continuation token requests.
     */
    public void alreadyPurchaseItems() {
        alreadyPurchaseItems(null);
    }

    private void alreadyPurchaseItems(String pageToken) {
        mActionType = ApiActionType.PURCHASE;

        try {
            Bundle ownedItems = getActivity().getIInAppBillingService().getPurchases(apiVersion, getActivity().getPackageName(),
                    itemType, pageToken);

            int response = ownedItems.getInt(responseCodeKey);

            // 0: the billing service reported success
            if (response == 0) {
                ArrayList<String> purchaseDataList =
                        ownedItems.getStringArrayList(purchaseDataListKey);

                String continuationToken =
                        ownedItems.getString(continuationTokenKey);

                // Each entry is one purchase as a JSON string; a missing list or field throws and
                // ends in the failure callback below.
                for (String sku : purchaseDataList) {
                    JSONObject object = new JSONObject(sku);

                    String productId = object.getString(productIdKey);

                    final String sel = "googleStoreId = ? ";

                    // Only the newest font row (highest _id) for the productId is used; purchases
                    // with no matching font are not stored.
                    Cursor cursor = getActivity().getContentResolver().query(MyTables.FontQuery.CONTENT_URI,
                            null, sel, new String[]{productId}, "_id DESC ");

                    if (null != cursor && cursor.moveToFirst()) {
                        FontBean bean = new FontBean(cursor);

                        PurchaseFontBean purchaseFontBean = new PurchaseFontBean(bean);
                        purchaseFontBean.orderId = object.getString(orderIdKey);
                        purchaseFontBean.packageName = object.getString(packageNameKey);
                        purchaseFontBean.productId = object.getString(productIdKey);
                        purchaseFontBean.purchaseTime = object.getLong(purchaseTimeKey);
                        purchaseFontBean.purchaseState = object.getInt(purchaseStateKey);
                        purchaseFontBean.developerPayload = object.getString(developerPayloadKey);
                        purchaseFontBean.purchaseToken = object.getString(purchaseTokenKey);

                        DBManager.putPurchaseFont(getActivity().getContentResolver(), purchaseFontBean);
                    }

                    // Closed whether or not a row matched.
                    if (null != cursor) {
                        cursor.close();
                    }
                }

                // Each further page is fetched by recursion, and only the call that sees no token
                // reports success: pages returning token T and then none give exactly one
                // callback.
                if (null != continuationToken) {
                    alreadyPurchaseItems(continuationToken);
                } else {
                    if (mCallback != null) {
                        mCallback.callBack(mActionType, true, null, null);
                    }
                }
            } else {
                // A non-zero code still reports true, with nothing stored from this page.
                if (mCallback != null) {
                    mCallback.callBack(mActionType, true, null, null);
                }
            }

        } catch (Exception e) {
            // Remote, JSON and cursor failures all report false here; a failure on a later page is
            // caught inside that recursive call.
            if (mCallback != null) {
                mCallback.callBack(mActionType, false, null, null);
            }
            e.printStackTrace();
        }
    }
}
