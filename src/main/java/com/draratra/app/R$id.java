/*
 * Int identifiers for view entries, one per field, each a constant variable whose number is copied
 * into a reading class when that class is compiled. Several names differ only in casing or
 * underscores, or repeat names from other R$ classes, and every such pair holds distinct numbers,
 * so a call site must use the exact spelling and the right enclosing class. Values climb in
 * declaration order with irregular gaps.
 */
package com.draratra.app;

/**
 * Final with a private constructor, so it works only as a namespace and cannot be instantiated
 * from outside.
 */
public final class R$id {
    public static final int ali_check = 2131296354;

    public static final int banner = 2131296378;

    /**
     * This bg is 2131296386, unlike R$drawable.bg (2131230849) and R$mipmap.bg (2131689474); only
     * the enclosing class tells them apart.
     */
    public static final int bg = 2131296386;

    /**
     * btnAccelerate (2131296397), llAccelerate (2131297758), tvAccelerate (2131298220) and
     * tvAccelerating (2131298221) share a stem but are four separate view identifiers.
     */
    public static final int btnAccelerate = 2131296397;

    public static final int btnGame = 2131296399;

    public static final int btnMine = 2131296400;

    public static final int btn_auto = 2131296402;

    /**
     * btn_cancel is 2131296403 here but 2131230868 in R$drawable, so neither can stand in for the
     * other.
     */
    public static final int btn_cancel = 2131296403;

    public static final int btn_close = 2131296404;

    public static final int btn_download = 2131296406;

    public static final int btn_go_ad = 2131296408;

    public static final int btn_go_on = 2131296409;

    public static final int btn_pay = 2131296410;

    public static final int btn_remove = 2131296411;

    public static final int btn_ruler = 2131296412;

    public static final int cb = 2131296422;

    public static final int clCode = 2131296438;

    public static final int clTime = 2131296439;

    public static final int clVIP = 2131296440;

    public static final int click = 2131296442;

    public static final int dynamic_chart1 = 2131296507;

    public static final int empty_view = 2131296515;

    public static final int etDesc = 2131296520;

    public static final int etGameName = 2131296521;

    public static final int etId = 2131296522;

    public static final int etName = 2131296523;

    public static final int etPhone = 2131296524;

    public static final int etQQ = 2131296525;

    public static final int etSearch = 2131296526;

    /**
     * The et fields, etDesc through etVerify, are eight consecutive numbers from 2131296520 to
     * 2131296527; rlVerify at 2131297957 is a separate entry despite the shared stem.
     */
    public static final int etVerify = 2131296527;

    public static final int ivArrowNick = 2131296608;

    public static final int ivArrowPhone = 2131296609;

    public static final int ivAvatar = 2131296610;

    /**
     * ivBack (2131296611) and iv_back (2131296628) are separate entries; mixing up the spelling
     * gives the other identifier, and since both exist it still compiles.
     */
    public static final int ivBack = 2131296611;

    public static final int ivBanner = 2131296612;

    public static final int ivBell = 2131296613;

    public static final int ivClose = 2131296614;

    public static final int ivCountry = 2131296615;

    public static final int ivFps = 2131296617;

    public static final int ivGame = 2131296618;

    public static final int ivHot = 2131296619;

    public static final int ivIcon = 2131296620;

    public static final int ivLogo = 2131296622;

    public static final int ivOut = 2131296623;

    public static final int ivVip = 2131296626;

    public static final int iv_back = 2131296628;

    /**
     * iv_card1 to iv_card5 run from 2131296629 to 2131296633 with no underscore before the digit,
     * while svga_card_1 to svga_card_5 and tv_card_1 to tv_card_5 put one there; each spelling
     * must be kept as written.
     */
    public static final int iv_card1 = 2131296629;

    public static final int iv_card2 = 2131296630;

    public static final int iv_card3 = 2131296631;

    public static final int iv_card4 = 2131296632;

    public static final int iv_card5 = 2131296633;

    public static final int iv_empty = 2131296635;

    public static final int iv_feed = 2131296636;

    public static final int iv_game = 2131296637;

    public static final int iv_shadow = 2131296644;

    /**
     * After iv_user_head at 2131296645 the numbers jump to 2131297736 for layout_btn, a gap of
     * 1091, so no identifier can be derived from its neighbour.
     */
    public static final int iv_user_head = 2131296645;

    public static final int layout_btn = 2131297736;

    public static final int layout_info = 2131297737;

    public static final int layout_pay = 2131297738;

    public static final int lineIndicator = 2131297752;

