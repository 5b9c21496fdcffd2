/*
 * Hands out one shared no-op ResultListener, cast unchecked to whatever key and value types the
 * caller requests.
 */
package io.h4l.android.async;

import unnamed.NoOpResultListener;

public class ResultListeners {
    private static final ResultListener nullListener = new NoOpResultListener();

    private ResultListeners() {}

    public static <K, T> ResultListener<K,T> nullResultListener() {
        return nullListener;
    }
}
