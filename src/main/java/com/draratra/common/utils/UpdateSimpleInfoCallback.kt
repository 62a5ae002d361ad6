/*
 * Finishes an avatar change once the backend accepts it.
 */
package com.draratra.common.utils

import com.blankj.utilcode.util.ToastUtils
import com.draratra.common.bean.BaseBean
import com.draratra.common.manager.Account
import com.draratra.common.net.HttpCallback

/**
 * After the avatar update succeeds, the new URL is stored in Account and passed to updateSuccess.
 * An error is shown.
 */
class UpdateSimpleInfoCallback(
    private val updateSuccess: (String) -> Unit,
    private val fullUrl: String
) : HttpCallback<BaseBean>() {

    override fun onSuccess(code: Int, bean: BaseBean?, extra: Int) {
        // Account is updated first, so updateSuccess already finds the new avatar there.
        Account.userAvatar = fullUrl
        updateSuccess(fullUrl)
    }

    /**
     * On error, neither Account nor updateSuccess is touched.
     */
    override fun onError(msg: String?, throwable: Throwable?, code: Int) {
        ToastUtils.showShort(msg)
    }
}
