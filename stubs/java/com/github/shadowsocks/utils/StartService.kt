// Stand-in for shadowsocks-android's com.github.shadowsocks.utils.StartService, the contract that asks
// for the VPN permission and starts the service. No system dialog here (see Core: no real VPN): it
// starts the stand-in service for DataStore.profileId at once and answers false (not refused)
// synchronously.
package com.github.shadowsocks.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.github.shadowsocks.Core

class StartService : ActivityResultContract<Void?, Boolean>() {

    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean> {
        Core.startService()
        return SynchronousResult(false)
    }

    /**
     * Throws, where shadowsocks-android returns the VPN consent intent; the synchronous result
     * keeps this uncalled.
     */
    override fun createIntent(context: Context, input: Void?): Intent =
        throw UnsupportedOperationException("StartService answers synchronously")

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode != Activity.RESULT_OK
}
