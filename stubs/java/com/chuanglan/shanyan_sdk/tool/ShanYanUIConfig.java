// Stand-in for the one-tap login SDK's com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig: the look of
// the SDK's auth page, limited to the setters the app calls. The stand-in SDK never opens an auth
// page (see OneKeyLoginManager), so the setters keep nothing.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.CustomViewListener;

import java.util.List;

public class ShanYanUIConfig {
    private ShanYanUIConfig() {
    }

    public static class Builder {
        public Builder setAuthBGImgPath(Drawable d) { return this; }
        public Builder setLightColor(boolean b) { return this; }
        public Builder setAuthNavHidden(boolean b) { return this; }
        public Builder addCustomView(View view, boolean finishOnClick, boolean belowNav, CustomViewListener listener) { return this; }
        public Builder setLogoOffsetY(int v) { return this; }
        public Builder setLogoWidth(int v) { return this; }
        public Builder setLogoHeight(int v) { return this; }
        public Builder setLogoImgPath(Drawable d) { return this; }
        public Builder setNumFieldOffsetY(int v) { return this; }
        public Builder setNumberSize(int v) { return this; }
        public Builder setNumberColor(int v) { return this; }
        public Builder setNumberBold(boolean b) { return this; }
        public Builder setSloganOffsetY(int v) { return this; }
        public Builder setSloganTextSize(int v) { return this; }
        public Builder setSloganTextColor(int v) { return this; }
        public Builder setLogBtnOffsetY(int v) { return this; }
        public Builder setLogBtnText(String s) { return this; }
        public Builder setLogBtnTextColor(int v) { return this; }
        public Builder setLogBtnImgPath(Drawable d) { return this; }
        public Builder setLogBtnTextSize(int v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnWidth(int v) { return this; }
        public Builder setCheckedImgPath(Drawable d) { return this; }
        public Builder setUncheckedImgPath(Drawable d) { return this; }
        public Builder setCheckBoxWH(int w, int h) { return this; }
        public Builder setcheckBoxOffsetXY(int x, int y) { return this; }
        public Builder setPrivacyOffsetBottomY(int v) { return this; }
        public Builder setPrivacyState(boolean b) { return this; }
        public Builder setPrivacyTextSize(int v) { return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) { return this; }
        public Builder setMorePrivacy(List<ConfigPrivacyBean> list) { return this; }
        public Builder setPrivacySmhHidden(boolean b) { return this; }
        public Builder setCheckBoxTipDisable(boolean b) { return this; }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
