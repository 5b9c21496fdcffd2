/*
 * Holds twelve int animation identifiers numbered 2130968576 to 2130968587 without gaps. Here the
 * numeric order matches the alphabetical field order. Like every literal static final int, they
 * are inlined into callers at compile time.
 */
package com.brivivio.starfont;

public final class R$anim {
    public static final int down_from_top = 2130968576;
    public static final int fade_in = 2130968577;
    public static final int fade_out = 2130968578;
    public static final int loading_rotate = 2130968579;
    public static final int slide_in_from_bottom = 2130968580;
    public static final int slide_in_from_top = 2130968581;
    public static final int slide_in_up = 2130968582;
    public static final int slide_out_down = 2130968583;
    public static final int slide_out_to_bottom = 2130968584;
    public static final int slide_out_to_top = 2130968585;
    public static final int slide_up = 2130968586;
    public static final int up_from_bottom = 2130968587;
}
