package com.draratra.app.bean

/**
 * Posted through EventBus when a payment went through; RechargeActivity closes on it.
 */
class RechargeRefresh(var success: Boolean)
