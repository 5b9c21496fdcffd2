/*
 * Three consecutive int identifiers, 2131492864 to 2131492866, for the ga_ boolean flags.
 */
package com.brivivio.starfont;

public final class R$bool {
    public static final int ga_autoActivityTracking = 2131492864;
    public static final int ga_debug = 2131492865;
    public static final int ga_reportUncaughtExceptions = 2131492866;
}
