/*
 * Hides the middle of a phone number for display.
 */
package com.draratra.common.utils

object StringUtils {

    /**
     * Masks the 4th to 7th characters, e.g. "13812345678" gives "138****5678". Shorter text is
     * returned as it is; null gives "".
     */
    fun changPhoneNumber(phone: String?): String {
        // Seven characters is the shortest text that gets masked: "1234567" gives "123****".
        if (phone == null || phone.length < 7) {
            return phone ?: ""
        }
        return phone.replaceRange(3, 7, "****")
    }
}
