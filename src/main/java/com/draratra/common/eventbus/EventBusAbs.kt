/*
 * Wraps the default EventBus. register checks isRegistered first because EventBus throws when the
 * same subscriber registers twice, and unregister checks the same way. post always sends an
 * EventMessage whose data is null.
 */
package com.draratra.common.eventbus

import org.greenrobot.eventbus.EventBus

/**
 * register and unregister may be called more than once for the same subscriber.
 */
object EventBusAbs {

    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    /**
     * The code is posted wrapped in an EventMessage.
     */
    fun post(code: Int) {
        EventBus.getDefault().post(EventMessage<Any>(code))
    }
}
