// Stand-in for Google Play services 4.x: dynamic LifecycleDelegate.
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lacks the library's onPause, onStop and onDestroy callbacks.
 */
public interface LifecycleDelegate {
    void onInflate(Activity activity, Bundle attrs, Bundle savedState);
    void onCreate(Bundle savedState);
    View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState);
    void onStart();
    void onResume();
}