    /**
     * linearLayout (2131297754) and linear_layout (2131297755) are adjacent but distinct; only the
     * exact name selects one.
     */
    public static final int linearLayout = 2131297754;

    public static final int linear_layout = 2131297755;

    public static final int llAccelerate = 2131297758;

    public static final int llAccelerateHot = 2131297759;

    public static final int llAcceleratePlatform = 2131297760;

    public static final int llBottom = 2131297761;

    public static final int llContent = 2131297762;

    public static final int llResult = 2131297763;

    public static final int parent = 2131297884;

    /**
     * progress (2131297907), progress_bar (2131297908), tvProgress (2131298259) and tv_progress
     * (2131298310) are four separate entries.
     */
    public static final int progress = 2131297907;

    public static final int progress_bar = 2131297908;

    public static final int rbAndroid = 2131297930;

    public static final int rbIos = 2131297931;

    public static final int recycler = 2131297933;

    public static final int relativeLayout = 2131297937;

    /**
     * rbAndroid and rbIos (2131297930, 2131297931) and rgSystem (2131297939) are linked only by
     * their names; nothing in these numbers ties them together.
     */
    public static final int rgSystem = 2131297939;

    public static final int rlAbout = 2131297944;

    public static final int rlCleanCache = 2131297945;

    public static final int rlDeleteAccount = 2131297946;

    public static final int rlDoubleAccelerate = 2131297947;

    public static final int rlNickname = 2131297948;

    public static final int rlNotice = 2131297949;

    public static final int rlPush = 2131297950;

    public static final int rlReport = 2131297951;

    public static final int rlRoot = 2131297952;

    public static final int rlService = 2131297953;

    public static final int rlSetting = 2131297954;

    public static final int rlTitle = 2131297955;

    public static final int rlUpdate = 2131297956;

    public static final int rlVerify = 2131297957;

    public static final int rl_ad = 2131297958;

    public static final int rl_exchange = 2131297959;

    public static final int rl_guanwang = 2131297960;

    public static final int rl_tianmao = 2131297961;

    public static final int rl_yhxy = 2131297963;

    public static final int rl_yszc = 2131297964;

    public static final int rvAreaNode = 2131297975;

    public static final int rvCountry = 2131297976;

    public static final int rvHotList = 2131297977;

    public static final int rvHotSearch = 2131297978;

    public static final int rvRecharge = 2131297979;

    public static final int rvSearchResult = 2131297980;

    public static final int rv_ad_num = 2131297981;

    public static final int rv_fps = 2131297982;

    public static final int rv_game = 2131297983;

    public static final int rv_game_hot = 2131297984;

    public static final int rv_photo = 2131297985;

    public static final int rv_time = 2131297986;

    /**
     * smartRefreshLayout at 2131298064 follows rv_time at 2131297986 after a gap of 78.
     */
    public static final int smartRefreshLayout = 2131298064;

    public static final int speed_card = 2131298075;

    public static final int statusBarFit = 2131298107;

    public static final int svga_arrow = 2131298114;

    public static final int svga_card_1 = 2131298115;

    public static final int svga_card_2 = 2131298116;

    public static final int svga_card_3 = 2131298117;

    public static final int svga_card_4 = 2131298118;

    public static final int svga_card_5 = 2131298119;

    public static final int svga_view = 2131298120;

    public static final int tabLayout = 2131298122;

    public static final int textView = 2131298162;

    public static final int title = 2131298183;

    public static final int top_bar = 2131298194;

    public static final int tv86 = 2131298219;

    public static final int tvAccelerate = 2131298220;

    public static final int tvAccelerating = 2131298221;

    public static final int tvAreaNode = 2131298222;

    public static final int tvBuy = 2131298223;

    public static final int tvCancel = 2131298225;

    public static final int tvChosen = 2131298227;

    /**
     * tvClose (2131298228), ivClose (2131296614) and btn_close (2131296404) are three distinct
     * identifiers.
     */
    public static final int tvClose = 2131298228;

    public static final int tvConfirm = 2131298229;

    public static final int tvContent = 2131298230;

    public static final int tvCountryTitle = 2131298231;

    public static final int tvCountryTop = 2131298232;

    public static final int tvDelay = 2131298233;

    public static final int tvDontGetCode = 2131298234;

    public static final int tvEdit = 2131298235;

    /**
     * tvEmpty (2131298236), tv_empty (2131298300), empty_view (2131296515) and iv_empty
     * (2131296635) are four distinct identifiers; using one in place of another compiles but
     * refers to a different view entry.
     */
    public static final int tvEmpty = 2131298236;

