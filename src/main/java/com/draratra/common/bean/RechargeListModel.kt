package com.draratra.common.bean

/**
 * discountPrice is in cents; timeunit is "hour" or "day"; selected is set by the client.
 */
class RechargeListModel(
    var id: Int = 0,
    var payName: String? = "",
    var unitPrice: String? = "",
    var timeunit: String? = "",
    var discountPrice: Int = 0,
    var selected: Boolean = false
)
