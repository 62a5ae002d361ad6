// Stand-in for the ad SDK's com.superad.ad_lib.listener.SuperRewardVideoADListener, limited to what
// the app implements.
package com.superad.ad_lib.listener;

import java.util.Map;

public interface SuperRewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onADClose();

    void onADClick();

    void onReward(Map<String, Object> information);

    void onVideoComplete();

    void onAdTypeNotSupport();

    void onError(AdError error);
}
