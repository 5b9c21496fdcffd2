/*
 * Declares sixty int color identifiers as literal static final constants, which are inlined at
 * compile time into any class that reads them. Together they fill 2131230720 to 2131230779 with no
 * gap and no repeat. That range overlaps none of the other identifier classes in this package.
 */
package com.brivivio.starfont;

public final class R$color {
    /**
     * The int stored is an identifier, not the digits in the field name: _333333 holds 2131230772.
     * The seven underscore-named fields occupy 2131230769 to 2131230775, in an order unrelated to
     * their names.
     */
    public static final int _333333 = 2131230772;
    public static final int _5E88C6 = 2131230774;
    public static final int _666666 = 2131230771;
    public static final int _999999 = 2131230770;
    public static final int _AB3A32 = 2131230769;
    public static final int _F6F7F0 = 2131230775;
    public static final int _FF6144 = 2131230773;
    /**
     * The plain color names run from black at 2131230750 through tools_bg at 2131230768,
     * immediately below the underscore-named block.
     */
    public static final int black = 2131230750;
    public static final int blue = 2131230755;
    public static final int blue2 = 2131230757;
    public static final int blue_50 = 2131230756;
    public static final int blue_ext = 2131230758;
    public static final int blue_twitter = 2131230759;
    /**
     * The seven com_facebook fields take the lowest values, 2131230720 to 2131230726, starting
     * with picker_search_bar_background rather than with the first name listed.
     */
    public static final int com_facebook_blue = 2131230722;
    public static final int com_facebook_loginview_text_color = 2131230726;
    public static final int com_facebook_picker_search_bar_background = 2131230720;
    public static final int com_facebook_picker_search_bar_text = 2131230721;
    public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131230724;
    public static final int com_facebook_usersettingsfragment_connected_text_color = 2131230723;
    public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131230725;
    public static final int common_action_bar_splitter = 2131230736;
    /**
     * Nine common_signin_btn fields fill 2131230727 to 2131230735, and common_action_bar_splitter
     * follows at 2131230736. The text_dark and text_light fields are set apart at 2131230776 and
     * 2131230777.
     */
    public static final int common_signin_btn_dark_text_default = 2131230727;
    public static final int common_signin_btn_dark_text_disabled = 2131230729;
    public static final int common_signin_btn_dark_text_focused = 2131230730;
    public static final int common_signin_btn_dark_text_pressed = 2131230728;
    public static final int common_signin_btn_default_background = 2131230735;
    public static final int common_signin_btn_light_text_default = 2131230731;
    public static final int common_signin_btn_light_text_disabled = 2131230733;
    public static final int common_signin_btn_light_text_focused = 2131230734;
    public static final int common_signin_btn_light_text_pressed = 2131230732;
    public static final int common_signin_btn_text_dark = 2131230776;
    public static final int common_signin_btn_text_light = 2131230777;
    public static final int dark_gray = 2131230751;
    public static final int default_bg = 2131230767;
    public static final int green = 2131230761;
    public static final int intro_bg = 2131230766;
    public static final int light_gray = 2131230752;
    public static final int red = 2131230753;
    public static final int red2 = 2131230754;
    public static final int tools_bg = 2131230768;
    public static final int transparent = 2131230762;
    public static final int transparent_55 = 2131230763;
    public static final int transparent_70 = 2131230764;
    public static final int violet = 2131230760;
    /**
     * Thirteen wallet fields fill 2131230737 to 2131230749. wallet_primary_text_holo_light and
     * wallet_secondary_text_holo_dark are set apart at 2131230778 and 2131230779, the top of the
     * range.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131230742;
    public static final int wallet_bright_foreground_holo_dark = 2131230737;
    public static final int wallet_bright_foreground_holo_light = 2131230743;
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131230739;
    public static final int wallet_dim_foreground_holo_dark = 2131230738;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131230741;
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131230740;
    public static final int wallet_highlighted_text_holo_dark = 2131230747;
    public static final int wallet_highlighted_text_holo_light = 2131230746;
    public static final int wallet_hint_foreground_holo_dark = 2131230745;
    public static final int wallet_hint_foreground_holo_light = 2131230744;
    public static final int wallet_holo_blue_light = 2131230748;
    public static final int wallet_link_text_light = 2131230749;
    public static final int wallet_primary_text_holo_light = 2131230778;
    public static final int wallet_secondary_text_holo_dark = 2131230779;
    public static final int white = 2131230765;
}
