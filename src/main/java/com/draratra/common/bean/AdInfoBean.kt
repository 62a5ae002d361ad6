package com.draratra.common.bean

/**
 * adNum is the number of rewarded views allowed per day, finishNum those rewarded today and
 * rewardTime the minutes credited per view.
 */
class AdInfoBean(
    var open: Boolean = false,
    var adNum: Int = 0,
    var finishNum: Int = 0,
    var rewardTime: Int = 0
)
