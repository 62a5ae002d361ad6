package com.draratra.common.bean

/**
 * id is one of GameListModel.TAG_HOT, TAG_FPS, TAG_PLATFORM.
 */
class GameTag(
    var id: Int = 0,
    var name: String? = ""
)
