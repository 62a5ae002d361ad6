// Stand-in for the one-tap login SDK's click listener for views added with
// ShanYanUIConfig.Builder.addCustomView (com.chuanglan.shanyan_sdk.listener).
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface CustomViewListener {
    void onClick(Context context, View view);
}
