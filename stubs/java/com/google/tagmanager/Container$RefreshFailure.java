// Stand-in for Google Tag Manager v3: Container$RefreshFailure.
package com.google.tagmanager;

public enum Container$RefreshFailure {
    NO_SAVED_CONTAINER, IO_ERROR, NO_NETWORK, NETWORK_ERROR, SERVER_ERROR, UNKNOWN_ERROR
}
