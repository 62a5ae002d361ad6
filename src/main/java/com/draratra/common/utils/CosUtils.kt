/*
 * Uploads a local file to Tencent COS in two stages: the backend's getUploadSign answer supplies
 * the bucket, key prefix, host and session token, and a PutObjectRequest built from that sign is
 * then sent asynchronously. The object key is the sign's prefix plus a generated name, and
 * CosUploadSuccessListener receives the same name so it can build the public URL.
 */
package com.draratra.common.utils

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.draratra.common.base.UploadSignBean
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.model.PutObjectRequest
import java.io.File
import java.util.UUID

object CosUtils {
    /**
     * Uploads the file at path under a fresh name. type is sent to the backend when asking for
     * the upload sign. The result goes to CosUploadSuccessListener, which passes the public URL
     * to updateSuccess (after saving it as the avatar when needUpdate is true). A null path or a
     * failed sign request uploads nothing; its error is shown.
     */
    fun upload(context: Context, path: String?, type: Int, needUpdate: Boolean, updateSuccess: (String) -> Unit) {
        path ?: return
        // The application context is kept so that the later callbacks hold no screen that was
        // passed in as context.
        val appContext = context.applicationContext
        NetService.getInstance().getUploadSign(mapOf("type" to type.toString()), object : HttpCallback<UploadSignBean>() {
            override fun onSuccess(code: Int, bean: UploadSignBean, extra: Int) {
                // A random UUID avoids name clashes. A path with no extension, such as
                // "/sdcard/photo", becomes "<uuid>.jpg".
                val name = UUID.randomUUID().toString() + "." + File(path).extension.ifEmpty { "jpg" }
                val request = PutObjectRequest(bean.bucket, bean.prefix + name, path)
                // A missing session token is sent as an empty header value.
                request.addHeader("x-cos-security-token", bean.sessionToken ?: "")
                val config = CosXmlServiceConfig.Builder().setHost(bean.host).builder()
                CosXmlSimpleService(appContext, config)
                    .putObjectAsync(request, CosUploadSuccessListener(bean, name, needUpdate, updateSuccess))
            }

            override fun onError(msg: String, throwable: Throwable, code: Int) {
                throwable.printStackTrace()
                ToastUtils.showShort(msg)
            }
        })
    }
}
