// Stand-in for Google Tag Manager v3: CacheFactory (type only).
package com.google.tagmanager;

public class CacheFactory {
}
