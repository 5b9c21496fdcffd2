// Stand-in for the Facebook SDK 3 client: the parsed JSON answer of one Graph request.
package com.facebook;

import com.facebook.model.GraphObject;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Response {
    private final Request request;
    private final String body;
    private final JSONObject json;
    private final FacebookRequestError error;

    Response(Request request, int status, String body, Exception exception) {
        this.request = request;
        this.body = body;
        JSONObject parsed = null;
        try {
            Object value = body == null ? null : new JSONTokener(body).nextValue();
            // A body that is a bare value such as true yields no graph object in this stub, while
            // the Facebook SDK wraps such values in one.
            parsed = value instanceof JSONObject ? (JSONObject) value : null;
        } catch (JSONException e) {
        }
        JSONObject errorObject = parsed == null ? null : parsed.optJSONObject("error");
        if (exception != null || status >= 400 || errorObject != null) {
            error = new FacebookRequestError(status, errorObject, exception);
            json = null;
        } else {
            error = null;
            json = parsed;
        }
    }

    public GraphObject getGraphObject() {
        return getGraphObjectAs(GraphObject.class);
    }

    public <T extends GraphObject> T getGraphObjectAs(Class<T> graphObjectClass) {
        return json == null ? null : GraphObject.Factory.create(json, graphObjectClass);
    }

    public FacebookRequestError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "{Response: request: " + request + ", body: " + body + ", error: " + error + "}";
    }
}
