// Stand-in for Google Tag Manager v3: ContainerOpener$ContainerFuture.
package com.google.tagmanager;

public interface ContainerOpener$ContainerFuture {
    Container get();
    boolean isDone();
}
