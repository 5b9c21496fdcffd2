// Stand-in for the Facebook SDK 3 client: unchecked SDK error.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
