// Stand-in for shadowsocks-android's com.github.shadowsocks.aidl.ShadowsocksConnection, limited to
// what the app calls. "Binding" registers the callback with the in-process Core (no real service,
// see Core) and hands it the service on the main thread.
package com.github.shadowsocks.aidl

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService

/** listenForDeath: the in-process stand-in has no binder that could die. */
class ShadowsocksConnection(listenForDeath: Boolean = false) {

    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats) {}
        fun trafficPersisted(profileId: Long) {}
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected() {}
        fun onBinderDied() {}
    }

    private var callback: Callback? = null

    fun connect(context: Context, callback: Callback) {
        if (this.callback != null) return
        this.callback = callback
        Core.callbacks.add(callback)
        Handler(Looper.getMainLooper()).post {
            if (this.callback === callback) callback.onServiceConnected(Core.service)
        }
    }

    fun disconnect(context: Context) {
        callback?.let { Core.callbacks.remove(it) }
        callback = null
    }
}
