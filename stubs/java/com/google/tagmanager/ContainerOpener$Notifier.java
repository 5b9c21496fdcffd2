// Stand-in for Google Tag Manager v3: ContainerOpener$Notifier.
package com.google.tagmanager;

public interface ContainerOpener$Notifier {
    void containerAvailable(Container container);
}
