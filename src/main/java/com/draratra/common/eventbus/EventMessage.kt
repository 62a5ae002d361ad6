/*
 * An event for the bus: code tells events apart, and data is an optional payload.
 */
package com.draratra.common.eventbus

class EventMessage<T>(val code: Int, val data: T? = null)
