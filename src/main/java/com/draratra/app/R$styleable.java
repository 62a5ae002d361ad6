/*
 * Groups attribute identifiers into int arrays and pairs each array with index constants giving an
 * attribute's position. For example, verify_EditText_verify_count is 2, and verify_EditText[2] is
 * 2130970118, the value of R$attr.verify_count.
 */
package com.draratra.app;

public final class R$styleable {

    /**
     * Unlike the int fields, an array field is not a constant variable, so every reader shares
     * this one array object at run time.
     */
    public static final int[] CheckedImageView = { 2130968776 };

    public static final int CheckedImageView_checked = 0;

    public static final int[] CommonTopBar = { 2130970067 };

    public static final int CommonTopBar_top_bar_title = 0;

    /**
     * MainBottomItem_icon, _name and _select_icon are 0, 1 and 2 because the array lists
     * R$attr.icon, name and select_icon in that order; reordering the array would break them.
     */
    public static final int[] MainBottomItem = { 2130969152, 2130969618, 2130969744 };

    public static final int MainBottomItem_icon = 0;

    public static final int MainBottomItem_name = 1;

    public static final int MainBottomItem_select_icon = 2;

    public static final int[] verify_EditText = { 2130970116, 2130970117, 2130970118, 2130970119, 2130970120, 2130970121,
            2130970122, 2130970123, 2130970124, 2130970125, 2130970126 };

    public static final int verify_EditText_verify_background_normal = 0;

    public static final int verify_EditText_verify_background_selected = 1;

    public static final int verify_EditText_verify_count = 2;

    public static final int verify_EditText_verify_height = 3;

    public static final int verify_EditText_verify_inputType = 4;

    public static final int verify_EditText_verify_margin = 5;

    public static final int verify_EditText_verify_password = 6;

    public static final int verify_EditText_verify_password_visible_time = 7;

    public static final int verify_EditText_verify_textColor = 8;

    public static final int verify_EditText_verify_textSize = 9;

    public static final int verify_EditText_verify_width = 10;

    private R$styleable() {}
}
