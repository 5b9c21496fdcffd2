/*
 * Holds one int identifier, 2131558400, which code reads by its field name.
 */
package com.brivivio.starfont;

public final class R$array {
    public static final int facebook_star = 2131558400;
}
