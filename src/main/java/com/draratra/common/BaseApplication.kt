/*
 * An open Application subclass that adds no behaviour of its own.
 */
package com.draratra.common

import android.app.Application

open class BaseApplication : Application()
