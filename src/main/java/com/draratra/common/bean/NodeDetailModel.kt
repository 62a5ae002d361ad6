/*
 * Connection settings of one node, filled by Gson. detection is a nested object and stays null
 * when the response has none.
 */
package com.draratra.common.bean

class NodeDetailModel(
    var encodeHost: String? = "",
    var port: Int = 0,
    var method: String? = "",
    var ssPassword: String? = "",
    var dns: String? = "",
    var userid: Int = 0,
    var ip: String? = "",
    var logId: String? = "",
    var detection: Detection? = null
) {
    class Detection(var ip: String? = "")
}
