/*
 * Room entity for GAME_TABLE, where each row holds one game's identifiers, display text, icon and
 * flags.
 */
package com.draratra.app.gameDatabase

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "GAME_TABLE")
class GameEntry {

    /**
     * A null id tells Room to generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

    var gameId: Long = 0

    var tag = 0

    var usageType = 0

    var updateTime: Long = 0

    var tagFree = false

    var platformId = 0

    var showNodesSelect = false

    var name: String = ""

    var subtitle: String = ""

    var searchKw: String = ""

    var icon: String = ""

    var shortChain: String = ""

    var showPrivateNodeIcon = false

}
