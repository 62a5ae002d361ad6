/*
 * Hands a server-made order to the WeChat or Alipay SDK. The WeChat path builds a PayReq and only
 * reports a request that could not be handed over. The Alipay path runs PayTask off the main
 * thread. Back on the main thread it shows a toast, and on status 9000 it also posts a
 * RechargeRefresh event.
 */
package com.draratra.app.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.draratra.app.bean.RechargeRefresh
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object RechargeUtils {

    private const val WX_APP_ID = "WX_APP_ID_PLACEHOLDER"

    /**
     * orderInfo is the server's JSON with the WeChat PayReq fields partnerid, prepayid, package,
     * noncestr, timestamp and sign (its appid is not read: the app's own id is sent). A null or
     * malformed orderInfo throws. The result comes back to wxapi.WXPayEntryActivity.
     */
    fun wxRecharge(context: Context, orderInfo: String?) {
        val json = JSONObject(orderInfo ?: "")
        val api = WXAPIFactory.createWXAPI(context, WX_APP_ID)
        api.registerApp(WX_APP_ID)
        val req = PayReq().apply {
            appId = WX_APP_ID
            // optString returns an empty string for a missing key, so absent fields are sent empty
            // rather than failing here.
            partnerId = json.optString("partnerid")
            prepayId = json.optString("prepayid")
            packageValue = json.optString("package")
            nonceStr = json.optString("noncestr")
            timeStamp = json.optString("timestamp")
            sign = json.optString("sign")
        }
        // false means the request never reached WeChat; true only means it was handed over.
        if (!api.sendReq(req)) {
            ToastUtils.showShort("支付失败")
        }
    }

    /**
     * aliOrderInfo is the signed order string for PayTask. PayTask blocks, so it runs on its own
     * thread; the result is handled on the main thread. context must be an Activity.
     */
    fun aLiPay(context: Context, aliOrderInfo: String?) {
        // The cast runs before the thread starts, so a context that is not an Activity fails on
        // the caller's thread.
        val activity = context as Activity
        Thread {
            val result = PayTask(activity).payV2(aliOrderInfo, true)
            // The toast and the EventBus post run on the main thread, so default-mode subscribers
            // to RechargeRefresh are called there. Every other status, including a missing key,
            // only shows the failure toast.
            Handler(Looper.getMainLooper()).post {
                if (result["resultStatus"] == "9000") {
                    ToastUtils.showShort("支付成功")
                    EventBus.getDefault().post(RechargeRefresh(true))
                } else {
                    ToastUtils.showShort("支付失败")
                }
            }
        }.start()
    }
}
