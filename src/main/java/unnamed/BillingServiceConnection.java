/*
 * Mirrors the bind state into the activity's mIInAppService field: it is set to the service's
 * interface on connect and cleared on disconnect, so any code using the field must check for null.
 * Both callbacks arrive on the main thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.brivivio.starfont.activity.BaseActivity;

/**
 * Keeps the activity's in-app billing service while it is bound.
 */
public class BillingServiceConnection implements ServiceConnection {
    final BaseActivity activity;

    public BillingServiceConnection(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.mIInAppService = IInAppBillingService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.mIInAppService = null;
    }
}
