/*
 * Handles the result of a COS upload. On success it builds the uploaded file's URL from the sign
 * bean and the file path. It then either hands the URL straight to updateSuccess or first saves it
 * as the avatar through NetService. On failure it prints the exception and shows a short toast.
 */
package com.draratra.common.utils

import com.blankj.utilcode.util.ToastUtils
import com.draratra.common.base.UploadSignBean
import com.draratra.common.bean.UpdateSimpleInfo
import com.draratra.common.net.NetService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult

/**
 * bean supplies originUrl and prefix, and newFilePath is the uploaded object's path. needUpdate
 * decides whether the profile is updated before updateSuccess receives the URL.
 */
class CosUploadSuccessListener constructor(val bean: UploadSignBean, val newFilePath: String,
                                           val needUpdate: Boolean, val updateSuccess:(newUrl : String)->Unit
) : CosXmlResultListener {

    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
        // For example, originUrl "o/", prefix "p/" and newFilePath "a.jpg" give "o/p/a.jpg".
        val fullUrl = bean.originUrl + bean.prefix + newFilePath
        // Only the avatar field is filled, so the update request carries just the new URL.
        val updateSimpleInfo = UpdateSimpleInfo()
        updateSimpleInfo.avatar = fullUrl
        if (needUpdate) {
            // Here updateSuccess and fullUrl go to UpdateSimpleInfoCallback, so whether
            // updateSuccess runs depends on that callback.
            NetService.getInstance().updateSimpleInfo(updateSimpleInfo, UpdateSimpleInfoCallback(updateSuccess,fullUrl))
        } else {
            updateSuccess.invoke(fullUrl)
        }
    }

    override fun onFail(
        request: CosXmlRequest,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {

        // Failures are logged and shown; updateSuccess is never called.
        if (clientException != null) {
            clientException.printStackTrace()
        } else {
            // Assumes serviceException is non-null whenever clientException is null; otherwise !!
            // throws.
            serviceException!!.printStackTrace()
        }
        ToastUtils.showShort("上传失败")

    }
}
