package com.draratra.app.bean

/**
 * A section title on the home list. tag is the game tag the section lists (1 hot, 16 country,
 * 4 FPS); layoutType 1 gives the highlighted title row.
 */
data class TitleBean(
    var title: String? = null,
    var tag: Int = 0,
    var layoutType: Int = 0
)
