// Stand-in for Google Tag Manager v3: Container$Callback.
package com.google.tagmanager;

public interface Container$Callback {
    void containerRefreshBegin(Container container, Container$RefreshType refreshType);
    void containerRefreshSuccess(Container container, Container$RefreshType refreshType);
    void containerRefreshFailure(Container container, Container$RefreshType refreshType,
            Container$RefreshFailure refreshFailure);
}
