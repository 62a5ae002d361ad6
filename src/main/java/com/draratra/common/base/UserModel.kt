package com.draratra.common.base

/**
 * A non-empty token means logged in. Stored as JSON by Account.
 */
class UserModel(
    var userId: Int = 0,
    var token: String? = "",
    var mobile: String? = "",
    var username: String? = "",
    var roleLevel: Int = 0,
    var loginChannel: String? = "",
    var expireTime: Long = 0,
    var avatar: String? = "",
    var deviceId: String? = ""
)
