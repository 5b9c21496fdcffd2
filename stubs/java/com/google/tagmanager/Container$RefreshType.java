// Stand-in for Google Tag Manager v3: Container$RefreshType.
package com.google.tagmanager;

public enum Container$RefreshType {
    SAVED, NETWORK
}
