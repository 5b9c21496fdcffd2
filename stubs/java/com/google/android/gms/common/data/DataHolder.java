// Stand-in for Google Play services 4.x: DataHolder (obfuscated empty-holder factory af).
package com.google.android.gms.common.data;

public final class DataHolder {
    public static DataHolder af(int statusCode) {
        return null;
    }
}
