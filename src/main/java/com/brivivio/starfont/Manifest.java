/*
 * Declares the app's C2D_MESSAGE permission name as a nested string constant.
 */
package com.brivivio.starfont;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE=  "com.brivivio.starfont.permission.C2D_MESSAGE";
    }
}
