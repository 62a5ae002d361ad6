// Stand-in for the one-tap login SDK's com.chuanglan.shanyan_sdk.OneKeyLoginManager, limited to what
// the app calls. Sign-in service: one-tap login needs the carrier's network check, which cannot run
// here, so every step answers code 1023 ("unavailable") on the main thread and no auth page opens.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final int CODE_UNAVAILABLE = 1023;
    private static final String UNAVAILABLE = "one-tap login is unavailable";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * appId and context are ignored here, so no app check runs; every listener gets the same
     * unavailable answer.
     */
    public void init(Context context, String appId, InitListener listener) {
        answer(listener::onResult);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        answer(listener::onResult);
    }

    /** The auth page never opens, so its look is not kept. */
    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /** The auth page never opens, so loginListener is not called. */
    public void openLoginAuth(boolean finishOnSuccess, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        answer(openListener::onResult);
    }

    private interface Result {
        void onResult(int code, String result);
    }

    private static void answer(Result listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_UNAVAILABLE, UNAVAILABLE));
    }

    /** Closes the auth page; there is none open. */
    public void finishAuthActivity() {
    }
}
