/*
 * A Gson target that pairs bannerUrl with websiteUrl; both default to empty strings.
 */
package com.draratra.common.bean

class BannerModel(
    var bannerUrl: String? = "",
    var websiteUrl: String? = ""
)
