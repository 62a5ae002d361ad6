/*
 * Holds one payment channel type string, empty by default.
 */
package com.draratra.common.bean

class OrderCreateExtra(var payChannelType: String = "")
