/*
 * A Runnable that also exposes a key object identifying it.
 */
package io.h4l.android.async;

public interface AsyncRunnable extends Runnable {
    public Object getKey();
}
