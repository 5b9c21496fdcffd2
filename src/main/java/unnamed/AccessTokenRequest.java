/*
 * Sends the active Facebook session's access token as the entire body of a Gson-parsed request.
 * The token is written as a JSON string literal encoded in UTF-8.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.facebook.Session;
import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.GsonRequest;
import com.brivivio.starfont.http.LoginManager;

import java.io.UnsupportedEncodingException;

public class AccessTokenRequest extends GsonRequest<Object> {
        final LoginManager manager;

        public AccessTokenRequest(LoginManager manager, Context context, int method, String url, TypeToken token, Response.Listener listener, Response.ErrorListener errorListener) {
            super(context, method, url, token, listener, errorListener);
            this.manager = manager;
        }

        @Override
        public byte[] getBody() {
            // The double quotes make the body a JSON string literal: a token abc becomes a body of
            // five characters, the quotes included.
            String s = "\"" + Session.getActiveSession().getAccessToken() + "\"";
            byte[] b = null;
            try {
                // Every Java platform must support UTF-8, so the catch below is not expected to
                // run; b would stay null only if it did.
                b = s.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return b;
        }
    }
