// Stand-in for the ad SDK's com.superad.ad_lib.listener.ADInitListener, limited to what the app calls.
package com.superad.ad_lib.listener;

public interface ADInitListener {
    void onSuccess();

    void onError(int code, String msg);
}
