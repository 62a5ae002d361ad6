/*
 * Keeps two LiveData streams for screens. The first is the game catalogue, served from a JSON copy
 * in preferences while its stored version matches the requested one and fetched otherwise. The
 * second is the locally recorded games, read from Room. Every result is delivered with postValue,
 * so it may come from a network callback or the database thread, and observers receive it on the
 * main thread.
 */
package com.draratra.app.gameDatabase

import android.app.Application
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draratra.common.bean.GameModel
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.GsonUtils
import com.draratra.common.utils.PreferenceUtil
import java.util.concurrent.Executors

/**
 * The full game list (kept with its version in preferences) and the local list of accelerated
 * games (Room). Database work runs on one app-wide background thread, in call order, and is not
 * tied to this ViewModel, so an insert outlives a screen that finishes right after it.
 */
class GameViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Resolved once per ViewModel from the process-wide database.
     */
    private val gameDao = GameDatabase.getInstance(application).gameDao()

    private val _gameModel = MutableLiveData<GameModel?>()
    val mGameModel: LiveData<GameModel?> = _gameModel

    private val _gameList = MutableLiveData<List<GameEntry>>()
    val mGameList: LiveData<List<GameEntry>> = _gameList

    /**
     * Posts the stored list when it was stored for this version; otherwise fetches it, stores it
     * with the version and posts it. A failed fetch posts null.
     */
    fun getGameListEntry(version: Int) {
        val stored = PreferenceUtil.getString(KEY_GAME_LIST, null)
        // Example: with a list stored for version 3, a call with 3 posts the stored copy and a
        // call with 4 fetches again. If a list is stored but no version is, -1 is read, so only a
        // call with -1 reuses it.
        if (!stored.isNullOrEmpty() && PreferenceUtil.getInt(KEY_GAME_VERSION, -1) == version) {
            _gameModel.postValue(GsonUtils.GsonToBean(stored, GameModel::class.java))
            return
        }
        // A single page of at most 1000 games is requested.
        val params = arrayMapOf("pageIndex" to "1", "pageSize" to "1000", "gameClientType" to "2")
        NetService.getInstance().gameList(params, object : HttpCallback<GameModel>() {
            override fun onSuccess(code: Int, bean: GameModel, extra: Int) {
                PreferenceUtil.setStringValue(KEY_GAME_LIST, GsonUtils.GsonString(bean))
                PreferenceUtil.setIntValue(KEY_GAME_VERSION, version)
                _gameModel.postValue(bean)
            }

            // An error leaves the stored list and version untouched; observers must take null as
            // failure.
            override fun onError(msg: String, throwable: Throwable, code: Int) {
                _gameModel.postValue(null)
            }
        })
    }

    fun getAllGame() {
        // Queued behind any earlier insert, so a list requested after an insert already holds the
        // inserted row.
        DB_EXECUTOR.execute { _gameList.postValue(gameDao.getAll()) }
    }

    fun insert(game: GameEntry) {
        DB_EXECUTOR.execute { gameDao.insert(game) }
    }

    companion object {
        private const val KEY_GAME_LIST = "game_list_json"
        private const val KEY_GAME_VERSION = "game_list_version"
        /**
         * A daemon thread, so it cannot keep the process alive; nothing shuts it down, since every
         * instance shares it.
         */
        private val DB_EXECUTOR = Executors.newSingleThreadExecutor {
            Thread(it, "game-db").apply { isDaemon = true }
        }
    }
}
