/*
 * Receives WeChat payment results. The API is created in onCreate, and both the launching intent
 * and any later intent go to handleIntent, which reports back through onResp. onResp shows a toast
 * for success, cancel or failure. It posts RechargeRefresh(true) on EventBus only on success and
 * finishes the activity in every case.
 */
package com.tellavel.jkjsq.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.tellavel.jkjsq.R
import com.draratra.app.bean.RechargeRefresh
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

/**
 * JvmField exposes this as a plain public Java field with no getter or setter.
 */
@JvmField
var api: IWXAPI? = null

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.pay_result)
    api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
    api?.handleIntent(intent, this)
}

override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replaces the stored intent so that getIntent returns the latest result intent.
    setIntent(intent)
    api?.handleIntent(intent, this)
}

/**
 * Incoming requests are ignored; only responses are handled.
 */
override fun onReq(baseReq: BaseReq?) {

}

override fun onResp(baseResp: BaseResp?) {

    // A null response gives a null code, which falls to the else branch and finishes without a
    // toast.
    val errCode = baseResp?.errCode

    when (errCode) {
        BaseResp.ErrCode.ERR_OK -> {
            ToastUtils.showShort("支付成功")
            EventBus.getDefault().post(RechargeRefresh(true))
            finish()
        }
        BaseResp.ErrCode.ERR_USER_CANCEL -> {
            ToastUtils.showShort("支付取消")
            finish()
        }
        BaseResp.ErrCode.ERR_COMM -> {
            ToastUtils.showShort("支付失败")
            finish()
        }
        else -> finish()
    }
}
}
