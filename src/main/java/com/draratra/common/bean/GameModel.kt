/*
 * Holds a total count together with a list of game entries.
 */
package com.draratra.common.bean

class GameModel {
    var total = 0

    var list: List<GameListModel>? = null
}
