/*
 * Graph API request that fixes every call to version "v2.0" and otherwise takes the same session,
 * path, parameters, method and callback as the base Request.
 */
package com.brivivio.starfont.http;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

public class FbRequest extends Request {

    public FbRequest(Session session, String graphPath, Bundle parameters,
            HttpMethod httpMethod, Callback callback) {
        super(session, graphPath, parameters, httpMethod, callback, "v2.0");
    }

}
