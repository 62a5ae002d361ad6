// Stand-in for the one-tap login SDK's com.chuanglan.shanyan_sdk.tool.ConfigPrivacyBean: one extra
// agreement link (name and address) for the privacy line of the auth page.
package com.chuanglan.shanyan_sdk.tool;

public class ConfigPrivacyBean {
    public final String name;
    public final String url;

    public ConfigPrivacyBean(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
