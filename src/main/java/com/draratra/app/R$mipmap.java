/*
 * Int identifiers for mipmap entries, read statically; bg here is 2131689474, distinct from
 * R$drawable.bg and R$id.bg.
 */
package com.draratra.app;

public final class R$mipmap {
    public static final int bg = 2131689474;

    public static final int bg_rocket = 2131689475;

    public static final int bg_smudge = 2131689476;

    public static final int ic_launcher = 2131689477;

    public static final int ic_launcher_round = 2131689478;

    public static final int ic_wx_code = 2131689479;

    public static final int jk_loading = 2131689480;

    private R$mipmap() {}
}