    public static final int tvEqual = 2131298237;

    public static final int tvFpsTitle = 2131298238;

    public static final int tvGame = 2131298239;

    public static final int tvGameName = 2131298240;

    public static final int tvGamePlay = 2131298241;

    public static final int tvGameTitle = 2131298242;

    public static final int tvGetCode = 2131298243;

    public static final int tvGo = 2131298244;

    public static final int tvHotTitle = 2131298245;

    public static final int tvInputCode = 2131298246;

    public static final int tvLoginImmediate = 2131298247;

    public static final int tvLoginReg = 2131298248;

    public static final int tvLoginThis = 2131298249;

    /**
     * R$string.login_out (2131886426) has a related stem but is a string identifier and cannot
     * replace this view identifier.
     */
    public static final int tvLogout = 2131298250;

    public static final int tvMine = 2131298251;

    public static final int tvName = 2131298252;

    public static final int tvNetWorkState = 2131298253;

    public static final int tvNickname = 2131298254;

    /**
     * tvNum (2131298255) and tv_num (2131298305) differ only in spelling style, yet their numbers
     * are fifty apart.
     */
    public static final int tvNum = 2131298255;

    public static final int tvPacketLoss = 2131298256;

    public static final int tvPhone = 2131298257;

    public static final int tvPrivacy = 2131298258;

    public static final int tvProgress = 2131298259;

    public static final int tvQuestionDesc = 2131298260;

    public static final int tvRecharge = 2131298261;

    public static final int tvResend = 2131298262;

    public static final int tvSearchTag = 2131298263;

    public static final int tvSystemType = 2131298264;

    /**
     * tvTime (2131298265), tv_time (2131298317), clTime (2131296439) and rv_time (2131297986)
     * share a stem but are four separate entries.
     */
    public static final int tvTime = 2131298265;

    public static final int tvTimeCount = 2131298266;

    public static final int tvTimeManager = 2131298267;

    public static final int tvTimeState = 2131298268;

    public static final int tvTimeTitle = 2131298269;

    public static final int tvTimeToggle = 2131298270;

    /**
     * tvTitle (2131298271), tv_title (2131298318), title (2131298183) and top_bar (2131298194)
     * each name a different entry, and a call site gets only the one it names.
     */
    public static final int tvTitle = 2131298271;

    public static final int tvTotal = 2131298272;

    public static final int tvUnit = 2131298273;

    public static final int tvUnitPrice = 2131298274;

    public static final int tvUsername = 2131298275;

    public static final int tvVCodeSendTo = 2131298276;

    public static final int tvVersion = 2131298277;

    public static final int tvVipDesc = 2131298278;

    public static final int tvVipManager = 2131298279;

    public static final int tv_cache = 2131298286;

    public static final int tv_card_1 = 2131298288;

    public static final int tv_card_2 = 2131298289;

    public static final int tv_card_3 = 2131298290;

    public static final int tv_card_4 = 2131298291;

    public static final int tv_card_5 = 2131298292;

    public static final int tv_content = 2131298294;

    public static final int tv_empty = 2131298300;

    public static final int tv_fps_more = 2131298302;

    public static final int tv_num = 2131298305;

    public static final int tv_price = 2131298309;

    public static final int tv_progress = 2131298310;

    public static final int tv_recharge = 2131298312;

    public static final int tv_svip_time = 2131298315;

    public static final int tv_time = 2131298317;

    public static final int tv_title = 2131298318;

    /**
     * tv_version (2131298320) and tvVersion (2131298277) are likewise distinct.
     */
    public static final int tv_version = 2131298320;

    public static final int tv_vip_privacy = 2131298321;

    public static final int tv_vip_time = 2131298322;

    public static final int tv_vip_tips = 2131298323;

    public static final int tv_yhxy_privacy = 2131298324;

    public static final int tv_yszc_privacy = 2131298325;

    public static final int vCountry = 2131298339;

    public static final int vDivider = 2131298340;

    public static final int view_circle = 2131298347;

    public static final int view_finish = 2131298349;

    public static final int view_next_finish = 2131298350;

    public static final int visit_us = 2131298362;

    public static final int vp2 = 2131298363;

    public static final int web_view = 2131298366;

    /**
     * wx_check at 2131298380 is the highest value here, and ali_check at 2131296354 the lowest.
     */
    public static final int wx_check = 2131298380;

    /**
     * Private, so the fields are read statically.
     */
    private R$id() {}
}
