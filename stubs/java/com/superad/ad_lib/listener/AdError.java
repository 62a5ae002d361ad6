// Stand-in for the ad SDK's com.superad.ad_lib.listener.AdError: an error code and message.
package com.superad.ad_lib.listener;

public class AdError {
    public final int code;
    public final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
