// Stand-in for the one-tap login SDK's com.chuanglan.shanyan_sdk.tool.ConfigPrivacyBean: one extra
// agreement link (name and address) for the privacy line of the auth page, which the stand-in SDK
// never opens, so nothing is kept.
package com.chuanglan.shanyan_sdk.tool;

public class ConfigPrivacyBean {
    public ConfigPrivacyBean(String name, String url) {
    }
}
