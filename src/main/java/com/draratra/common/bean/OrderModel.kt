/*
 * A Gson target for a created order; extra stays null when the response has none.
 */
package com.draratra.common.bean

/**
 * extra.orderInfo is handed to the WeChat SDK, extra.aliOrderInfo to Alipay.
 */
class OrderModel(
    var orderId: String? = "",
    var extra: OrderExtra? = null
) {
    class OrderExtra(
        var orderInfo: String? = "",
        var aliOrderInfo: String? = ""
    )
}
