// Stand-in for XPopup (com.lxj.xpopup.enums.PopupAnimation), limited to what the app calls.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** The popup slides in from the top edge. */
    TranslateFromTop
}
