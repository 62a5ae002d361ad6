/*
 * Reads app and device facts for display: the installed version name and a label for the current
 * connection.
 */
package com.draratra.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

object Utils {

    fun getVersionName(context: Context): String {
        // versionName can be null, and then the result is an empty string.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * Text for the active network: "WIFI", "2G"/"3G"/"4G"/"5G" for mobile data, the type name for
     * any other kind, or "无网络" when nothing is connected.
     */
    @Suppress("DEPRECATION")
    fun getNetworkState(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // A network that is still connecting counts as no network.
        if (info == null || !info.isConnected) {
            return "无网络"
        }
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            // Only the listed subtypes get a label of their own. Every other mobile subtype,
            // including newer ones, reads "3G".
            ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_NR -> "5G"
                TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT -> "2G"
                else -> "3G"
            }
            else -> info.typeName
        }
    }
}
