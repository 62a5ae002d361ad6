package com.draratra.common.bean

/**
 * The response envelope; code 200 means success.
 */
class BaseBean(
    var code: Int = 0,
    var msg: String? = "",
    var data: Any? = null
)
