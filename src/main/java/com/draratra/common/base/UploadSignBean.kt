package com.draratra.common.base

/**
 * Upload permission from the backend. The object goes to host/bucket/(prefix + name) with
 * sessionToken; originUrl + prefix + name is its public URL.
 */
class UploadSignBean(
    var host: String? = "",
    var bucket: String? = "",
    var prefix: String? = "",
    var originUrl: String? = "",
    var sessionToken: String? = ""
)
