/*
 * Application class that sets up global singletons when the process starts. onCreate installs the
 * OkDownload singleton, then init prepares preferences and Global in every process. The remaining
 * SDKs start only after privacy consent. The ad SDK starts only when the process name equals the
 * package name, which is the main process, while SVGA, Account and Core start in every process.
 * WorkManager configuration and notification channel refreshes are handed to Core.
 */
package com.draratra.app

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.util.Log

import androidx.work.Configuration

import com.github.shadowsocks.Core
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.file.CustomProcessFileStrategy
import com.opensource.svgaplayer.SVGAParser
import com.superad.ad_lib.ADManage
import com.superad.ad_lib.listener.ADInitListener
import com.draratra.app.ui.activity.AccelerateDetailActivity
import com.draratra.common.BaseApplication
import com.draratra.common.manager.Account
import com.draratra.common.utils.AppConstants
import com.draratra.common.utils.Global
import com.draratra.common.utils.PreferenceUtil

class MainApp : BaseApplication(), Configuration.Provider {
    private val core = Core
    override fun onCreate() {
        super.onCreate()
        // Set before init so that every later OkDownload user gets this instance with the custom
        // process file strategy.
        OkDownload.setSingletonInstance(OkDownload.Builder(this).processFileStrategy(CustomProcessFileStrategy()).build())
        init()
    }

    fun init() {
        Log.d("INIT_APP", "init: ")

        // Preferences and Global are set up before the consent check and regardless of its result.
        PreferenceUtil.initialize(this)
        //第一个隐私协议同意前
        Global.init(this)

        if (AppConstants.isAgreePrivacy()) {
            val currentProcessName = getCurrentProcessName()
            // ad SDK is only initialized in the main process
            if (applicationContext.packageName == currentProcessName) {
                ADManage().initSDK(this, "AD_APP_ID_PLACEHOLDER",object :ADInitListener{
                    override fun onSuccess() {
                        AppConstants.initAdSuccess()
                        Log.e( "ad_init", "成功" )
                    }

                    override fun onError(code: Int, msg: String?) {
                        Log.e( "ad_init", "ERROR" )
                    }

                })
            }
            SVGAParser.shareParser().init(this);
            Account.init()
            Core.init(this, AccelerateDetailActivity::class)
        }
    }



    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // Uses the same consent gate as init, so Core is only touched once it has been
        // initialized.
        if (AppConstants.isAgreePrivacy()) {
            Core.updateNotificationChannels()
        }
    }

    override fun getWorkManagerConfiguration() = core.getWorkManagerConfiguration()

    /**
     * Scans the running processes for the entry whose pid matches this one and returns its name.
     * It returns an empty string if no entry matches or if anything throws, including a null
     * process list.
     */
    fun getCurrentProcessName(): String {
        val pid = Process.myPid()
        var processName = ""
        try {
            val manager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (process in manager.runningAppProcesses) {
                if (process.pid == pid) {
                    processName = process.processName
                }
            }
        } catch (e: Throwable) {
            e.message
        }
        return processName
    }



}
