/*
 * Builds the UI configuration for the ShanYan one-tap login authorization screen. It places four
 * custom views over the SDK's own logo, number field, slogan, login button and privacy checkbox: a
 * close icon, a title, a subtitle and an alternative-login button. Taps on the close icon and the
 * alternative button run callbacks held in this object's fields. Each click lambda reads those
 * fields at tap time, so setOnCustomViewClickListener takes effect even for configs built before
 * it was called. The privacy link list is created once and reused by every config.
 */
package com.draratra.app.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chuanglan.shanyan_sdk.tool.ConfigPrivacyBean
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.tellavel.jkjsq.R
import com.draratra.common.utils.ScreenUtil.dp2px

object ConfigUtils {

    /**
     * Both callbacks are nullable and run with ?.invoke, so a tap before registration, or after
     * registering null, does nothing.
     */
    private var sOnOtherClick: (() -> Unit)? = null
    private var sOnCloseClick: (() -> Unit)? = null

    /**
     * These two label/URL entries go to setMorePrivacy on every build. The list is built once,
     * when the object is initialised.
     */
    private val morePrivacy = arrayListOf<ConfigPrivacyBean>().apply {
        add(ConfigPrivacyBean("用户协议", "https://app.example/agreement.html"))
        add(ConfigPrivacyBean("隐私政策", "https://app.example/secret.html"))
    }

    /**
     * Replaces both callbacks together, so passing null for one clears it even if it was set
     * earlier.
     */
    fun setOnCustomViewClickListener(onCloseClick: (() -> Unit)?,
                                     onOtherClick: (() -> Unit)?) {
        sOnOtherClick = onOtherClick
        sOnCloseClick = onCloseClick
    }

    @JvmStatic
    fun getCJSConfig(context: Context): ShanYanUIConfig {
        // Loaded from a color resource; the builder gets it through setAuthBGImgPath as the screen
        // background.
        val logBtnUncheckDrawable =
            ContextCompat.getDrawable(context, R.color.color_bg)
        val logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo)

        val unCheckedId = ContextCompat.getDrawable(context, R.drawable.btn_check_s)
        val checkedId = ContextCompat.getDrawable(context, R.drawable.btn_check_n)

        // This string labels the SDK's own login button, while login_by_other labels the custom
        // alternative button below it.
        val otherLogin = context.getString(R.string.login_by_this)

        val btnDrawable = ContextCompat.getDrawable(context, R.drawable.shape_06d7b1_r25)
        // 自定义控件--返回按钮
        val tvReturn = ImageView(context)
        tvReturn.setImageResource(R.drawable.btn_esc)
        val tvReturnLp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The 20dp left and 44dp top margins set where the close icon sits in the top-left corner.
        tvReturnLp.setMargins(dp2px(20f), dp2px(44f),0,0)
        tvReturnLp.addRule(RelativeLayout.ALIGN_LEFT)
        tvReturn.layoutParams = tvReturnLp


        // 自定义控件--标题
        val tvTitle = TextView(context)
        tvTitle.text = context.getString(R.string.login_register)
        tvTitle.setTextColor(Color.WHITE)
        tvTitle.textSize = 19f
        tvTitle.typeface = Typeface.DEFAULT_BOLD
        val tvTitleLp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The vertical layout stacks downwards: title at 197dp, subtitle at 228dp, then the SDK
        // number field (340), slogan (370) and login button (397), and finally the alternative
        // button at 462dp.
        tvTitleLp.setMargins(0, dp2px(
            197f), 0, 0)
        tvTitleLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tvTitle.layoutParams = tvTitleLp


        // 自定义控件--副标题
        val tvTitle2 = TextView(context)
        tvTitle2.text = context.getString(R.string.login_register_get_free)
        tvTitle2.setTextColor(Color.parseColor("#6B85AE"))
        tvTitle2.textSize = 13f
        tvTitle2.gravity = Gravity.CENTER
        tvTitle2.setBackgroundResource(R.drawable.title_bg)
        // The fixed 187x24dp box sets the size of the title_bg background, and gravity CENTER
        // keeps the subtitle text in its middle.
        val tvTitle2Lp = RelativeLayout.LayoutParams(
            dp2px(187f),
            dp2px(24f)
        )
        tvTitle2Lp.setMargins(0, dp2px(228f), 0, 0)
        tvTitle2Lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tvTitle2.layoutParams = tvTitle2Lp



        // 自定义控件
        val tvLogin = TextView(context)
        tvLogin.text = context.getString(R.string.login_by_other)
        tvLogin.setTextColor(Color.WHITE)
        tvLogin.textSize = 17f
        tvLogin.gravity = Gravity.CENTER
        tvLogin.setBackgroundResource(R.drawable.shape_163669_r25)
        // The 280x50 size matches setLogBtnWidth(280) and setLogBtnHeight(50) below, so the two
        // buttons have the same size.
        val lpOther = RelativeLayout.LayoutParams(
            dp2px(280f), dp2px(
                50f
            )
        )
        lpOther.setMargins(0, dp2px(462f),  0, 0)
        lpOther.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tvLogin.layoutParams = lpOther


        // Only tvReturn and tvLogin get click handlers; each one forwards to the stored callback.
        // The two text views are passed a null listener.
        return ShanYanUIConfig.Builder()
            .setAuthBGImgPath(logBtnUncheckDrawable)
            .setLightColor(true)
            .setAuthNavHidden(true)  //设置导航栏隐藏
            .addCustomView(tvReturn, true, false) { _, _ ->
                sOnCloseClick?.invoke()
            }
            .addCustomView(tvTitle, false, false, null)
            .addCustomView(tvTitle2, false, false, null)
            .addCustomView(tvLogin, true, false) { _, _ ->
                sOnOtherClick?.invoke()
            } //             设置自定义view,可自定义参数
            .setLogoOffsetY(95)
            .setLogoWidth(83)
            .setLogoHeight(83)
            .setLogoImgPath(logoDrawable)
            .setNumFieldOffsetY(340)
            .setNumberSize(24)
            .setNumberColor(Color.WHITE)
            .setNumberBold(true)
            .setSloganOffsetY(370)
            .setSloganTextSize(11)
            .setSloganTextColor(Color.parseColor("#6B85AE"))
            .setLogBtnOffsetY(397)
            .setLogBtnText(otherLogin)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnImgPath(btnDrawable)
            .setLogBtnTextSize(17)
            .setLogBtnHeight(50)
            .setLogBtnWidth(280)
            .setCheckedImgPath(unCheckedId)
            .setUncheckedImgPath(checkedId)
            .setCheckBoxWH(12, 12)
            .setcheckBoxOffsetXY(0, 5)
            .setPrivacyOffsetBottomY(43)
            .setPrivacyState(false)
            .setPrivacyTextSize(12)
            .setAppPrivacyColor(
                Color.parseColor("#5D6F8C"), Color.parseColor(
                    "#01FFD1"
                )
            )
            .setPrivacyText("我已阅读并同意", "和", "", "","并授权速游加速器使用该手机号码")
            .setMorePrivacy(morePrivacy)
            .setPrivacySmhHidden(true)
            .setCheckBoxTipDisable(false)
            .build()
    }
}
