/*
 * Ties EventBus registration to the activity lifecycle. It registers after super.onCreate and
 * unregisters before super.onDestroy, each only when isEnableEventBus returns true. That method
 * must therefore give the same answer both times.
 */
package com.draratra.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.draratra.common.eventbus.EventBusAbs

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isEnableEventBus()) {
            EventBusAbs.register(this)
        }
    }

    override fun onDestroy() {
        if (isEnableEventBus()) {
            EventBusAbs.unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Subclasses with @Subscribe methods return true to be registered on the bus.
     */
    open fun isEnableEventBus(): Boolean = false
}
