package com.draratra.common.bean

/**
 * score is computed by the client when it picks a node.
 */
class NodeListModel(
    var id: Int = 0,
    var ip: String? = "",
    var delay: Int = 0,
    var pingDelay: Int = 0,
    var userConnect: Int = 0,
    var score: Float = 0f
)
