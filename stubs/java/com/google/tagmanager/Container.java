// Stand-in for Google Tag Manager v3: Container (public calls and obfuscated static accessors).
package com.google.tagmanager;

import com.google.analytics.containertag.proto.Serving$Resource;

public class Container {
    /**
     * Both handler lookups give null in this stub; Tag Manager's Container returns the handler
     * registered under the name.
     */
    public Container$FunctionCallMacroHandler getFunctionCallMacroHandler(String name) {
        return null;
    }

    public Container$FunctionCallTagHandler getFunctionCallTagHandler(String name) {
        return null;
    }

    public boolean isDefault() {
        return false;
    }

    public long getLastRefreshTime() {
        return 0L;
    }

    public void a(long delay) {
    }

    public static long a(Container container) {
        return 0L;
    }

    public static void a(Container container, long time) {
    }

    public static Serving$Resource b(Container container) {
        return null;
    }

    public static boolean c(Container container) {
        return false;
    }

    public static void a(Container container, Serving$Resource resource) {
    }

    public static void a(Container container, Serving$Resource resource, boolean isDefault) {
    }

    public static void a(Container container, Container$RefreshType type) {
    }

    public static void b(Container container, Container$RefreshType type) {
    }

    public static void a(Container container, Container$RefreshType type, Container$RefreshFailure failure) {
    }
}
