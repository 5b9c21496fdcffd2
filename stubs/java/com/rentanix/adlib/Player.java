// Stand-in for the adlib ad SDK: video player view; a is its saved state.
package com.rentanix.adlib;

public class Player {
    public static class a {
        public a(byte unused) {}
    }
}
