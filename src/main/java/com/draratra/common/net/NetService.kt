/*
 * A singleton that turns each named endpoint into a POST on the shared BaseService client. The
 * public methods only choose a path and a body. send enqueues the call, and parse runs on OkHttp's
 * callback thread and returns the callback step to take. deliver then posts that step to the main
 * thread, where isAlive is read. Parsing therefore stays off the main thread; only the chosen
 * onSuccess or onError call runs on it.
 */
package com.draratra.common.net

import android.os.Handler
import android.os.Looper
import com.draratra.common.base.UploadSignBean
import com.draratra.common.bean.BaseBean
import com.draratra.common.bean.UpdateSimpleInfo
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Every call is a form POST to Api.BASE_URL + path, answered by {code, msg, data}. Code 200 gives
 * onSuccess with `data` parsed into the callback's T (the whole envelope when T is BaseBean); any
 * other outcome gives onError with a non-null message and throwable.
 */
class NetService private constructor() {
    /**
     * The Retrofit interface for the suspend calls; it shares the client and its headers with the
     * calls below.
     */
    val mService: ApiService = BaseService.getInstance().retrofit.create(ApiService::class.java)
    private val gson = Gson()
    private val handler = Handler(Looper.getMainLooper())

    fun <T> getClientKey(params: Map<String, String>, cb: HttpCallback<T>) = post("user/getClientKey", params, cb)
    fun <T> sendVeryCodeBymobile(params: Map<String, String>, cb: HttpCallback<T>) = post("user/sendVeryCodeBymobile", params, cb)
    fun <T> loginByVeryCode(params: Map<String, String>, cb: HttpCallback<T>) = post("user/loginByVeryCode", params, cb)
    fun <T> getAccountDetail(params: Map<String, String>, cb: HttpCallback<T>) = post("user/getAccountDetail", params, cb)
    fun <T> delAccount(params: Map<String, String>, cb: HttpCallback<T>) = post("user/delAccount", params, cb)
    fun <T> checkIdname(params: Map<String, String>, cb: HttpCallback<T>) = post("user/checkIdname", params, cb)
    fun <T> exchangeCode(params: Map<String, String>, cb: HttpCallback<T>) = post("user/exchangeCode", params, cb)
    fun <T> gameVersion(params: Map<String, String>, cb: HttpCallback<T>) = post("game/gameVersion", params, cb)
    fun <T> gameList(params: Map<String, String>, cb: HttpCallback<T>) = post("game/gameList", params, cb)
    fun <T> getAreaList(params: Map<String, String>, cb: HttpCallback<T>) = post("game/getAreaList", params, cb)
    fun <T> leaveGameDetailPage(params: Map<String, String>, cb: HttpCallback<T>) = post("game/leaveGameDetailPage", params, cb)
    fun <T> startSpeedHeart(cb: HttpCallback<T>) = post("game/speedHeart", emptyMap(), cb)
    fun <T> getNodeList(params: Map<String, String>, cb: HttpCallback<T>) = post("node/getNodeList", params, cb)
    fun <T> updateNodeList(params: Map<String, String>, cb: HttpCallback<T>) = post("node/updateNodeList", params, cb)
    fun <T> openTimeCard(cb: HttpCallback<T>) = post("vip/openTimeCard", emptyMap(), cb)
    fun <T> closeTimeCard(cb: HttpCallback<T>) = post("vip/closeTimeCard", emptyMap(), cb)
    fun <T> bannerList(cb: HttpCallback<T>) = post("banner/list", emptyMap(), cb)
    fun <T> getAdInfo(cb: HttpCallback<T>) = post("ad/getAdInfo", emptyMap(), cb)
    fun <T> reportAdReward(cb: HttpCallback<T>) = post("ad/reportAdReward", emptyMap(), cb)
    fun <T> getPayConfigList(params: Map<String, String>, cb: HttpCallback<T>) = post("pay/getPayConfigList", params, cb)
    fun <T> createPreOrder(params: Map<String, String>, cb: HttpCallback<T>) = post("pay/createPreOrder", params, cb)
    fun <T> getNoticeList(params: Map<String, String>, cb: HttpCallback<T>) = post("notice/getNoticeList", params, cb)
    fun <T> submitFeedback(params: Map<String, String>, cb: HttpCallback<T>) = post("feedback/submit", params, cb)
    /**
     * Typed to UploadSignBean, but the parse target still comes from the callback class's type
     * argument.
     */
    fun getUploadSign(params: Map<String, String>, cb: HttpCallback<UploadSignBean>) = post("upload/getUploadSign", params, cb)

