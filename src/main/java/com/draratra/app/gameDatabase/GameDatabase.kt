/*
 * A Room database with the single game table, opened lazily as one instance per process.
 */
package com.draratra.app.gameDatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [GameEntry::class], version = 1, exportSchema = false)
abstract class GameDatabase : RoomDatabase() {

    abstract fun gameDao(): GameDao

    companion object {
        @Volatile
        private var INSTANCE: GameDatabase? = null

        fun getInstance(context: Context): GameDatabase {
            // Rechecks inside the lock so two threads that both saw null build only one database;
            // applicationContext keeps no Activity alive.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext, GameDatabase::class.java, "game_database"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
