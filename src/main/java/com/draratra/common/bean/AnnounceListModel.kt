/*
 * Mutable data holder for one announcement list entry, with default values.
 */
package com.draratra.common.bean

class AnnounceListModel(
    var id:Int =0,
    var title:String? = "",
    var createTime:String? = "",
    var status:Boolean = false,
    var msgType:Int = 0
)
