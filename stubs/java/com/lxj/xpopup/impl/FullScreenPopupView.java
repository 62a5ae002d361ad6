// Stand-in for XPopup (com.lxj.xpopup.impl.FullScreenPopupView), limited to what the app calls.
// show() inflates getImplLayoutId() into this view, lays it over the activity's content view
// (android.R.id.content) and then calls onCreate(); dismiss() takes it off again. A tap outside the
// popup's content does not dismiss it (both callers turn that off).
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class FullScreenPopupView extends FrameLayout {
    private boolean dismissOnBackPressed = true;
    private PopupAnimation animation;
    private boolean created;

    public FullScreenPopupView(Context context) {
        super(context);
        setClickable(true); // touches stop here instead of reaching the screen below
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public void setOptions(boolean backPressed, PopupAnimation popupAnimation) {
        dismissOnBackPressed = backPressed;
        animation = popupAnimation;
    }

    public FullScreenPopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || getParent() != null) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);
        requestFocus();
        if (animation == PopupAnimation.TranslateFromTop) {
            setTranslationY(-getResources().getDisplayMetrics().heightPixels);
            animate().translationY(0).setDuration(300).start();
        }
        if (!created) {
            created = true;
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        // The popup leaves at once with no exit animation, where XPopup animates it out before
        // removing it.
        animate().cancel();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (dismissOnBackPressed && event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
