// Stand-in for the Facebook SDK 3 client: error of a Graph request (HTTP error, "error" object or I/O failure).
package com.facebook;

import org.json.JSONObject;

public class FacebookRequestError {
    private final int statusCode;
    private final JSONObject error;
    private final Exception exception;

    FacebookRequestError(int statusCode, JSONObject error, Exception exception) {
        this.statusCode = statusCode;
        this.error = error;
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "{HttpStatus: " + statusCode + ", error: " + error + ", exception: " + exception + "}";
    }
}
