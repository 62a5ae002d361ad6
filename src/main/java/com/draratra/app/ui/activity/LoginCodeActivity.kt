/*
 * Second step of the phone login. It takes the mobile number from the launching intent, shows
 * where the code was sent, and opens the keyboard on the verification input. When that input
 * reports a complete code, login sends the code, the number and the channel id to the code-login
 * endpoint. On success the number is copied onto the returned user, the user is stored through
 * Account, the screen finishes and an EventBusAbs event with value 1 is posted. On error a toast
 * is shown and the screen stays open.
 */
package com.draratra.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ToastUtils
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.ActivityLoginCodeBinding
import com.draratra.common.base.BaseActivity
import com.draratra.common.base.UserModel
import com.draratra.common.eventbus.EventBusAbs
import com.draratra.common.manager.Account
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.AppConstants
import com.draratra.common.utils.ScreenUtil

class LoginCodeActivity : BaseActivity(), View.OnClickListener {
    lateinit var mBinding: ActivityLoginCodeBinding
    /**
     * Empty until initView reads the intent extra. If the extra is missing, orEmpty keeps it
     * empty, and login then sends an empty mobile.
     */
    var phone = ""
    /**
     * Holds the latest completed code. login reads it, so the listener assigns it before calling
     * login.
     */
    var vCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLoginCodeBinding.bind(
            LayoutInflater.from(this).inflate(
                R.layout.activity_login_code,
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
        // This key must match the one LoginRegisterActivity uses when it starts this screen.
        phone = intent.getStringExtra("EXTRA_MOBILE").orEmpty()
        mBinding.ivClose.setOnClickListener(this)
        // The number is appended directly after the resource text, with no separator added here.
        mBinding.tvVCodeSendTo.text = getString(R.string.login_code_send) + phone

        mBinding.etVerify.addInputCompleteListener {
            vCode = it
            login()
        }

        showSoftInput()
    }

    /**
     * 验证码登录
     */
    fun login() {
        val body = ArrayMap<String, String>().apply {
            put("mobile", phone)
            put("veryCode", vCode)
            put("channel", AppConstants.CHANNEL_ID)
        }
        NetService.getInstance().loginByVeryCode(body,
            object : HttpCallback<UserModel>() {
                override fun onSuccess(code: Int, t: UserModel, extra: Int) {
                    loginSuccess(t)
                }

                override fun isAlive(): Boolean {
                    return true
                }

                override fun onError(msg: String, tw: Throwable, responseTime: Int) {
                    ToastUtils.showShort(msg)
                }

            })
    }

    fun loginSuccess(user: UserModel) {
        // The number from this screen overwrites the mobile on the returned user before it is
        // stored, so the account keeps the number that was entered.
        user.mobile = phone
        Account.login(user)

        // The event is posted after finish is requested, so listeners react while this screen is
        // already closing.
        finish()
        EventBusAbs.post(1)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> {
                finish()
            }
            else -> {}
        }
    }

    fun showSoftInput() {
        mBinding.etVerify.showSoftKeyBoard()
    }

}
