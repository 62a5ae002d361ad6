/*
 * Holds one int constant naming the toast view layout; the private constructor keeps the class
 * from being instantiated.
 */
package com.blankj.utilcode;

public final class R$layout {
    public static final int utils_toast_view = 0x7F0C022C;

    private R$layout() {
    }
}
