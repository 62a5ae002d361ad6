// Stand-in for XPopup (com.lxj.xpopup.XPopup), limited to what the app calls: a builder that hands
// its options to a custom popup view.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class XPopup {

    public static class Builder {
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private PopupAnimation animation;

        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder popupAnimation(PopupAnimation value) {
            animation = value;
            return this;
        }

        public FullScreenPopupView asCustom(FullScreenPopupView popup) {
            popup.setOptions(dismissOnBackPressed, dismissOnTouchOutside, animation);
            return popup;
        }
    }
}
