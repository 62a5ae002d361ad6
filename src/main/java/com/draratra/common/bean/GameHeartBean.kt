/*
 * Wraps one nested AuthInfo, which stays null when Gson finds no authInfo object.
 */
package com.draratra.common.bean

class GameHeartBean(var authInfo: AuthInfo? = null) {
    /** allowStatus false means the account has no time left. */
    class AuthInfo(var allowStatus: Boolean = false)
}
