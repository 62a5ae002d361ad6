// Stand-in for shadowsocks-android's com.github.shadowsocks.Core, limited to what the app calls.
// VPN service: a plain in-process stand-in, NOT a VPN. No tunnel is opened and no traffic is
// proxied; Core only keeps the service state (starting goes Connecting -> Connected, stopping
// goes to Stopped) and tells every connected ShadowsocksConnection.Callback on the main thread.
package com.github.shadowsocks

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.work.Configuration
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import kotlin.reflect.KClass

object Core {
    private var app: Application? = null
    private var state = BaseService.State.Idle
    internal val callbacks = LinkedHashSet<ShadowsocksConnection.Callback>()
    internal val service = object : IShadowsocksService {
        override val state get() = this@Core.state.ordinal
    }

    /** configureClass is the screen a service notification would open; the stand-in posts none. */
    fun init(app: Application, configureClass: KClass<out Any>) {
        this.app = app
    }

    /** The stand-in posts no notifications, so it has no channels to update. */
    fun updateNotificationChannels() {
    }

    fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** Starts the "service" for the profile DataStore.profileId names. */
    fun startService() {
        val profile = ProfileManager.getProfile(DataStore.profileId)
        when {
            app == null -> setState(BaseService.State.Stopped, null, "Core.init was not called")
            profile == null -> setState(BaseService.State.Stopped, null, "no profile ${DataStore.profileId}")
            else -> {
                // Both states are posted back to back with no work between, whereas
                // shadowsocks-android reports Connected only once its tunnel is up.
                setState(BaseService.State.Connecting, profile.name, null)
                setState(BaseService.State.Connected, profile.name, null)
            }
        }
    }

    fun stopService() = setState(BaseService.State.Stopped, null, null)

    private fun setState(state: BaseService.State, profileName: String?, msg: String?) {
        Handler(Looper.getMainLooper()).post {
            this.state = state
            callbacks.toList().forEach { it.stateChanged(state, profileName, msg) }
        }
    }
}
