/*
 * Holds one int constant naming the toast background drawable; the private constructor keeps the
 * class from being instantiated.
 */
package com.blankj.utilcode;

public final class R$drawable {
    public static final int utils_toast_bg = 0x7F0803E1;

    private R$drawable() {
    }
}
