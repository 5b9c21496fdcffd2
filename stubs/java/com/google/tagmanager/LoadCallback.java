// Stand-in for Google Tag Manager v3: LoadCallback.
package com.google.tagmanager;

public interface LoadCallback<T> {
    void startLoad();
    void onSuccess(T result);
    void onFailure(LoadCallback$Failure failure);
}
