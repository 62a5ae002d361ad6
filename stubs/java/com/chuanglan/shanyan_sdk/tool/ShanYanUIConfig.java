// Stand-in for the one-tap login SDK's com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig: the look of
// the SDK's auth page, limited to the setters the app calls. The values are kept by name; the
// stand-in SDK never opens an auth page (see OneKeyLoginManager), so nothing draws them.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.CustomViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShanYanUIConfig {
    private final Map<String, Object> values;

    private ShanYanUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();
        private final List<Object[]> customViews = new ArrayList<>();

        private Builder put(String name, Object... value) {
            values.put(name, value.length == 1 ? value[0] : value);
            return this;
        }

        public Builder setAuthBGImgPath(Drawable d) { return put("authBGImg", d); }
        public Builder setLightColor(boolean b) { return put("lightColor", b); }
        public Builder setAuthNavHidden(boolean b) { return put("authNavHidden", b); }

        /** A view laid over the auth page; clicks go to the listener, if any. */
        public Builder addCustomView(View view, boolean finishOnClick, boolean belowNav, CustomViewListener listener) {
            customViews.add(new Object[]{view, finishOnClick, belowNav, listener});
            return put("customViews", customViews);
        }

        public Builder setLogoOffsetY(int v) { return put("logoOffsetY", v); }
        public Builder setLogoWidth(int v) { return put("logoWidth", v); }
        public Builder setLogoHeight(int v) { return put("logoHeight", v); }
        public Builder setLogoImgPath(Drawable d) { return put("logoImg", d); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setNumberSize(int v) { return put("numberSize", v); }
        public Builder setNumberColor(int v) { return put("numberColor", v); }
        public Builder setNumberBold(boolean b) { return put("numberBold", b); }
        public Builder setSloganOffsetY(int v) { return put("sloganOffsetY", v); }
        public Builder setSloganTextSize(int v) { return put("sloganTextSize", v); }
        public Builder setSloganTextColor(int v) { return put("sloganTextColor", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder setLogBtnText(String s) { return put("logBtnText", s); }
        public Builder setLogBtnTextColor(int v) { return put("logBtnTextColor", v); }
        public Builder setLogBtnImgPath(Drawable d) { return put("logBtnImg", d); }
        public Builder setLogBtnTextSize(int v) { return put("logBtnTextSize", v); }
        public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
        public Builder setLogBtnWidth(int v) { return put("logBtnWidth", v); }
        public Builder setCheckedImgPath(Drawable d) { return put("checkedImg", d); }
        public Builder setUncheckedImgPath(Drawable d) { return put("uncheckedImg", d); }
        public Builder setCheckBoxWH(int w, int h) { return put("checkBoxWH", w, h); }
        public Builder setcheckBoxOffsetXY(int x, int y) { return put("checkBoxOffsetXY", x, y); }
        public Builder setPrivacyOffsetBottomY(int v) { return put("privacyOffsetBottomY", v); }
        public Builder setPrivacyState(boolean b) { return put("privacyState", b); }
        public Builder setPrivacyTextSize(int v) { return put("privacyTextSize", v); }
        public Builder setAppPrivacyColor(int base, int link) { return put("appPrivacyColor", base, link); }

        public Builder setPrivacyText(String a, String b, String c, String d, String e) {
            return put("privacyText", a, b, c, d, e);
        }

        public Builder setMorePrivacy(List<ConfigPrivacyBean> list) { return put("morePrivacy", new ArrayList<>(list)); }
        public Builder setPrivacySmhHidden(boolean b) { return put("privacySmhHidden", b); }
        public Builder setCheckBoxTipDisable(boolean b) { return put("checkBoxTipDisable", b); }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(values);
        }
    }
}
