/*
 * A GsonRequest whose body is a DeviceBinding holding only the identifier given at construction.
 * The binding is serialized to JSON with the shared Gson instance and encoded as UTF-8. Method,
 * URL, response type and listeners pass straight to GsonRequest.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.DeviceManager;
import com.brivivio.starfont.http.GsonRequest;
import com.brivivio.starfont.model.DeviceBinding;
import com.brivivio.starfont.util.MyGson;

import java.io.UnsupportedEncodingException;

public class DeviceBindingRequest extends GsonRequest<Object> {

    final DeviceManager deviceManager;
    private final String identifier;

    public DeviceBindingRequest(DeviceManager deviceManager, Context context, int method, String url, TypeToken<?> token, Listener<Object> listener, ErrorListener errorListener, String identifier) {
        super(context, method, url, token, listener, errorListener);
        this.deviceManager = deviceManager;
        this.identifier = identifier;
    }

    @Override
    public byte[] getBody() {
        // Stays null if the encoding step throws, in which case getBody returns null.
        byte[] mRequestBody = null;
        try {
            DeviceBinding deviceBinding = new DeviceBinding();
            deviceBinding.identifier = identifier;
            String jsonString = MyGson.getInstance().toJson(deviceBinding);
            // Every Java platform must support UTF-8, so in practice the catch branch does not
            // run.
            mRequestBody = jsonString.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return mRequestBody;
    }

}
