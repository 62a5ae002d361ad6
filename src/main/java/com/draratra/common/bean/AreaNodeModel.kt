package com.draratra.common.bean

/**
 * nodeArea holds the region ids sent back as `regions` when the node list is requested.
 */
class AreaNodeModel(
    var id: Int = 0,
    var areaName: String? = "",
    var nodeArea: List<Int>? = null
)
