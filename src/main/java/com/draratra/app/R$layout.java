/*
 * Int identifiers for layout entries, one per field, each a constant variable. The names fall into
 * families by prefix (activity_, dialog_, fragment_, item_, layout_, rv_item_), and the numbers
 * climb in declaration order with gaps.
 */
package com.draratra.app;

/**
 * Final with a private constructor, used only as a namespace.
 */
public final class R$layout {
    public static final int activity_about = 2131492909;

    public static final int activity_accelerate_detail = 2131492910;

    public static final int activity_accelerate_start = 2131492911;

    public static final int activity_account_delete = 2131492912;

    public static final int activity_contact_us_layout = 2131492913;

    public static final int activity_edit_info = 2131492914;

    public static final int activity_feedback = 2131492915;

    public static final int activity_game_list = 2131492916;

    public static final int activity_game_search = 2131492917;

    public static final int activity_login_code = 2131492918;

    public static final int activity_login_register = 2131492919;

    /**
     * activity_main is 2131492920 and activity_notice is 2131492922; 2131492921 has no field, so
     * the numbers are not a dense run.
     */
    public static final int activity_main = 2131492920;

    public static final int activity_notice = 2131492922;

    public static final int activity_notice_detail = 2131492923;

    public static final int activity_recharge = 2131492924;

    public static final int activity_setting = 2131492925;

    public static final int activity_splash = 2131492926;

    /**
     * common_top_bar (2131492929) is a layout identifier; R$styleable.CommonTopBar is a separate
     * attribute array and does not contain this value.
     */
    public static final int common_top_bar = 2131492929;

    public static final int dialog_accelerate_stop = 2131492946;

    public static final int dialog_ad_layout = 2131492947;

    public static final int dialog_ad_ruler_layout = 2131492948;

    public static final int dialog_app_update = 2131492949;

    public static final int dialog_area_node = 2131492950;

    public static final int dialog_cache_clear = 2131492951;

    public static final int dialog_edit_username = 2131492952;

    public static final int dialog_exchange = 2131492953;

    public static final int dialog_exchange_show = 2131492954;

    public static final int dialog_layout_pay = 2131492955;

    public static final int dialog_logout = 2131492957;

    public static final int dialog_verify_id = 2131492959;

    public static final int fragment_accelerate = 2131492961;

    /**
     * fragment_main (2131492962) is separate from activity_main (2131492920), and fragment_notice
     * (2131492964) is separate from activity_notice (2131492922).
     */
    public static final int fragment_main = 2131492962;

    public static final int fragment_me = 2131492963;

    public static final int fragment_notice = 2131492964;

    public static final int fragment_recharge = 2131492965;

    public static final int item_announce = 2131492967;

    public static final int item_area_node = 2131492968;

    public static final int item_banner = 2131492969;

    /**
     * item_fps (2131492970) and layout_rv_item_fps (2131493269) are distinct layout entries
     * despite the shared stem; the same holds for item_game_hot and layout_rv_item_game_hot.
     */
    public static final int item_fps = 2131492970;

    public static final int item_game_hot = 2131492971;

    public static final int item_game_list = 2131492972;

    public static final int item_game_platform = 2131492973;

    public static final int item_recharge = 2131492974;

    public static final int item_search_hot = 2131492975;

    public static final int item_search_hot_list = 2131492976;

    public static final int item_search_result = 2131492977;

    /**
     * The numbers jump here from item_search_result at 2131492977 to 2131493265, a gap of 288.
     */
    public static final int layout_activity_fast_login = 2131493265;

    public static final int layout_activity_webview = 2131493266;

    public static final int layout_dialog_privacy = 2131493267;

    public static final int layout_main_tab = 2131493268;

    public static final int layout_rv_item_fps = 2131493269;

    public static final int layout_rv_item_game_country = 2131493270;

    public static final int layout_rv_item_game_hot = 2131493271;

    public static final int layout_rv_item_main_title = 2131493272;

    public static final int layout_rv_item_pic = 2131493273;

    public static final int layout_tab_announce = 2131493279;

    public static final int layout_view_header_banner = 2131493281;

    public static final int layout_view_speed_card = 2131493282;

    /**
     * pay_result at 2131493356 carries none of the family prefixes above, so a search by prefix
     * misses it.
     */
    public static final int pay_result = 2131493356;

    /**
     * rv_item_ad_num_layout and rv_item_ad_time_layout end in _layout, unlike the item_ and
     * layout_rv_item_ entries, and hold the two highest numbers here.
     */
    public static final int rv_item_ad_num_layout = 2131493395;

    public static final int rv_item_ad_time_layout = 2131493396;

    private R$layout() {}
}