    /** Sends the bean as a JSON body; null fields are left out. */
    fun <T> updateSimpleInfo(bean: UpdateSimpleInfo, cb: HttpCallback<T>) =
        send("user/updateSimpleInfo", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(bean)), cb)

    /**
     * Each map entry becomes one form field; an empty map sends an empty form.
     */
    private fun <T> post(path: String, params: Map<String, String>, cb: HttpCallback<T>) =
        send(path, FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build(), cb)

    private fun <T> send(path: String, body: RequestBody, cb: HttpCallback<T>) {
        // Api.BASE_URL has no trailing slash, so one is added here; a path starting with '/' would
        // produce '//'.
        val request = Request.Builder().url(Api.BASE_URL + "/" + path).post(body).build()
        BaseService.getInstance().mHttpClient.newCall(request).enqueue(object : Callback {
            // Network failures carry code -1; a null exception message falls back to toString.
            override fun onFailure(call: Call, e: IOException) = deliver(cb) { onError(e.message ?: e.toString(), e, -1) }

            override fun onResponse(call: Call, response: Response) {
                // Any exception while reading or parsing becomes onError with code -1, including
                // the ApiException for a non-2xx status. The HTTP status is not used as the code:
                // HTTP 500 gives onError("HTTP 500", e, -1).
                val result: HttpCallback<T>.() -> Unit = try {
                    parse(response, cb)
                } catch (e: Exception) {
                    { onError(e.message ?: e.toString(), e, -1) }
                }
                deliver(cb, result)
            }
        })
    }

    private fun <T> parse(response: Response, cb: HttpCallback<T>): HttpCallback<T>.() -> Unit {
        // The body is read before the status check, so error bodies are read too. A missing body
        // reads as empty text, which asJsonObject then rejects.
        val text = response.body()?.string() ?: ""
        if (!response.isSuccessful) throw ApiException(response.code(), "HTTP ${response.code()}")
        val envelope = JsonParser.parseString(text).asJsonObject
        // A missing code field throws here and ends in onError with -1.
        val code = envelope.get("code").asInt
        val msg = envelope.get("msg")?.takeUnless { it.isJsonNull }?.asString ?: ""
        // Example: code 401 with msg "expired" gives onError("expired", ApiException(401), 401). A
        // null or absent msg becomes an empty string.
        if (code != 200) return { onError(msg, ApiException(code, msg), code) }
        val type = dataType(cb)
        // When T is BaseBean, the whole envelope is parsed; otherwise only data is. A missing or
        // null data field yields a null bean.
        val bean: T = gson.fromJson(if (type == BaseBean::class.java) envelope else envelope.get("data") ?: JsonNull.INSTANCE, type)
        return { onSuccess(code, bean, 0) }
    }

    /** T as written where the callback class extends HttpCallback; Object when it is not known. */
    private fun dataType(cb: HttpCallback<*>): Type {
        // HttpCallback is abstract, so cb's class is always a subclass, and the walk up always
        // reaches the class that extends HttpCallback directly.
        var c: Class<*> = cb.javaClass
        while (c.superclass != HttpCallback::class.java) c = c.superclass
        val arg = (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
        // Example: object : HttpCallback<List<BannerModel>>() yields List<BannerModel>. A type
        // variable, as in class Cb<T> : HttpCallback<T>(), falls back to Object, so data is parsed
        // into Gson's generic maps and lists.
        return arg?.takeIf { it is Class<*> || it is ParameterizedType } ?: Any::class.java
    }

    private fun <T> deliver(cb: HttpCallback<T>, action: HttpCallback<T>.() -> Unit) {
        // The step is built off the main thread but runs on it; isAlive is checked there, just
        // before the call.
        handler.post { if (cb.isAlive()) cb.action() }
    }

    companion object {
        /**
         * lazy makes one instance on the first getInstance, and that also creates the main-thread
         * Handler.
         */
        private val single by lazy { NetService() }

        @JvmStatic
        fun getInstance() = single
    }
}
