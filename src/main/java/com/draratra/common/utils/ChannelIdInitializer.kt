package com.draratra.common.utils

import android.content.pm.PackageManager

/**
 * Reads the "CHANNEL" meta-data of the application; "official" when it is absent.
 */
object ChannelIdInitializer : () -> String {
    override fun invoke(): String {
        val context = Global.context
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL") ?: "official"
    }
}
