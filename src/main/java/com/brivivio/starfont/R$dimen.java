/*
 * Declares twenty-five int dimension identifiers, each a compile-time constant that javac copies
 * into calling classes, so those classes see a new value only after recompiling. The values fill
 * 2131165184 to 2131165208 without a gap or a repeat.
 */
package com.brivivio.starfont;

public final class R$dimen {
    /**
     * activity_horizontal_margin (2131165198) and activity_vertical_margin (2131165199) follow
     * directly after the fourteen com_facebook entries, which hold 2131165184 to 2131165197.
     */
    public static final int activity_horizontal_margin = 2131165198;
    public static final int activity_vertical_margin = 2131165199;
    public static final int com_facebook_loginview_compound_drawable_padding = 2131165192;
    public static final int com_facebook_loginview_padding_bottom = 2131165191;
    public static final int com_facebook_loginview_padding_left = 2131165188;
    public static final int com_facebook_loginview_padding_right = 2131165189;
    public static final int com_facebook_loginview_padding_top = 2131165190;
    public static final int com_facebook_loginview_text_size = 2131165193;
    public static final int com_facebook_picker_divider_width = 2131165185;
    public static final int com_facebook_picker_place_image_size = 2131165184;
    public static final int com_facebook_profilepictureview_preset_size_large = 2131165196;
    public static final int com_facebook_profilepictureview_preset_size_normal = 2131165195;
    public static final int com_facebook_profilepictureview_preset_size_small = 2131165194;
    public static final int com_facebook_tooltip_horizontal_padding = 2131165197;
    public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131165187;
    public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131165186;
    /**
     * The remaining entries take 2131165200 upward in an order unrelated to their names, from
     * default_list_margin at 2131165200 to header_footer_top_bottom_padding at 2131165208.
     */
    public static final int default_grid_list_margin = 2131165203;
    public static final int default_list_margin = 2131165200;
    public static final int header_footer_left_right_padding = 2131165207;
    public static final int header_footer_top_bottom_padding = 2131165208;
    public static final int indicator_corner_radius = 2131165205;
    public static final int indicator_internal_padding = 2131165206;
    public static final int indicator_right_padding = 2131165204;
    public static final int navigation_drawer_width = 2131165201;
    public static final int text_title = 2131165202;
}
