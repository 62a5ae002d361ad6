// Stand-in for the ad SDK's com.superad.ad_lib.SuperRewardVideoAD, limited to what the app calls.
// Ad service: constructing it "plays" a rewarded video that shows nothing; the listener hears
// load, show, video complete, reward (with no details: the app reads none) and close in that order
// on the main thread. Without an activity it reports an error instead.
package com.superad.ad_lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.superad.ad_lib.listener.AdError;
import com.superad.ad_lib.listener.SuperRewardVideoADListener;

import java.util.HashMap;

public class SuperRewardVideoAD {

    public SuperRewardVideoAD(Activity activity, long adId, SuperRewardVideoADListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (activity == null) {
            main.post(() -> listener.onError(new AdError()));
            return;
        }
        main.post(() -> {
            listener.onADLoad();
            listener.onADShow();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }
}
