/*
 * Holds four int constants naming the icon views on the bottom, left, right and top; the class is
 * never instantiated.
 */
package com.blankj.utilcode;

public final class R$id {
    public static final int utvBottomIconView = 0x7F09081F;
    public static final int utvLeftIconView = 0x7F090820;
    public static final int utvRightIconView = 0x7F090821;
    public static final int utvTopIconView = 0x7F090822;

    private R$id() {
    }
}
