/*
 * Stores the application context, never an Activity's, so it can live for the whole process.
 * Reading context before init throws.
 */
package com.draratra.common.utils

import android.content.Context

/**
 * Holds the application context for helpers that take no context.
 */
object Global {

    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
