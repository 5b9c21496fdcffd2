/*
 * Holds integer identifiers for the app's drawable resources, one public static final int per
 * drawable, so other code can name an image, shape or state list by a Java constant and hand that
 * int to Android resource-loading calls. The class has no methods, no instances and no shared
 * mutable state: every value is fixed when the class is compiled, and callers only read the
 * fields. Each id follows the Android packed layout 0xPPTTEEEE, with the same package and type
 * bytes here and a per-entry index in the low 16 bits.
 */
package com.brivivio.starfont;

/**
 * Declared final, with only static fields, so it is never subclassed and nothing here needs an
 * instance. Because every field is a static final int set to a literal, the Java compiler copies
 * each value into any class that reads it. Changing a value here therefore has no effect on
 * already-compiled callers until they are recompiled too. The same property lets these fields
 * serve as case labels in a switch statement.
 */
public final class R$drawable {
    /**
     * The first entry has index 0x0000. Every id shares the high bytes 0x7f02, so 0x7f020000
     * equals 127 * 16777216 + 2 * 65536 = 2130837504. That is below 2^31, so every value here is a
     * positive int, and signed comparison keeps the same order as the hex values.
     */
    public static final int bg_default_color = 0x7f020000;
    public static final int bg_painting_font_list = 0x7f020001;
    public static final int bg_text_btn_selector = 0x7f020002;
    public static final int blank_white_shape = 0x7f020003;
    public static final int btn_big_close = 0x7f020004;
    public static final int btn_check = 0x7f020005;
    /**
     * The low 16 bits select the entry, so this id, 0x7f020006, has index 6. The 298 fields in the
     * class use every index from 0x0000 to 0x0129 exactly once, so no two names share an id.
     */
    public static final int btn_close = 0x7f020006;
    public static final int btn_default_bg = 0x7f020007;
    public static final int btn_default_dialog = 0x7f020008;
    public static final int btn_delete = 0x7f020009;
    public static final int btn_facebook_feed_comment = 0x7f02000a;
    public static final int btn_facebook_feed_like = 0x7f02000b;
    public static final int btn_facebook_feed_like_push = 0x7f02000c;
    public static final int btn_facebook_feed_liked = 0x7f02000d;
    public static final int btn_facebook_feed_share = 0x7f02000e;
    public static final int btn_facebook_login = 0x7f02000f;
    public static final int btn_logout_down_left = 0x7f020010;
    public static final int btn_logout_down_right = 0x7f020011;
    /**
     * This field and the next one differ only by a trailing underscore, yet they are separate
     * resources with consecutive indexes, 0x0012 and 0x0013. Code that refers to them must use the
     * exact name, because the compiler accepts either one and only the id decides which drawable
     * is loaded.
     */
    public static final int btn_menu_bg = 0x7f020012;
    public static final int btn_menu_bg_ = 0x7f020013;
    public static final int btn_paint_text_bold = 0x7f020014;
    public static final int btn_paint_text_line_center = 0x7f020015;
    public static final int btn_paint_text_line_left = 0x7f020016;
    public static final int btn_paint_text_line_right = 0x7f020017;
    public static final int btn_paint_text_shadow = 0x7f020018;
    /**
     * This field also has a twin that ends in an underscore, with index 0x001a. The two ids are
     * distinct, so swapping one name for the other still compiles but loads a different drawable.
     */
    public static final int btn_painting_menu_bg = 0x7f020019;
    public static final int btn_painting_menu_bg_ = 0x7f02001a;
    public static final int btn_setting_box = 0x7f02001b;
    public static final int btn_setting_check = 0x7f02001c;
    public static final int btn_star_follow = 0x7f02001d;
    public static final int btn_star_follow2 = 0x7f02001e;
    public static final int btn_star_share = 0x7f02001f;
    public static final int btn_star_unfollow = 0x7f020020;
    public static final int btn_stastusbar_close = 0x7f020021;
    public static final int btn_stastusbar_icon_back = 0x7f020022;
    public static final int btn_stastusbar_icon_setting = 0x7f020023;
    public static final int btn_stastusbar_icon_share = 0x7f020024;
    public static final int btn_story_item_center = 0x7f020025;
    public static final int btn_story_item_left = 0x7f020026;
    public static final int btn_story_item_right = 0x7f020027;
    public static final int btn_temp = 0x7f020028;
    public static final int btn_update_down_center = 0x7f020029;
    /**
     * Most entries are in alphabetical order by name, and their indexes rise by one from line to
     * line. Entries with this prefix follow that rule apart from the one on the line after logo.
     */
    public static final int com_facebook_button_blue = 0x7f02002a;
    public static final int com_facebook_button_blue_focused = 0x7f02002b;
    public static final int com_facebook_button_blue_normal = 0x7f02002c;
    public static final int com_facebook_button_blue_pressed = 0x7f02002d;
    public static final int com_facebook_button_check = 0x7f02002e;
    public static final int com_facebook_button_check_off = 0x7f02002f;
    public static final int com_facebook_button_check_on = 0x7f020030;
    public static final int com_facebook_button_grey_focused = 0x7f020031;
    public static final int com_facebook_button_grey_normal = 0x7f020032;
    public static final int com_facebook_button_grey_pressed = 0x7f020033;
    public static final int com_facebook_close = 0x7f020034;
    public static final int com_facebook_inverse_icon = 0x7f020035;
    public static final int com_facebook_list_divider = 0x7f020036;
    public static final int com_facebook_list_section_header_background = 0x7f020037;
    public static final int com_facebook_loginbutton_silver = 0x7f020038;
    public static final int com_facebook_logo = 0x7f020039;
    /**
     * This entry breaks the ascending run. Its index, 0x0129 (297), is the highest in the class,
     * one past transparent_rounded_corner at 0x0128, while the next field resumes at 0x003a,
     * straight after com_facebook_logo at 0x0039. Code must therefore not derive an id from a
     * field's position in the file, or from a neighbour's id plus one.
     */
    public static final int com_facebook_picker_default_separator_color = 0x7f020129;
    public static final int com_facebook_picker_item_background = 0x7f02003a;
    public static final int com_facebook_picker_list_focused = 0x7f02003b;
    public static final int com_facebook_picker_list_longpressed = 0x7f02003c;
    public static final int com_facebook_picker_list_pressed = 0x7f02003d;
    public static final int com_facebook_picker_list_selector = 0x7f02003e;
    public static final int com_facebook_picker_list_selector_background_transition = 0x7f02003f;
    public static final int com_facebook_picker_list_selector_disabled = 0x7f020040;
    public static final int com_facebook_picker_magnifier = 0x7f020041;
    public static final int com_facebook_picker_top_button = 0x7f020042;
    public static final int com_facebook_place_default_icon = 0x7f020043;
    public static final int com_facebook_profile_default_icon = 0x7f020044;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f020045;
    public static final int com_facebook_profile_picture_blank_square = 0x7f020046;
    public static final int com_facebook_tooltip_black_background = 0x7f020047;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f020048;
    public static final int com_facebook_tooltip_black_topnub = 0x7f020049;
    public static final int com_facebook_tooltip_black_xout = 0x7f02004a;
    public static final int com_facebook_tooltip_blue_background = 0x7f02004b;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f02004c;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f02004d;
    public static final int com_facebook_tooltip_blue_xout = 0x7f02004e;
    public static final int com_facebook_top_background = 0x7f02004f;
    public static final int com_facebook_top_button = 0x7f020050;
    public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020051;
    public static final int comment_typing_icon_like = 0x7f020052;
    public static final int comment_typing_typingbox = 0x7f020053;
    public static final int comment_typing_typingbox_back = 0x7f020054;
    /**
     * The entries on these lines differ only in combinations of icon or text, normal, pressed,
     * focus or disabled, and dark or light. Each combination is its own id, so code that picks one
     * at runtime has to name the matching field for every case. No value can be computed from
     * another.
     */
    public static final int common_signin_btn_icon_dark = 0x7f020055;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020056;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020057;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020058;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020059;
    public static final int common_signin_btn_icon_focus_dark = 0x7f02005a;
    public static final int common_signin_btn_icon_focus_light = 0x7f02005b;
    public static final int common_signin_btn_icon_light = 0x7f02005c;
    public static final int common_signin_btn_icon_normal_dark = 0x7f02005d;
    public static final int common_signin_btn_icon_normal_light = 0x7f02005e;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f02005f;
    public static final int common_signin_btn_icon_pressed_light = 0x7f020060;
    public static final int common_signin_btn_text_dark = 0x7f020061;
    public static final int common_signin_btn_text_disabled_dark = 0x7f020062;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020063;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020064;
    public static final int common_signin_btn_text_disabled_light = 0x7f020065;
    public static final int common_signin_btn_text_focus_dark = 0x7f020066;
    public static final int common_signin_btn_text_focus_light = 0x7f020067;
    public static final int common_signin_btn_text_light = 0x7f020068;
    public static final int common_signin_btn_text_normal_dark = 0x7f020069;
    public static final int common_signin_btn_text_normal_light = 0x7f02006a;
    public static final int common_signin_btn_text_pressed_dark = 0x7f02006b;
    public static final int common_signin_btn_text_pressed_light = 0x7f02006c;
    public static final int default_button = 0x7f02006d;
    public static final int default_button_on = 0x7f02006e;
    public static final int default_ptr_flip = 0x7f02006f;
    public static final int default_ptr_rotate = 0x7f020070;
    public static final int default_star_detail = 0x7f020071;
    public static final int default_star_thumb = 0x7f020072;
    public static final int drawer_shadow = 0x7f020073;
    public static final int facebook_button_login_back_off = 0x7f020074;
    public static final int facebook_button_login_back_on = 0x7f020075;
    public static final int facebook_feed_back_up = 0x7f020076;
    public static final int facebook_feed_menu_button_comment_back = 0x7f020077;
    public static final int facebook_feed_menu_button_comment_back_highlight = 0x7f020078;
    public static final int facebook_feed_menu_button_icon_comment = 0x7f020079;
    public static final int facebook_feed_menu_button_icon_comment_on = 0x7f02007a;
    public static final int facebook_feed_menu_button_icon_like = 0x7f02007b;
    /**
     * Size-suffixed names such as _50x40 are separate drawables with their own ids. Code that
     * chooses between sizes must reference the exact suffixed field, because no id is derived from
     * the unsuffixed one.
     */
    public static final int facebook_feed_menu_button_icon_like_50x40 = 0x7f02007c;
    public static final int facebook_feed_menu_button_icon_like_highlight = 0x7f02007d;
    public static final int facebook_feed_menu_button_icon_like_highlight_50x40 = 0x7f02007e;
    public static final int facebook_feed_menu_button_icon_liked_on = 0x7f02007f;
    public static final int facebook_feed_menu_button_icon_push = 0x7f020080;
    public static final int facebook_feed_menu_button_icon_share = 0x7f020081;
    public static final int facebook_feed_menu_button_icon_share_on = 0x7f020082;
    public static final int facebook_feed_menu_button_like_back = 0x7f020083;
    public static final int facebook_feed_menu_button_like_back_highlight = 0x7f020084;
    public static final int facebook_feed_menu_button_share_back = 0x7f020085;
    public static final int facebook_feed_menu_button_share_back_highlight = 0x7f020086;
    public static final int facebook_feed_profile_frame = 0x7f020087;
    public static final int facebook_login_popup_back = 0x7f020088;
    public static final int facebook_profile_photo_x = 0x7f020089;
    public static final int facebook_reple = 0x7f02008a;
    public static final int facebook_share_button_type = 0x7f02008b;
    public static final int faq_button_back = 0x7f02008c;
    public static final int faq_button_back_down = 0x7f02008d;
    public static final int faq_button_back_up = 0x7f02008e;
    public static final int faq_icon_down = 0x7f02008f;
    public static final int faq_icon_up = 0x7f020090;
    public static final int font_sale_back = 0x7f020091;
    public static final int font_sale_back_line = 0x7f020092;
    public static final int gallery_none_icon = 0x7f020093;
    public static final int ic_drawer = 0x7f020094;
    public static final int ic_launcher = 0x7f020095;
    public static final int ic_media_embed_play = 0x7f020096;
    public static final int ic_media_play = 0x7f020097;
    public static final int ic_plusone_medium_off_client = 0x7f020098;
    public static final int ic_plusone_small_off_client = 0x7f020099;
    public static final int ic_plusone_standard_off_client = 0x7f02009a;
    public static final int ic_plusone_tall_off_client = 0x7f02009b;
    public static final int indicator_arrow = 0x7f02009c;
    public static final int indicator_bg_bottom = 0x7f02009d;
    public static final int indicator_bg_top = 0x7f02009e;
    public static final int left_arrow = 0x7f02009f;
    public static final int lightgray_rounded_corner = 0x7f0200a0;
    public static final int link_button_selector = 0x7f0200a1;
    public static final int linkbox = 0x7f0200a2;
    public static final int logout_back_down = 0x7f0200a3;
    public static final int logout_back_down_highlight = 0x7f0200a4;
    public static final int logout_back_down_left = 0x7f0200a5;
    public static final int logout_back_down_left_highlight = 0x7f0200a6;
    public static final int logout_back_down_right = 0x7f0200a7;
    public static final int logout_back_down_right_highlight = 0x7f0200a8;
    public static final int logout_back_up = 0x7f0200a9;
    public static final int main_button_follow = 0x7f0200aa;
    public static final int main_button_follow_done = 0x7f0200ab;
    public static final int main_button_follow_done_back = 0x7f0200ac;
    public static final int main_renewal3_gradient = 0x7f0200ad;
    public static final int main_renewal_thumbnail_grybox = 0x7f0200ae;
    public static final int main_renewal_thumbnail_gryround = 0x7f0200af;
    public static final int main_thumbnail_grybox_74dp = 0x7f0200b0;
    public static final int main_thumbnail_grybox_74dp_noround = 0x7f0200b1;
    public static final int menu_button_back = 0x7f0200b2;
    public static final int menu_button_back_on = 0x7f0200b3;
    public static final int menu_button_icon_feed = 0x7f0200b4;
    public static final int menu_button_icon_star = 0x7f0200b5;
    public static final int menu_button_icon_write = 0x7f0200b6;
    public static final int more_photo_button_3 = 0x7f0200b7;
    public static final int parksungkwangfont_cover = 0x7f0200b8;
    public static final int parksungkwangfont_preview = 0x7f0200b9;
    public static final int picture_checkbox_back = 0x7f0200ba;
    public static final int picture_checkbox_check = 0x7f0200bb;
    public static final int picture_frame_down = 0x7f0200bc;
    public static final int picture_frame_up = 0x7f0200bd;
    public static final int picture_write_font_button_buy = 0x7f0200be;
    public static final int picture_write_font_button_buy_wht = 0x7f0200bf;
    public static final int picture_write_font_select_box = 0x7f0200c0;
    public static final int picture_write_font_select_box_on = 0x7f0200c1;
    /**
     * The trailing underscore is part of the field name, and it must be written as shown wherever
     * this id is used.
     */
    public static final int picture_write_font_thumbnail_default_font_ = 0x7f0200c2;
    public static final int picture_write_frame_font_thumbnail = 0x7f0200c3;
    public static final int picture_write_icon_align_center = 0x7f0200c4;
    public static final int picture_write_icon_align_center_push = 0x7f0200c5;
    public static final int picture_write_icon_align_left = 0x7f0200c6;
    public static final int picture_write_icon_align_left_push = 0x7f0200c7;
    public static final int picture_write_icon_align_right = 0x7f0200c8;
    public static final int picture_write_icon_align_right_push = 0x7f0200c9;
    public static final int picture_write_icon_bold = 0x7f0200ca;
    public static final int picture_write_icon_bold_push = 0x7f0200cb;
    public static final int picture_write_icon_oppacity = 0x7f0200cc;
    public static final int picture_write_icon_shadow = 0x7f0200cd;
    public static final int picture_write_icon_shadow_push = 0x7f0200ce;
    public static final int picture_write_icon_size = 0x7f0200cf;
    public static final int picture_write_menu_button_back = 0x7f0200d0;
    public static final int picture_write_menu_button_back_push = 0x7f0200d1;
    public static final int picture_write_menu_button_icon_background = 0x7f0200d2;
    public static final int picture_write_menu_button_icon_cancle = 0x7f0200d3;
    public static final int picture_write_menu_button_icon_down = 0x7f0200d4;
    public static final int picture_write_menu_button_icon_effect = 0x7f0200d5;
    public static final int picture_write_menu_button_icon_font = 0x7f0200d6;
    public static final int picture_write_menu_button_icon_keyboard = 0x7f0200d7;
    public static final int picture_write_menu_button_icon_save = 0x7f0200d8;
    public static final int picture_write_menu_button_icon_text = 0x7f0200d9;
    public static final int picture_write_popup_back_down = 0x7f0200da;
    public static final int picture_write_popup_back_up = 0x7f0200db;
    public static final int picture_write_typing_box = 0x7f0200dc;
    public static final int picture_write_typing_box_edite = 0x7f0200dd;
    /**
     * Variants with _60x60 and _80x80 suffixes, here and on the lines for the x box, are
     * independent entries placed right after their base names. The base field and each sized field
     * are separate ids.
     */
    public static final int picture_write_typing_box_edite_60x60 = 0x7f0200de;
    public static final int picture_write_typing_box_edite_80x80 = 0x7f0200df;
    public static final int picture_write_typing_box_on = 0x7f0200e0;
    public static final int picture_write_typing_box_x = 0x7f0200e1;
    public static final int picture_write_typing_box_x_60x60 = 0x7f0200e2;
    public static final int picture_write_typing_box_x_80x80 = 0x7f0200e3;
    public static final int picture_write_wartermark = 0x7f0200e4;
    public static final int popup_back = 0x7f0200e5;
    public static final int popup_button_back = 0x7f0200e6;
    public static final int popup_button_back_push = 0x7f0200e7;
    public static final int popup_button_x_2 = 0x7f0200e8;
    public static final int popup_button_x_2_push = 0x7f0200e9;
    public static final int popup_button_x_3 = 0x7f0200ea;
    public static final int popup_button_x_3_push = 0x7f0200eb;
    public static final int powered_by_google_dark = 0x7f0200ec;
    public static final int powered_by_google_light = 0x7f0200ed;
    public static final int progress_bg_holo_light = 0x7f0200ee;
    public static final int progress_horizontal_holo_light = 0x7f0200ef;
    public static final int progress_horizontal_holo_light_right = 0x7f0200f0;
    public static final int progress_indeterminate_horizontal_holo = 0x7f0200f1;
    public static final int progress_medium_holo = 0x7f0200f2;
    public static final int progress_medium_white = 0x7f0200f3;
    public static final int progress_primary_holo_light = 0x7f0200f4;
    public static final int progress_secondary_holo_light = 0x7f0200f5;
    /**
     * The eight consecutive progressbar_indeterminate_holo entries run from index 0x00f6 to
     * 0x00fd. They sit in numeric order only because their names sort that way, so code should
     * list the fields by name rather than count up from the first id.
     */
    public static final int progressbar_indeterminate_holo1 = 0x7f0200f6;
    public static final int progressbar_indeterminate_holo2 = 0x7f0200f7;
    public static final int progressbar_indeterminate_holo3 = 0x7f0200f8;
    public static final int progressbar_indeterminate_holo4 = 0x7f0200f9;
    public static final int progressbar_indeterminate_holo5 = 0x7f0200fa;
    public static final int progressbar_indeterminate_holo6 = 0x7f0200fb;
    public static final int progressbar_indeterminate_holo7 = 0x7f0200fc;
    public static final int progressbar_indeterminate_holo8 = 0x7f0200fd;
    public static final int right_arrow = 0x7f0200fe;
    public static final int rounded_corner_f6f7f0 = 0x7f0200ff;
    /**
     * This name ends in an underscore, and the next one ends in _push. They are separate ids,
     * 0x0100 and 0x0101, and neither can stand in for the other.
     */
    public static final int setting_button_box_ = 0x7f020100;
    public static final int setting_button_box_push = 0x7f020101;
    public static final int setting_button_company = 0x7f020102;
    public static final int setting_button_off = 0x7f020103;
    public static final int setting_button_on = 0x7f020104;
    public static final int spinner_48_inner_holo = 0x7f020105;
    public static final int spinner_48_outer_holo = 0x7f020106;
    public static final int spinner_white_48 = 0x7f020107;
    public static final int splash_company = 0x7f020108;
    public static final int splash_logo = 0x7f020109;
    public static final int splash_logo2 = 0x7f02010a;
    public static final int star_detail_button_share = 0x7f02010b;
    public static final int star_detail_button_share_push = 0x7f02010c;
    public static final int star_detail_follow_button = 0x7f02010d;
    public static final int star_detail_follow_button_on = 0x7f02010e;
    public static final int star_detail_unfollow_button = 0x7f02010f;
    public static final int star_detail_unfollow_button_on = 0x7f020110;
    public static final int starfont_starbg_default = 0x7f020111;
    public static final int stastusbar_icon_back_off = 0x7f020112;
    public static final int stastusbar_icon_back_on = 0x7f020113;
    public static final int stastusbar_icon_delete = 0x7f020114;
    public static final int stastusbar_icon_delete_on = 0x7f020115;
    public static final int stastusbar_icon_setting_off = 0x7f020116;
    public static final int stastusbar_icon_setting_on = 0x7f020117;
    public static final int stastusbar_icon_share_off = 0x7f020118;
    public static final int stastusbar_icon_share_on = 0x7f020119;
    public static final int stastusbar_icon_x = 0x7f02011a;
    public static final int stastusbar_icon_x_on = 0x7f02011b;
    public static final int story_picture_button_back_make = 0x7f02011c;
    /**
     * Another pair that differs only by a trailing underscore: 0x011c without it and 0x011d with
     * it, two separate resources.
     */
    public static final int story_picture_button_back_make_ = 0x7f02011d;
    public static final int story_picture_button_make = 0x7f02011e;
    public static final int teahee24 = 0x7f02011f;
    public static final int text_5e88c6_666666 = 0x7f020120;
    public static final int text_999999_666666 = 0x7f020121;
    public static final int text_999999_white = 0x7f020122;
    public static final int text_ab3a32_white = 0x7f020123;
    public static final int text_ff6144_666666 = 0x7f020124;
    /**
     * The double underscore is part of this field's name, so references must spell it exactly as
     * declared. Its id, 0x7f020125, sits between the two neighbouring text_ff6144 entries in
     * sorted order.
     */
    public static final int text_ff6144__ab3a32 = 0x7f020125;
    public static final int text_ff6144_white = 0x7f020126;
    public static final int text_white_red = 0x7f020127;
    /**
     * This is the last field but not the highest id. Its index, 0x0128, is one below the
     * out-of-order entry at 0x0129, so the largest id in the class is that entry's, not the value
     * of the final line.
     */
    public static final int transparent_rounded_corner = 0x7f020128;
}
