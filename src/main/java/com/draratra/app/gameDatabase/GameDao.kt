/*
 * Gives Room access to the accelerated-game table. Room rejects these blocking calls on the main
 * thread by default, so GameViewModel runs them on its database thread.
 */
package com.draratra.app.gameDatabase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GameDao {

    /** The same game id inserted again replaces the earlier row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(game: GameEntry)

    /** Most recently accelerated first. */
    @Query("SELECT * FROM GAME_TABLE ORDER BY updateTime DESC")
    fun getAll(): List<GameEntry>
}
