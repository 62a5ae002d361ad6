package com.draratra.common.net

/** A response whose envelope code is not 200. */
class ApiException(val code: Int, msg: String?) : RuntimeException(msg ?: "error $code")
