/*
 * Holds the backend root from BuildConfig that request URLs are built on.
 */
package com.draratra.common.net

import com.draratra.common.BuildConfig

object Api {
    /** Backend root without a trailing slash. */
    @JvmField
    var BASE_URL: String = BuildConfig.BASE_URL
}
