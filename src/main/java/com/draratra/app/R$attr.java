/*
 * Int identifiers for custom attributes; R$styleable repeats these numbers in its arrays, so both
 * must change together.
 */
package com.draratra.app;

public final class R$attr {
    /**
     * Same value as the only element of R$styleable.CheckedImageView.
     */
    public static final int checked = 2130968776;

    public static final int icon = 2130969152;

    public static final int name = 2130969618;

    public static final int select_icon = 2130969744;

    public static final int top_bar_title = 2130970067;

    /**
     * This field and the next ten, 2130970116 to 2130970126, fill R$styleable.verify_EditText in
     * this same order.
     */
    public static final int verify_background_normal = 2130970116;

    public static final int verify_background_selected = 2130970117;

    public static final int verify_count = 2130970118;

    public static final int verify_height = 2130970119;

    public static final int verify_inputType = 2130970120;

    public static final int verify_margin = 2130970121;

    public static final int verify_password = 2130970122;

    public static final int verify_password_visible_time = 2130970123;

    public static final int verify_textColor = 2130970124;

    public static final int verify_textSize = 2130970125;

    public static final int verify_width = 2130970126;

    /**
     * Private, so the fields are reached only statically.
     */
    private R$attr() {}
}
