// Stand-in for Google Tag Manager v3: Base64 fallback codec.
package com.google.tagmanager;

public final class Base64 {
    public static String encode(byte[] data, boolean padded) {
        return null;
    }

    public static String encodeWebSafe(byte[] data, boolean padded) {
        return null;
    }

    public static byte[] decode(String value) {
        return null;
    }

    public static byte[] decodeWebSafe(String value) {
        return null;
    }
}
