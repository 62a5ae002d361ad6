/*
 * Keeps app-wide flags. Most are booleans stored through PreferenceUtil under fixed keys, each
 * read with a default and changed by a setter. The ad-initialisation flag and GAME_VERSION live
 * only in memory and reset with the process. The channel id is read once from the manifest
 * meta-data.
 */
package com.draratra.common.utils

import android.content.pm.PackageManager

object AppConstants {
    private const val TAG_AGREE_PRIVACY = "privacy_tag"

    //是否允许自动游戏
    private const val IS_AUTO_GAME = "auto_game"

    //是否第一次安装
    private const val FIRST_INSTALL = "first_install"

    /**
     * Defaults to false, so privacy counts as not agreed until agreePrivacy has stored true.
     */
    fun isAgreePrivacy(): Boolean = PreferenceUtil.getBoolean(TAG_AGREE_PRIVACY, false)

    fun agreePrivacy() {
        PreferenceUtil.setBooleanValue(TAG_AGREE_PRIVACY, true)
    }

    /**
     * Defaults to true: auto game stays on unless setAutoGame(false) has been stored.
     */
    fun isAutoGame(): Boolean = PreferenceUtil.getBoolean(IS_AUTO_GAME, true)

    fun setAutoGame(isAuto: Boolean) {
        PreferenceUtil.setBooleanValue(IS_AUTO_GAME, isAuto)
    }

    fun isFirstInstall(): Boolean = PreferenceUtil.getBoolean(FIRST_INSTALL, true)

    /**
     * Only ever writes false, so after one call isFirstInstall stays false for later launches.
     */
    fun setFirstInstall() {
        PreferenceUtil.setBooleanValue(FIRST_INSTALL, false)
    }

    //广告初始化是否完成
    private var mInitAdSuccess = false

    /**
     * Not persisted: isAdInit is false after each process start until this is called again.
     */
    fun initAdSuccess() {
        mInitAdSuccess = true
    }

    fun isAdInit(): Boolean = mInitAdSuccess

    private const val FIRST_LOAD_AD = "first_load_ad"

    fun isFirstLoad(): Boolean {
        return PreferenceUtil.getBoolean(FIRST_LOAD_AD,true)
    }

    fun updateFirstLoad(){
        PreferenceUtil.setBooleanValue(FIRST_LOAD_AD,false)
    }

    /**
     * Resolved once, on first access: the "CHANNEL" meta-data of the application, "official" when it
     * is absent.
     */
    val CHANNEL_ID : String by lazy {
        // Global.context must already be set when CHANNEL_ID is first read.
        val context = Global.context
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        info.metaData?.getString("CHANNEL") ?: "official"
    }//渠道

    /**
     * Plain mutable value that starts at 0 and is not persisted here.
     */
    var GAME_VERSION = 0
}
