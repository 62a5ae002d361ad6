/*
 * Mutable data holder for one game entry; searchKeyList derives the terms the entry can be matched
 * by.
 */
package com.draratra.common.bean

class GameListModel {
    var id: Long = 0

    var platformId = 0

    var name: String?=""

    var subtitle: String?=""

    var searchKw: String?=""

    var icon: String?=""

    var tag = 0

    var tagFree = false

    var tags: List<GameTag>? = null

    var extraImages: ExtraImages? = null

    var usageType = 0

    var shortChain: String?=""

    var showNodesSelect = false
    var showPrivateNodeIcon = false

    /**
     * Rebuilt on every read: the pipe-separated parts of searchKw, then name. For example,
     * searchKw "ab|cd" and name "Ef" give [ab, cd, Ef], and a null or empty field adds nothing.
     */
    val searchKeyList: List<String> get() {
        val list = ArrayList<String>()

        if (!searchKw.isNullOrEmpty()) {
            val values = searchKw!!.split('|')
            list.addAll(values)
        }
        if (!name.isNullOrEmpty()) {
            list.add(name!!)
        }

        return list
    }

    companion object {
        const val TAG_HOT: Int = 1 //热门
        const val TAG_FPS: Int = 4 //FPS游戏
        const val TAG_PLATFORM: Int = 16
    }
}
