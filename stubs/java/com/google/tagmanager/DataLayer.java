// Stand-in for Google Tag Manager v3: DataLayer.
package com.google.tagmanager;

public class DataLayer {
    /**
     * Always null here, whereas the library returns the value pushed under the key.
     */
    public Object get(String key) {
        return null;
    }
}
