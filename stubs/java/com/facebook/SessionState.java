// Stand-in for the Facebook SDK 3 client: the states a Session passes through.
package com.facebook;

public enum SessionState {
    /**
     * The SDK also has CREATED_TOKEN_LOADED, OPENING and CLOSED_LOGIN_FAILED, the last also
     * counted as closed.
     */
    CREATED, OPENED, OPENED_TOKEN_UPDATED, CLOSED;

    public boolean isOpened() {
        return this == OPENED || this == OPENED_TOKEN_UPDATED;
    }

    public boolean isClosed() {
        return this == CLOSED;
    }
}
