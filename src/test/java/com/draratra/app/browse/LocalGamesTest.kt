/*
 * Checks the locally stored games through GameViewModel: the accelerated list on the accelerate
 * tab, reuse of a stored game list per version, and row replacement when a game is inserted again.
 * Each test waits on the model's LiveData or on the rendered rows, since inserts and loads finish
 * off the main thread.
 */
package com.draratra.app.browse

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.draratra.app.TestEnv
import com.draratra.app.gameDatabase.GameViewModel
import com.draratra.app.ui.activity.MainActivity
import com.draratra.app.ui.fragment.AccelerateFragment
import com.draratra.app.ui.fragment.MainFragment
import com.draratra.common.bean.GameModel
import com.draratra.common.net.Api
import com.tellavel.jkjsq.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class LocalGamesTest : BrowseTest() {
    /**
     * Lazy, so it is built on the test's application only after setup.
     */
    private val model by lazy { GameViewModel(RuntimeEnvironment.getApplication()) }

    @Test
    fun acceleratedGamesListNewestFirstOnceASpeedUpIsSignalled() {
        clearGames()
        TestEnv.agreePrivacy()
        val main = open(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView()
        assertTrue(TestEnv.waitUntil { home.findViewById<RecyclerView>(R.id.rv_game).texts(R.id.tvHotTitle).isNotEmpty() })
        main.findViewById<android.view.View>(R.id.btnAccelerate).performClick()
        fun page() = main.supportFragmentManager.fragments.filterIsInstance<AccelerateFragment>().singleOrNull()
        // The page shows its empty message before any game is stored.
        assertTrue(TestEnv.waitUntil { page()?.view?.shows(main.getString(R.string.no_accelerate_game)) == true })
        val rows = page()!!.mBinding.rvGame

        model.insert(played(1, "星海突击", 1000))
        model.insert(played(3, "云端王国", 2000))
        // The test relies on emitting the speed-up signal to refresh the page.
        main.lifecycleScope.launch { MainActivity.sSpeedSuccess.emit(true) }
        // Newest first by update time, so 2000 comes before 1000.
        assertTrue(TestEnv.waitUntil { rows.texts(R.id.tvFpsTitle) == listOf("云端王国", "星海突击") })
    }

    @Test
    fun storedGameListIsReusedForItsVersionAndFetchedAgainForAnother() {
        TestEnv.server
        val seen = mutableListOf<GameModel?>()
        // Every emission is collected, and load takes exactly one off the front.
        model.mGameModel.observeForever { seen += it }
        fun load(version: Int): GameModel? {
            model.getGameListEntry(version)
            assertTrue(TestEnv.waitUntil { seen.size == 1 })
            return seen.removeAt(0)
        }
        val url = Api.BASE_URL
        assertEquals(5, load(41)?.list?.size)
        Api.BASE_URL = "http://127.0.0.1:1"
        try {
            // With the backend unreachable, version 41 is served from the list just stored.
            assertEquals(5, load(41)?.list?.size)
            // A different version cannot use the stored list, so the model posts null.
            assertNull(load(42))
            Api.BASE_URL = url
            assertEquals(5, load(42)?.list?.size)
            Api.BASE_URL = "http://127.0.0.1:1"
            // Only the latest version is kept: once 42 was stored, 41 misses again.
            assertNull(load(41))
        } finally {
            Api.BASE_URL = url
        }
    }

    @Test
    fun insertingAGameAgainReplacesItsRow() {
        clearGames()
        model.insert(played(7, "旧名", 1))
        model.insert(played(8, "乙", 2))
        // The same id 7 replaces the first row, and being newest it lists first.
        model.insert(played(7, "新名", 3))
        model.getAllGame()
        assertTrue(TestEnv.waitUntil { model.mGameList.value != null })
        assertEquals(listOf("新名", "乙"), model.mGameList.value!!.map { it.name })
    }
}
