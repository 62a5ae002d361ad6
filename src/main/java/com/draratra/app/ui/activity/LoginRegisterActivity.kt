/*
 * First step of the phone login: the user enters a number, ticks the consent checkbox and asks for
 * a verification code. The get-code button is enabled only at exactly 11 characters, and the click
 * handler also rejects a blank number or an unchecked box. requestCode first fetches a client key
 * into Account.xCsrf, and only on success does sendVCode request a login code. When that succeeds,
 * this screen opens LoginCodeActivity with the number and finishes. The privacy text carries two
 * clickable spans that open web pages through intentToWebView.
 */
package com.draratra.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View

import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.ActivityLoginRegisterBinding
import com.draratra.app.utils.intentToWebView
import com.draratra.common.base.BaseActivity
import com.draratra.common.bean.BaseBean
import com.draratra.common.manager.Account
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.AppConstants
import com.draratra.common.utils.EventUtils
import com.draratra.common.utils.ScreenUtil

class LoginRegisterActivity : BaseActivity(), View.OnClickListener {
    lateinit var mBinding: ActivityLoginRegisterBinding
    /**
     * Read lazily on first use in initView. textPrivacyYi and textPrivacyUser must occur verbatim
     * inside textPrivacy; otherwise indexOf gives -1 and setSpan throws IndexOutOfBoundsException.
     */
    val textPrivacy: String by lazy { getString(R.string.login_register_privacy) }
    val textPrivacyYi: String by lazy { getString(R.string.login_privacy_yi) }
    val textPrivacyUser: String by lazy { getString(R.string.login_privacy_user) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLoginRegisterBinding.bind(
            LayoutInflater.from(this).inflate(
                R.layout.activity_login_register,
                null
            )
        )
        setContentView(mBinding.root)

        fitStatusBar()
        initView()
    }

    fun fitStatusBar() {
        // 给statusBarFit一个状态栏高度
        mBinding.statusBarFit.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ScreenUtil.getStatusBarHeight()
        )
    }

    fun initView() {
        mBinding.ivClose.setOnClickListener(this)

        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(string: Editable?) {
                // 输入手机号后才能获取验证码
                mBinding.tvGetCode.isEnabled = string?.length == 11
            }
        })

        //设置服务协议和个人隐私点击事件
        mBinding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        // Stops a coloured background from appearing over a span while it is pressed.
        mBinding.tvPrivacy.highlightColor = Color.TRANSPARENT
        val styledString = SpannableString(textPrivacy)
        val clickYi = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startWeb("https://accel.example/docs/agreement.html", "用户协议")
            }

            // Draws the link in the app colour with no underline, instead of the default link
            // style.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_01FFD1)
                ds.isUnderlineText = false
            }
        }
        // The span covers the first occurrence only, from its start up to start plus length. For
        // example, a phrase at index 7 with length 6 covers indices 7 to 12.
        styledString.setSpan(
            clickYi,
            textPrivacy.indexOf(textPrivacyYi),
            textPrivacy.indexOf(textPrivacyYi) + textPrivacyYi.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val clickPrivacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startWeb("https://accel.example/docs/secret.html", "隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_01FFD1)
                ds.isUnderlineText = false
            }
        }
        // This span is tied to the first occurrence of textPrivacyUser and opens the second web
        // page.
        styledString.setSpan(
            clickPrivacyPolicy,
            textPrivacy.indexOf(textPrivacyUser),
            textPrivacy.indexOf(textPrivacyUser) + textPrivacyUser.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.tvPrivacy.text = styledString

        // Tapping the field again refocuses it and reopens the keyboard.
        mBinding.etPhone.setOnClickListener(this)
        mBinding.tvGetCode.setOnClickListener(this)
    }

    fun showSoftInput() {
        mBinding.etPhone.requestFocus()
        KeyboardUtils.showSoftInput(mBinding.etPhone)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.etPhone -> {
                showSoftInput()
            }
            R.id.tvGetCode -> {
                val phone = mBinding.etPhone.text.toString().trim()
                // Trimming runs only here, so 11 spaces enable the button but are rejected at this
                // point.
                if (phone.isBlank()) {
                    ToastUtils.showShort("请输入正确的手机号")
                    KeyboardUtils.hideSoftInput(this)
                    return
                }
                // Both rejections hide the keyboard and return before any network request.
                if (!mBinding.cb.isChecked) {
                    ToastUtils.showShort("请先确认同意隐私协议条款")
                    KeyboardUtils.hideSoftInput(this)
                    return
                }
                requestCode()
            }
            R.id.ivClose -> {
                finish()
            }
            else -> {}
        }
    }

    fun requestCode() {
        // Sent with an empty body. The returned string is the only value used.
        NetService.getInstance().getClientKey(ArrayMap(),
            object : HttpCallback<String>() {
                override fun onSuccess(code: Int, t: String, extra: Int) {
                    // The key is stored before sendVCode runs, so the code request is made only
                    // after a key arrives. A failure shows a toast and ends the chain.
                    Account.xCsrf = t
                    sendVCode()
                }

                override fun isAlive(): Boolean {
                    return true
                }

                override fun onError(msg: String, tw: Throwable, responseTime: Int) {
                    ToastUtils.showShort(msg)
                }

            })
    }

    fun sendVCode() {
        // The number is read from the field again at this point, not captured at click time, so an
        // edit made in between is what gets sent.
        val phone = mBinding.etPhone.text.toString().trim()
        // 请求验证码
        val body = ArrayMap<String, String>().apply {
            put("mobile", phone)
            put("channel", AppConstants.CHANNEL_ID)
            put("type", "login")
        }
        NetService.getInstance().sendVeryCodeBymobile(body, object : HttpCallback<BaseBean>() {
            override fun onSuccess(code: Int, t: BaseBean, extra: Int) {
                val intent = Intent(this@LoginRegisterActivity, LoginCodeActivity::class.java)
                // Same extra key that LoginCodeActivity reads in initView.
                intent.putExtra("EXTRA_MOBILE", phone)
                startActivity(intent)
                // Finishing here means pressing back from the code screen does not return to this
                // one.
                finish()
            }

            override fun isAlive(): Boolean {
                return true
            }

            override fun onError(msg: String, tw: Throwable, responseTime: Int) {
                ToastUtils.showShort(msg)
            }

        })
        // Reported on every call, whatever the outcome of the code request.
        EventUtils.eventReport(EventUtils.EventEnum.GET_REGISTER)
    }

    fun startWeb(url: String, title: String) {
        intentToWebView(url, title)
    }

}
