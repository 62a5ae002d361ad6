package com.draratra.common.bean

/**
 * aclBypass holds newline-separated CIDRs; gameProcess the package names to route.
 */
class GameDetailModel(
    var name: String? = "",
    var webVisitDomains: String? = "",
    var aclBypass: String? = "",
    var gameProcess: String? = ""
)
