// Stand-in for the adlib ad SDK: video player listener (obfuscated name g).
package com.rentanix.adlib;

public interface g {
    void a();
    void b();
}
