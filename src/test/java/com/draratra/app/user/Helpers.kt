package com.draratra.app.user

import android.widget.TextView
import androidx.collection.arrayMapOf
import com.draratra.app.TestEnv
import com.draratra.common.bean.UserDetailModel
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import org.robolectric.shadows.ShadowToast

/** The logged-in user's name and avatar as the backend holds them. */
fun backendAccount(): UserDetailModel {
    var detail: UserDetailModel? = null
    NetService.getInstance().getAccountDetail(arrayMapOf(), object : HttpCallback<UserDetailModel>() {
        override fun onSuccess(code: Int, bean: UserDetailModel, extra: Int) { detail = bean }
        override fun onError(msg: String, throwable: Throwable, code: Int) = throw throwable
    })
    TestEnv.waitUntil { detail != null }
    return detail!!
}

/** The text of the latest toast (the app's toasts carry it in their own view). */
fun toastText(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
