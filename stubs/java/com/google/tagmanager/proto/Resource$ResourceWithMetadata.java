// Stand-in for Google Tag Manager v3: Resource$ResourceWithMetadata.
package com.google.tagmanager.proto;

import com.google.analytics.containertag.proto.Serving$Resource;

public class Resource$ResourceWithMetadata {
    public Serving$Resource getResource() {
        return null;
    }

    public long getTimeStamp() {
        return 0L;
    }
}
