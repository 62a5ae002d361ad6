// Stand-in for the ad SDK's com.superad.ad_lib.ADManage, limited to what the app calls. Ad service:
// there is no ad network here, so initialisation always succeeds.
package com.superad.ad_lib;

import android.content.Context;

import com.superad.ad_lib.listener.ADInitListener;

public class ADManage {

    public void initSDK(Context context, String appId, ADInitListener listener) {
        listener.onSuccess();
    }
}
