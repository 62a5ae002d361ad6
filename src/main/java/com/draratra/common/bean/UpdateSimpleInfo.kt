package com.draratra.common.bean

/**
 * Only the fields set are sent; nulls are left out of the JSON body.
 */
class UpdateSimpleInfo(
    var username: String? = null,
    var avatar: String? = null
)
