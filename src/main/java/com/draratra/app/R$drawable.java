/*
 * Int identifiers for drawable entries, one per field. Each is a constant variable in the Java
 * sense, so a class that reads a field copies its number when that class is compiled, and changing
 * a value here without recompiling the readers leaves them with the old number. Values rise in
 * declaration order but with gaps, so an entry is reached by its name and never by an offset from
 * a neighbour.
 */
package com.draratra.app;

/**
 * Final with a private constructor, so it serves only as a namespace for the static fields below.
 */
public final class R$drawable {
    public static final int acc_in = 2131230841;

    public static final int acc_out = 2131230842;

    public static final int ad_clock_n = 2131230843;

    public static final int ad_clock_s = 2131230844;

    /**
     * R$id.bg (2131296386) and R$mipmap.bg (2131689474) share this name but not the number
     * 2131230849; the enclosing class, not the name, decides which one a call site gets.
     */
    public static final int bg = 2131230849;

    public static final int bg_041a33_stoke = 2131230850;

    public static final int bg_1334 = 2131230851;

    public static final int bg_ad_clock = 2131230852;

    public static final int bg_ad_progress = 2131230853;

    public static final int bg_jue_progress = 2131230854;

    public static final int bg_jue_progress_center = 2131230855;

    public static final int bg_login_btn = 2131230856;

    public static final int bg_main_title_top = 2131230857;

    public static final int bg_r10_0c2957_bottom = 2131230858;

    public static final int bg_r99_fafafa = 2131230860;

    public static final int bg_recharge = 2131230861;

    public static final int btn_ad_close = 2131230864;

    public static final int btn_add = 2131230865;

    public static final int btn_bg = 2131230866;

    public static final int btn_bg1 = 2131230867;

    /**
     * R$id.btn_cancel is 2131296403 while this one is 2131230868, so the two are not
     * interchangeable even though both names compile.
     */
    public static final int btn_cancel = 2131230868;

    /**
     * btn_check_n and btn_check_s sit next to each other at 2131230869 and 2131230870, yet after
     * btn_check_s the numbers skip to 2131230875 for btn_edit, one of the gaps that rule out
     * arithmetic between entries.
     */
    public static final int btn_check_n = 2131230869;

    public static final int btn_check_s = 2131230870;

    public static final int btn_edit = 2131230875;

    public static final int btn_esc = 2131230876;

    public static final int btn_game_n = 2131230877;

    public static final int btn_game_s = 2131230878;

    public static final int btn_input = 2131230879;

    public static final int btn_my_n = 2131230880;

    public static final int btn_my_s = 2131230881;

    public static final int btn_return = 2131230886;

    public static final int btn_share = 2131230887;

    public static final int btn_speed_n = 2131230888;

    public static final int btn_speed_s = 2131230889;

    public static final int btn_switch_n = 2131230890;

    public static final int btn_switch_s = 2131230891;

    public static final int btn_view = 2131230892;

    public static final int check_n = 2131230893;

    public static final int check_s = 2131230894;

    public static final int empty_announcement = 2131230923;

    public static final int game_shadow = 2131230928;

    public static final int ic_btn_switch = 2131230959;

    /**
     * ic_launcher_background and ic_launcher_foreground are drawable entries separate from
     * R$mipmap.ic_launcher (2131689477) and R$mipmap.ic_launcher_round; they share a stem but
     * neither a class nor a number.
     */
    public static final int ic_launcher_background = 2131230965;

    public static final int ic_launcher_foreground = 2131230966;

    public static final int ic_recharge_line = 2131230977;

    public static final int icon_alipay = 2131230980;

    public static final int icon_base = 2131230982;

    public static final int icon_code = 2131230983;

    public static final int icon_delay = 2131230984;

    public static final int icon_hot = 2131230986;

    public static final int icon_infromation = 2131230987;

    public static final int icon_list = 2131230989;

    /**
     * The five icon_member fields run without a gap from 2131230990 (suffix 0) to 2131230994
     * (suffix 4), but each is still a separate constant reached by its own name.
     */
    public static final int icon_member_0 = 2131230990;

    public static final int icon_member_1 = 2131230991;

    public static final int icon_member_2 = 2131230992;

    public static final int icon_member_3 = 2131230993;

    public static final int icon_member_4 = 2131230994;

    public static final int icon_notice = 2131230995;

    public static final int icon_passage = 2131230996;

    public static final int icon_repeat = 2131230997;

