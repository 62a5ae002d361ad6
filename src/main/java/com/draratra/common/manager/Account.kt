/*
 * Process-wide holder of the signed-in user's session, kept in sync with preferences under the
 * keys userId, mobile, token and userModel. init reloads these at startup, login and both update
 * overloads write them back, and logout clears them and stops the Core service. A user counts as
 * logged in whenever the token is non-empty.
 */
package com.draratra.common.manager

import com.github.shadowsocks.Core
import com.draratra.common.BuildConfig
import com.draratra.common.base.UserModel
import com.draratra.common.utils.GsonUtils
import com.draratra.common.utils.PreferenceUtil

object Account {
    var userId = 0
        private set
    var token: String? = ""
        private set
    /**
     * xCsrf, userAvatar and oneKeyNumber live only in memory; none of them is written to
     * preferences.
     */
    var xCsrf: String = ""
    var userModel: UserModel? = null
        private set
    var userAvatar: String? = ""
    var mobile: String? = ""
        private set
    val appVersion: String by lazy { BuildConfig.VERSION_NAME }
    var oneKeyNumber: String? = ""

    fun isLogin(): Boolean = !token.isNullOrEmpty()


    fun init() {
        userId = PreferenceUtil.getInt("userId", 0)
        mobile = PreferenceUtil.getString("mobile", "")
        token = PreferenceUtil.getString("token", "")

        // The fallback is the in-memory userModel serialized; an empty stored string skips parsing
        // and leaves userModel as it was.
        val userJson = PreferenceUtil.getString("userModel", GsonUtils.GsonString(userModel))
        if (!userJson.isNullOrEmpty()) {
            userModel = GsonUtils.GsonToBean(userJson, UserModel::class.java)
        }
    }


    fun login(bean: UserModel) {

        userId = bean.userId
        mobile = bean.mobile
        token = bean.token
        userModel = bean

        PreferenceUtil.setIntValue("userId", userId)
        PreferenceUtil.setStringValue("mobile", mobile)
        PreferenceUtil.setStringValue("token", token)
        PreferenceUtil.setStringValue("userModel", GsonUtils.GsonString(userModel))
    }

    fun logout() {
        userId = 0
        mobile = ""
        token = ""
        userModel = null
        Core.stopService()

        PreferenceUtil.setIntValue("userId", 0)
        PreferenceUtil.setStringValue("mobile", "")
        PreferenceUtil.setStringValue("token", "")
        // Stored as an empty string so that a later init skips parsing and leaves userModel unset.
        PreferenceUtil.setStringValue("userModel", "")
    }


    /**
     * Sets the name on the in-memory model, then reloads the stored JSON. It rewrites the stored
     * value only when the stored name differs, and in that case replaces userModel with the
     * reloaded copy.
     */
    fun update(username: String) {
        userModel?.username = username
        val userJson = PreferenceUtil.getString("userModel", GsonUtils.GsonString(userModel))
        if (!userJson.isNullOrEmpty()) {
            val userInfo = GsonUtils.GsonToBean(userJson, UserModel::class.java);
            if (userInfo!!.username != username) {
                userInfo.username = username
                userModel = userInfo
                PreferenceUtil.setStringValue("userModel", GsonUtils.GsonString(userInfo))
            }
        }
    }

    /**
     * Only userId and token change at the top level, and mobile keeps its value. Listed fields are
     * copied into the existing userModel rather than replacing it, so unlisted fields stay as
     * before; if userModel is null, nothing is copied.
     */
    fun update(model: UserModel) {
        userId = model.userId
        token = model.token

        userModel?.apply {
            this.token = model.token
            this.userId = model.userId
            this.roleLevel = model.roleLevel
            this.username = model.username
            this.loginChannel = model.loginChannel
            this.expireTime = model.expireTime
            this.avatar = model.avatar
            this.deviceId = model.deviceId
        }


        PreferenceUtil.setIntValue("userId", userId)
        PreferenceUtil.setStringValue("token", token)
        PreferenceUtil.setStringValue("userModel", GsonUtils.GsonString(userModel))
    }
}
