/*
 * Declares 94 attribute identifiers, each a static final int literal. Because javac inlines the
 * number into every class that reads one, callers must be recompiled after a value changes. The
 * values run without gaps or repeats from 2130771968 to 2130772061. The declaration order follows
 * the names rather than the numbers, so a field's position in this class says nothing about its
 * value.
 */
package com.brivivio.starfont;

public final class R$attr {

    /**
     * 左侧按钮的背景
     */
    public static final int LetfBg = 2130772022;

    /**
     * 左侧图标
     */
    public static final int LetfIcon = 2130772021;

    /**
     * 右侧按钮的背景
     */
    public static final int RightBg = 2130772024;

    /**
     * 右侧图标
     */
    public static final int RightIcon = 2130772023;
    /**
     * adSize, adSizes and adUnitId take the consecutive values 2130771986 to 2130771988, directly
     * after is_cropped at 2130771985 and before mapType at 2130771989.
     */
    public static final int adSize = 2130771986;
    public static final int adSizes = 2130771987;
    public static final int adUnitId = 2130771988;
    /**
     * buyButtonAppearance is declared first but numbered after the other buy button entries:
     * Height 2130772007, Width 2130772008, Text 2130772009, Appearance 2130772010.
     */
    public static final int buyButtonAppearance = 2130772010;

    /**
     * 设置该参数指定按钮的高度.
     */
    public static final int buyButtonHeight = 2130772007;
    public static final int buyButtonText = 2130772009;

    /**
     * 设置该参数指定按钮的宽度.
     */
    public static final int buyButtonWidth = 2130772008;
    /**
     * The five camera fields form one block, 2130771990 to 2130771994, and the six ui fields
     * further down continue it from 2130771995 to 2130772000.
     */
    public static final int cameraBearing = 2130771990;
    public static final int cameraTargetLat = 2130771991;
    public static final int cameraTargetLng = 2130771992;
    public static final int cameraTilt = 2130771993;
    public static final int cameraZoom = 2130771994;

    /**
     * The group from show_pictures at 2130771968 through is_cropped at 2130771985 opens the whole
     * range, but its eighteen members are spread over this list rather than kept together.
     */
    public static final int confirm_logout = 2130771980;
    public static final int done_button_background = 2130771974;
    public static final int done_button_text = 2130771972;
    public static final int environment = 2130772004;
    public static final int extra_fields = 2130771969;
    public static final int fragmentMode = 2130772006;
    public static final int fragmentStyle = 2130772005;
    /**
     * is_cropped (2130771985) is declared ahead of fetch_user_info (2130771981), and the order of
     * declaration has no effect on the numbers.
     */
    public static final int is_cropped = 2130771985;
    public static final int fetch_user_info = 2130771981;
    public static final int login_text = 2130771982;
    public static final int logout_text = 2130771983;
    public static final int mapType = 2130771989;
    public static final int maskedWalletDetailsBackground = 2130772013;
    public static final int maskedWalletDetailsButtonBackground = 2130772015;
    public static final int maskedWalletDetailsButtonTextAppearance = 2130772014;
    public static final int maskedWalletDetailsHeaderTextAppearance = 2130772012;
    public static final int maskedWalletDetailsLogoImageType = 2130772017;
    public static final int maskedWalletDetailsLogoTextColor = 2130772016;
    public static final int maskedWalletDetailsTextAppearance = 2130772011;
    public static final int multi_select = 2130771975;
    public static final int preset_size = 2130771984;
    public static final int radius_in_meters = 2130771976;
    public static final int results_limit = 2130771977;
    public static final int search_text = 2130771978;
    /**
     * showCenter, showLeft and showRight (2130772018 to 2130772020) directly precede the left and
     * right icon and background entries, 2130772021 to 2130772024, where each icon is numbered one
     * below its background.
     */
    public static final int showCenter = 2130772018;
    public static final int showLeft = 2130772019;
    public static final int showRight = 2130772020;
    public static final int show_pictures = 2130771968;
    public static final int show_search_box = 2130771979;
    public static final int show_title_bar = 2130771970;
    public static final int theme = 2130772003;
    public static final int title_bar_background = 2130771973;
    public static final int title_text = 2130771971;
    public static final int uiCompass = 2130771995;
    public static final int uiRotateGestures = 2130771996;
    public static final int uiScrollGestures = 2130771997;
    public static final int uiTiltGestures = 2130771998;
    public static final int uiZoomControls = 2130771999;
    public static final int uiZoomGestures = 2130772000;
    public static final int useViewLifecycle = 2130772001;
    public static final int zOrderOnTop = 2130772002;

    /**
     * PullToRefresh自定义属性
     */
    public static final int ptrAdapterViewBackground = 2130772059;
    /**
     * Every ptr field lies in the closing block 2130772025 to 2130772061, thirty-seven values
     * shared with no other field. ptrAdapterViewBackground, declared first, is 2130772059, near
     * the end of that block.
     */
    public static final int ptrAnimationStyle = 2130772037;
    public static final int ptrDrawable = 2130772031;
    public static final int ptrDrawableBottom = 2130772061;
    public static final int ptrDrawableEnd = 2130772033;
    public static final int ptrDrawableStart = 2130772032;
    public static final int ptrDrawableTop = 2130772060;
    public static final int ptrFriction = 2130772044;
    public static final int ptrGoogleProgressStyle = 2130772040;
    public static final int ptrGoogleViewStyle = 2130772039;
    public static final int ptrHeaderBackground = 2130772026;
    public static final int ptrHeaderSubTextColor = 2130772028;
    public static final int ptrHeaderTextAppearance = 2130772035;
    public static final int ptrHeaderTextColor = 2130772027;
    /**
     * The Enabled flags of three features take 2130772051 to 2130772053, and their Duration
     * partners take 2130772054 to 2130772056 in the same order, so this Hide pair is 2130772052
     * and 2130772055.
     */
    public static final int ptrHideRefeshableViewWhileRefreshingDuration = 2130772055;
    public static final int ptrHideRefeshableViewWhileRefreshingEnabled = 2130772052;
    public static final int ptrIndicatorStyle = 2130772038;
    public static final int ptrListViewExtrasEnabled = 2130772048;
    public static final int ptrMode = 2130772029;
    public static final int ptrOverScroll = 2130772034;
    public static final int ptrPullLabel = 2130772041;
    /**
     * Height is 2130772058 and Width 2130772057, so width is numbered first although height is
     * declared first.
     */
    public static final int ptrRefeshableViewProgressBarOnCenterHeight = 2130772058;
    public static final int ptrRefeshableViewProgressBarOnCenterWidth = 2130772057;
    public static final int ptrRefreshLabel = 2130772042;
    public static final int ptrRefreshableViewBackground = 2130772025;
    public static final int ptrReleaseLabel = 2130772043;
    public static final int ptrRotateDrawableWhilePulling = 2130772049;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130772047;
    public static final int ptrSetGoogleViewLayoutSizeToActionbarHeight = 2130772050;
    public static final int ptrShowGoogleStyleViewAnimationDuration = 2130772054;
    public static final int ptrShowGoogleStyleViewAnimationEnabled = 2130772051;
    public static final int ptrShowIndicator = 2130772030;
    public static final int ptrSmoothScrollDuration = 2130772045;
    public static final int ptrSmoothScrollLongDuration = 2130772046;
    public static final int ptrSubHeaderTextAppearance = 2130772036;
    public static final int ptrViewRefeshableViewProgressBarOnCenterWhileRefreshingDuration = 2130772056;
    public static final int ptrViewRefeshableViewProgressBarOnCenterWhileRefreshingEnabled = 2130772053;
}
