/*
 * A GsonRequest whose body is a SettingBinding carrying only the push-enabled flag given at
 * construction. The binding is serialized to JSON with the shared Gson instance and sent as UTF-8
 * bytes. The JSON body is also logged on each call.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.welmerix.sdk.utils.CgLog;
import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.EtcManager;
import com.brivivio.starfont.http.GsonRequest;
import com.brivivio.starfont.model.SettingBinding;
import com.brivivio.starfont.util.MyGson;

import java.io.UnsupportedEncodingException;

public class PushSettingRequest extends GsonRequest<Object> {

    final EtcManager etcManager;
    private final boolean pushEnabled;

    public PushSettingRequest(EtcManager etcManager, Context context, int method, String url, TypeToken<?> token, Listener<Object> listener, ErrorListener errorListener, boolean pushEnabled) {
        super(context, method, url, token, listener, errorListener);
        this.etcManager = etcManager;
        this.pushEnabled = pushEnabled;
    }

    @Override
    public byte[] getBody() {
        // Remains null if the encoding step throws, and the empty catch leaves no trace of that.
        byte[] mRequestBody = null;
        try {
            SettingBinding settingBinding = new SettingBinding();
            settingBinding.pushEnabled = pushEnabled;
            // The binding is serialized a second time for the log, so the logged JSON matches the
            // sent bytes but the work is done twice.
            CgLog.e(getClass(), "mRequestBody : " + MyGson.getInstance().toJson(settingBinding));
            mRequestBody = MyGson.getInstance().toJson(settingBinding).getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {

        }
        return mRequestBody;
    }

}
