// Stand-in for the one-tap login SDK's listener com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener,
// limited to what the app calls: a result code and a result text.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void onResult(int code, String result);
}
