/*
 * Lists the events the app reports, and writes each report to the debug log under the tag
 * EventUtils, by enum name.
 */
package com.draratra.common.utils

import android.util.Log

object EventUtils {

    enum class EventEnum {
        RECHARGE_CLICK, GET_REGISTER, GAME_LAUNCH, USER_ACCELERATE, PAY_CLICK, PAY_CONFIRM_CLICK, PAY_SUM_CLICK
    }

    /**
     * Events are only logged.
     */
    fun eventReport(event: EventEnum) {
        Log.d("EventUtils", "eventReport: $event")
    }
}
