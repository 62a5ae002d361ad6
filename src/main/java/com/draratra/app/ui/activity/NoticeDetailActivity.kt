/*
 * Shows one notice: it reads the notice id from the intent, fetches that notice's HTML from the
 * server and renders it into textView. The request is sent asynchronously with the shared OkHttp
 * client from BaseService. OkHttp runs its callbacks off the main thread, so the response is read
 * there and only the view update is posted back with runOnUiThread. A network failure shows a
 * toast instead.
 */
package com.draratra.app.ui.activity

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.collection.ArrayMap
import com.blankj.utilcode.util.ToastUtils
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.ActivityNoticeDetailBinding
import com.draratra.common.base.BaseActivity
import com.draratra.common.net.Api
import com.draratra.common.net.BaseService
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

class NoticeDetailActivity : BaseActivity(), View.OnClickListener {

    lateinit var mBinding: ActivityNoticeDetailBinding
    var id = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityNoticeDetailBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.activity_notice_detail, null)
        )
        setContentView(mBinding.root)
        initView()
    }

    override fun onClick(v: View) {
      
    }

    fun initView() {
        // A null intent or a missing "EXTRA_ID" extra both give 0, and that 0 is still sent as the
        // id.
        id = intent?.getIntExtra("EXTRA_ID", 0) ?: 0
        getNoticeDetail()
    }

    fun getNoticeDetail() {
        val mHttpUrl = HttpUrl.parse(Api.BASE_URL + "/notice/getNoticeDetail")!!
        val mHttpBuilder: HttpUrl.Builder = mHttpUrl.newBuilder()
        // Each map entry becomes a URL-encoded query parameter, so id 12 yields
        // ".../notice/getNoticeDetail?id=12".
        val mArrayMap: MutableMap<String, String> = ArrayMap()
        mArrayMap["id"] = id.toString()

        for ((key, value) in mArrayMap) {
            mHttpBuilder.addQueryParameter(key, value)
        }
        val request = Request.Builder()
            .url(mHttpBuilder.build())
            .build()

        BaseService.getInstance().mHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // If the exception has no message, its toString() is shown instead.
                ToastUtils.showShort(e.message ?: e.toString())
            }

            override fun onResponse(call: Call, res: Response) {
                // The whole body is read as text on the callback thread. A response with no body
                // gives an empty string, which renders as blank text.
                val string = res.body()?.string() ?: ""
                res.body()?.close()

                runOnUiThread {
                    mBinding.textView.text = Html.fromHtml(string)
                }
            }

        })
    }
}
