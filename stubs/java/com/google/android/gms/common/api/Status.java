// Stand-in for Google Play services 4.x: api Status (En is the obfuscated success constant).
package com.google.android.gms.common.api;

public final class Status implements Result {
    public static final Status En = new Status();

    @Override
    public Status getStatus() {
        return this;
    }
}
