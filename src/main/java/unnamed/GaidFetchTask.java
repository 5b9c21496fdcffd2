/*
 * Background task that reads a value through f.b with the given context and logs it. When the
 * value is neither null nor empty, it is also saved in private shared preferences under the key
 * gaid. The value is returned as the task result either way.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.rentanix.adlib.f;

import com.rentanix.adlib.AdlibManager;

public final class GaidFetchTask extends AsyncTask<Object, Void, Object> {
    final AdlibManager manager;
    private final Context object;

    public GaidFetchTask(AdlibManager adlibManager, Context context) {
        this.manager = adlibManager;
        this.object = context;
    }

    @Override // android.os.AsyncTask
    protected final Object doInBackground(Object... params) {
        String gaid = f.b(this.object);
        Log.i("adlibr", "[AdlibManager]gaid:" + gaid);
        // A null or empty value is not written, so anything saved by an earlier run stays in
        // place.
        if (gaid != null && !gaid.equals("")) {
            SharedPreferences.Editor edit = this.object.getSharedPreferences("adlibr", 0).edit();
            edit.putString("gaid", gaid);
            // commit writes synchronously, which is fine because doInBackground runs off the main
            // thread.
            edit.commit();
        }
        return gaid;
    }
}