    public static final int icon_search = 2131230998;

    public static final int icon_service = 2131230999;

    public static final int icon_set = 2131231000;

    public static final int icon_speed = 2131231001;

    public static final int icon_stop = 2131231002;

    public static final int icon_tip = 2131231003;

    public static final int icon_tips = 2131231004;

    public static final int icon_wechat = 2131231006;

    public static final int know_view = 2131231010;

    /**
     * line jumps to 2131231463 from know_view at 2131231010, a gap of 453 and the widest between
     * neighbours in this class.
     */
    public static final int line = 2131231463;

    public static final int logo = 2131231465;

    public static final int masking = 2131231477;

    public static final int me_icon_time = 2131231488;

    /**
     * pay_check, pay_check_n and pay_check_s are three consecutive numbers, 2131231540 to
     * 2131231542; the bare name is an entry of its own, not a group for the other two.
     */
    public static final int pay_check = 2131231540;

    public static final int pay_check_n = 2131231541;

    public static final int pay_check_s = 2131231542;

    public static final int photo_n = 2131231543;

    public static final int photo_s = 2131231544;

    public static final int progress_center = 2131231546;

    public static final int select_n = 2131231609;

    public static final int select_s = 2131231610;

    public static final int selector_feedback_rg = 2131231611;

    public static final int selector_line_indicator = 2131231612;

    public static final int selector_login_code_bg = 2131231613;

    public static final int selector_login_reg_cb = 2131231614;

    public static final int selector_recharge_item = 2131231615;

    /**
     * The shape_ fields from here through shape_white_r15 form a run from 2131231616 to
     * 2131231650, except that 2131231640 has no field between shape_indicator_tab and
     * shape_r12_bottom_0f284e.
     */
    public static final int shape_01ffd1_r12_s1 = 2131231616;

    public static final int shape_061223_r8 = 2131231617;

    public static final int shape_06d7b1_r20 = 2131231618;

    public static final int shape_06d7b1_r25 = 2131231619;

    public static final int shape_0a1f40_r10 = 2131231620;

    public static final int shape_0a1f40_r15 = 2131231621;

    public static final int shape_0a1f40_t15 = 2131231622;

    public static final int shape_0c2957_r10 = 2131231623;

    public static final int shape_0c2a5b_rt_15 = 2131231624;

    public static final int shape_10284f_r10 = 2131231625;

    public static final int shape_10284f_r14 = 2131231626;

    public static final int shape_122b50_r10 = 2131231627;

    public static final int shape_122b50_r15 = 2131231628;

    public static final int shape_132448_r10 = 2131231629;

    public static final int shape_133264_rt10 = 2131231630;

    public static final int shape_163669_r25 = 2131231631;

    public static final int shape_19335d_r5 = 2131231632;

    public static final int shape_1f3682_r10 = 2131231633;

    public static final int shape_2c456c_r14 = 2131231634;

    public static final int shape_2c456c_r20 = 2131231635;

    public static final int shape_black_rt15 = 2131231636;

    public static final int shape_bottom_line_normal = 2131231637;

    public static final int shape_divider = 2131231638;

    public static final int shape_indicator_tab = 2131231639;

    public static final int shape_r12_bottom_0f284e = 2131231641;

    public static final int shape_r12_top_0f284e = 2131231642;

    public static final int shape_r99_478ce0_0641a1 = 2131231643;

    public static final int shape_r99_4795fd = 2131231644;

    public static final int shape_r99_4795fd_15 = 2131231645;

    public static final int shape_r99_8cbdfe = 2131231646;

    public static final int shape_r99_91bffe_25 = 2131231647;

    public static final int shape_search_bg = 2131231648;

    public static final int shape_white_r10 = 2131231649;

    public static final int shape_white_r15 = 2131231650;

    public static final int speed_bg = 2131231651;

    public static final int splash_background = 2131231652;

    public static final int title_bg = 2131231659;

    public static final int vip_bg = 2131231714;

    public static final int vip_bg_n = 2131231715;

    public static final int vip_bg_s = 2131231716;

    /**
     * window_bg, window_btn_esc and window_clock close the class at 2131231717 to 2131231719, the
     * highest drawable numbers here.
     */
    public static final int window_bg = 2131231717;

    public static final int window_btn_esc = 2131231718;

    public static final int window_clock = 2131231719;

    /**
     * Private, so no instance is made outside this class and the fields are read statically.
     */
    private R$drawable() {}
}
