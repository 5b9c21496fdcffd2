// Stand-in for Google Tag Manager v3: ContainerOpener (obfuscated static accessors).
package com.google.tagmanager;

public class ContainerOpener {
    private Container container;

    public static Container a(ContainerOpener opener) {
        return opener.container;
    }

    public static void a(ContainerOpener opener, Container container) {
        opener.container = container;
    }
}
