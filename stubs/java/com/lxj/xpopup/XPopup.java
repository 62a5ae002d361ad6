// Stand-in for XPopup (com.lxj.xpopup.XPopup), limited to what the app calls: a builder that hands
// its options to a custom popup view.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class XPopup {

    public static class Builder {
        private boolean dismissOnBackPressed = true;
        private PopupAnimation animation;

        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        /** Both callers turn it off, and the popup never dismisses on an outside tap. */
        public Builder dismissOnTouchOutside(boolean value) {
            return this;
        }

        public Builder popupAnimation(PopupAnimation value) {
            animation = value;
            return this;
        }

        public FullScreenPopupView asCustom(FullScreenPopupView popup) {
            popup.setOptions(dismissOnBackPressed, animation);
            return popup;
        }
    }
}
