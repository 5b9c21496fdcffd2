// Stand-in for the in-app billing v3 service interface: Stub.asInterface answers from the local unpaid store.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.android.vending.billing.util.UnpaidBillingService;

public interface IInAppBillingService extends IInterface {
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        // There is no store to talk to: any binder (or none) gets the local unpaid service.
        public static IInAppBillingService asInterface(IBinder obj) {
            IInterface local = obj != null ? obj.queryLocalInterface(DESCRIPTOR) : null;
            if (local instanceof IInAppBillingService) {
                return (IInAppBillingService) local;
            }
            // AIDL-generated code instead returns null for a null binder and a Proxy for a remote
            // one.
            return new UnpaidBillingService();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
