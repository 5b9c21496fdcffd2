// Stand-in for the Facebook SDK 3 client: default audience (ignored, sign-in is local).
package com.facebook;

public enum SessionDefaultAudience {
    /**
     * The SDK also has NONE, ONLY_ME and EVERYONE.
     */
    FRIENDS
}
