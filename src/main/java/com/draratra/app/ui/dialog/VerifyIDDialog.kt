/*
 * Collects a name and an ID card number and submits them for identity verification, then closes
 * with a success toast once the request succeeds.
 */
package com.draratra.app.ui.dialog

import android.content.Context
import androidx.collection.ArrayMap
import com.blankj.utilcode.util.ToastUtils
import com.draratra.app.databinding.DialogVerifyIdBinding
import com.draratra.common.base.BaseDialog
import com.draratra.common.bean.BaseBean
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService

class VerifyIDDialog(context: Context) : BaseDialog(context) {

    val mBinding = DialogVerifyIdBinding.inflate(layoutInflater)

    init {
        setContentView(mBinding.root)

        // Cancel closes the dialog without sending any request.
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvConfirm.setOnClickListener {
            checkIdname()
        }
    }

    /**
     * Sends the trimmed text of both fields as the username and idcard parameters. The dialog
     * dismisses only in onSuccess, so after an error it stays open with the entered text.
     */
    fun checkIdname() {
        val param = ArrayMap<String, String>()
        //姓名
        param["username"] = mBinding.etName.text.toString().trim()
        //身份证
        param["idcard"] = mBinding.etId.text.toString().trim()
        NetService.getInstance().checkIdname(param, object : HttpCallback<BaseBean>() {
            override fun onSuccess(code: Int, data: BaseBean, extra: Int) {
                dismiss()
                ToastUtils.showShort("认证成功")
            }

            override fun onError(msg: String, throwable: Throwable, code: Int) {
            }
        })
    }
}
