/*
 * Int identifiers for colour entries, one per field; only the identifier is held here, not the
 * colour it names.
 */
package com.draratra.app;

public final class R$color {
    public static final int color_01FFD1 = 2131099704;

    public static final int color_0C2A5B = 2131099706;

    public static final int color_0c2957 = 2131099707;

    public static final int color_333333 = 2131099710;

    public static final int color_ad_tv = 2131099711;

    public static final int color_btn_login = 2131099713;

    private R$color() {}
}
