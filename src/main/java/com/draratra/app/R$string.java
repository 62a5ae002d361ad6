/*
 * Int identifiers for string entries, one per field. The text each one names is not held in this
 * class, only the number used to look it up. The fields are constant variables, so a reading class
 * keeps the value it was compiled with. Values climb in declaration order with gaps.
 */
package com.draratra.app;

/**
 * Final with a private constructor, so it cannot be instantiated from outside.
 */
public final class R$string {
    public static final int about_jk = 2131886110;

    public static final int about_jk_title = 2131886111;

    public static final int about_update = 2131886113;

    public static final int accelerate = 2131886114;

    public static final int account_delete = 2131886115;

    public static final int announce = 2131886168;

    /**
     * app_name is 2131886170 and the next field, btn_recharge, is 2131886190, so the nineteen
     * numbers in between have no field here.
     */
    public static final int app_name = 2131886170;

    public static final int btn_recharge = 2131886190;

    public static final int buy_immediate = 2131886191;

    /**
     * cancel (2131886200) and privacy_cancel (2131886577) are separate entries, as are confirm
     * (2131886234) and privacy_sure (2131886580).
     */
    public static final int cancel = 2131886200;

    public static final int choose_area_node = 2131886204;

    public static final int chosen = 2131886205;

    public static final int clean = 2131886206;

    public static final int clean_system_cache = 2131886207;

    public static final int clean_system_cache_desc = 2131886208;

    public static final int clear_cache = 2131886209;

    /**
     * colse_connect must be referenced with exactly this spelling; no other spelling of the name
     * exists in this class.
     */
    public static final int colse_connect = 2131886212;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886213;

    public static final int common_dialog_title = 2131886215;

    public static final int confirm = 2131886234;

    public static final int content_tips = 2131886244;

    public static final int country_game = 2131886246;

    public static final int default_web_client_id = 2131886251;

    public static final int delete_account = 2131886253;

    public static final int detail = 2131886255;

    public static final int dont_get_code = 2131886259;

    public static final int double_accelerate = 2131886260;

    public static final int edit_info = 2131886263;

    public static final int firebase_database_url = 2131886278;

    public static final int fps_game = 2131886283;

    public static final int game_center = 2131886284;

    public static final int gcm_defaultSenderId = 2131886285;

    public static final int generate_accelerate_report = 2131886286;

    public static final int go_immediate = 2131886287;

    public static final int go_recharge = 2131886288;

    /**
     * google_api_key and the fields around it hold only an identifier; whatever string each one
     * names is not stored here.
     */
    public static final int google_api_key = 2131886289;

    public static final int google_app_id = 2131886290;

    public static final int google_crash_reporting_api_key = 2131886291;

    public static final int google_storage_bucket = 2131886292;

    public static final int hint_search = 2131886294;

    public static final int hot_game = 2131886297;

    public static final int hot_list = 2131886298;

    public static final int hot_search = 2131886299;

    public static final int id_verify = 2131886302;

    public static final int id_verify_desc = 2131886303;

    /**
     * The login_ fields run from login_by_other at 2131886419 to login_resend at 2131886433 with
     * no gap, fifteen consecutive numbers.
     */
    public static final int login_by_other = 2131886419;

    public static final int login_by_this = 2131886420;

    public static final int login_code_send = 2131886421;

    public static final int login_get_code = 2131886422;

    public static final int login_immediate = 2131886423;

    public static final int login_input_code = 2131886424;

    public static final int login_new_get_vip = 2131886425;

    public static final int login_out = 2131886426;

    public static final int login_phone_hint = 2131886427;

    public static final int login_privacy_user = 2131886428;

    public static final int login_privacy_yi = 2131886429;

    public static final int login_register = 2131886430;

    public static final int login_register_get_free = 2131886431;

    /**
     * login_register_privacy, login_privacy_user and login_privacy_yi are three distinct strings
     * even though their names overlap.
     */
    public static final int login_register_privacy = 2131886432;

    public static final int login_resend = 2131886433;

    public static final int me_edit_info = 2131886467;

    public static final int me_time_manager = 2131886468;

    public static final int me_vip_desc = 2131886469;

    public static final int me_vip_left_time = 2131886470;

    public static final int me_vip_manager = 2131886471;

    public static final int mine = 2131886474;

    public static final int nickname = 2131886537;

    public static final int no_accelerate_game = 2131886544;

    public static final int no_message = 2131886546;

    public static final int notice = 2131886549;

    public static final int open_card_time = 2131886552;

    public static final int open_period = 2131886555;

    public static final int phone_number = 2131886562;

    public static final int privacy_cancel = 2131886577;

    /**
     * privacy_content (2131886578) and privacy_content2 (2131886579) are adjacent, separate
     * entries; the 2 is part of the name, not an index.
     */
    public static final int privacy_content = 2131886578;

    public static final int privacy_content2 = 2131886579;

    public static final int privacy_sure = 2131886580;

    public static final int privacy_title = 2131886581;

    public static final int project_id = 2131886589;

    /**
     * notice (2131886549) and public_notice (2131886672) are different strings; R$id.rlNotice and
     * R$layout.activity_notice share the stem but are view and layout identifiers.
     */
    public static final int public_notice = 2131886672;

    public static final int recharge = 2131886676;

    public static final int recharge_tips = 2131886677;

    public static final int resumed_speed = 2131886681;

    public static final int service_feedback = 2131886699;

    /**
     * setting (2131886710), setting_push (2131886711) and system_setting (2131886753) are three
     * separate entries.
     */
    public static final int setting = 2131886710;

    public static final int setting_push = 2131886711;

    public static final int speed_tips = 2131886720;

    public static final int start_after_accelerate = 2131886738;

    public static final int stop_speed = 2131886745;

    public static final int submit = 2131886747;

    public static final int system_ad = 2131886750;

    public static final int system_congratulations = 2131886751;

    public static final int system_exchange = 2131886752;

    public static final int system_setting = 2131886753;

    public static final int tv_vip_h5 = 2131886808;

    public static final int verified = 2131886833;

    public static final int view_more = 2131886835;

    /**
     * vip_discount at 2131886836 is the highest string value here.
     */
    public static final int vip_discount = 2131886836;

    /**
     * Private, so the fields are reached only statically.
     */
    private R$string() {}
}
