/*
 * An account profile parsed by Gson, with a nullable list of VipInfo entries. Readers must handle
 * vipInfo being null as well as empty.
 */
package com.draratra.common.bean

class UserDetailModel(
    var username: String? = "",
    var avatar: String? = "",
    var vipInfo: List<VipInfo>? = null
) {
    /**
     * vipType is "period", "period_mobile" or "time"; vipCount is the seconds left. vipDay2 above
     * zero means the account holds a time card; used is true while the time card runs.
     */
    class VipInfo(
        var vipType: String? = "",
        var vipCount: Long = 0,
        var vipDay2: Int = 0,
        var used: Boolean = false
    )
}
