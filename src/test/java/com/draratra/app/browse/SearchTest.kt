/*
 * Exercises game search: typing a word shows matching games in place of the hot list, and search
 * keys are matched locally before the backend is asked. Hot tags and the hot list come from the
 * stored game list. The search helper types a word, or types nothing when given null, then waits
 * for the result titles and asserts them with the word as the message.
 */
package com.draratra.app.browse

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.draratra.app.TestEnv
import com.draratra.app.ui.activity.FastLoginActivity
import com.draratra.app.ui.activity.GameSearchActivity
import com.draratra.common.bean.GameListModel
import com.draratra.common.bean.GameModel
import com.draratra.common.bean.GameTag
import com.draratra.common.utils.AppConstants
import com.draratra.common.utils.GsonUtils
import com.draratra.common.utils.PreferenceUtil
import com.tellavel.jkjsq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchTest : BrowseTest() {
    private lateinit var screen: GameSearchActivity

    private fun rv(id: Int) = screen.findViewById<RecyclerView>(id)

    private fun type(word: String) = screen.findViewById<EditText>(R.id.etSearch).setText(word)

    /** Types [word] and waits for the result rows to read [expected]. */
    private fun search(word: String?, expected: List<String>) {
        word?.let(::type)
        // The wait's result is ignored; the assertion below reports any mismatch along with the
        // word.
        TestEnv.waitUntil { rv(R.id.rvSearchResult).texts(R.id.tvGameTitle) == expected }
        assertEquals(word, expected, rv(R.id.rvSearchResult).texts(R.id.tvGameTitle))
    }

    @Test
    fun typedWordListsMatchingGamesWhoseButtonAccelerates() {
        TestEnv.agreePrivacy()
        screen = open(GameSearchActivity::class.java)
        assertTrue(TestEnv.waitUntil { rv(R.id.rvHotList).texts(R.id.tvGameTitle).isNotEmpty() })
        search("枪战", listOf("荒原枪战"))
        // Results replace the hot list while a word is typed.
        assertTrue(rv(R.id.rvSearchResult).isShown && !rv(R.id.rvHotList).isShown)
        rv(R.id.rvSearchResult).views(R.id.llAccelerate).single().clickAsUser()
        assertEquals(FastLoginActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun searchMatchesKeysLocallyElseAsksTheBackend_hotTagsAndHotList() {
        TestEnv.agreePrivacy()
        fun game(name: String, kw: String, tag: Int?) = GameListModel().apply {
            this.name = name; searchKw = kw; tags = tag?.let { listOf(GameTag(it)) }
        }
        // A list stored by an earlier run for the current version: it is used as is.
        val stored = GameModel().apply { list = listOf(game("Alpha", "alp|zz", 1), game("Boss", "bs", 4), game("Cat", "", null)) }
        // Stored under the current game version, so the screen uses it without fetching.
        PreferenceUtil.setStringValue("game_list_json", GsonUtils.GsonString(stored))
        PreferenceUtil.setIntValue("game_list_version", AppConstants.GAME_VERSION)
        screen = open(GameSearchActivity::class.java)
        assertTrue(TestEnv.waitUntil { rv(R.id.rvHotList).texts(R.id.tvGameTitle).isNotEmpty() })
        // Hot tags: games with a search key containing "a"; hot list: games tagged 1, ranked.
        assertEquals(listOf("Alpha", "Cat"), rv(R.id.rvHotSearch).texts(R.id.tvSearchTag))
        assertEquals(listOf("Alpha"), rv(R.id.rvHotList).texts(R.id.tvGameTitle))
        assertEquals(listOf("1"), rv(R.id.rvHotList).texts(R.id.tvNum))

        // zz matches Alpha only through its search word, and os matches Boss through its name.
        search("zz", listOf("Alpha"))
        search("os", listOf("Boss"))
        // Clears the box so the hot tags can be tapped.
        type("")
        // A tag's text sits in a row whose parent takes the click; the second tag is Cat.
        rv(R.id.rvHotSearch).views(R.id.tvSearchTag)[1].let { it.parent as View }.performClick()
        search(null, listOf("Cat"))
        // Keys match case-sensitively; with no local match the backend is asked.
        search("ALP", emptyList())
        // An empty backend answer shows the not-found message in the results.
        assertTrue(TestEnv.waitUntil { rv(R.id.rvSearchResult).shows("找不到想加速的游戏~") })
        search("星海", listOf("星海突击"))
        // the backend's late answer for a word no longer typed leaves the current results
        type("王国")
        search("zz", listOf("Alpha"))
        TestEnv.waitUntil(1000)
        assertEquals(listOf("Alpha"), rv(R.id.rvSearchResult).texts(R.id.tvGameTitle))
    }

    @Test
    fun searchKeysAreTheSearchWordsSplitAtBarsThenTheName() {
        // searchKeyList splits the search words at each bar, keeping empty parts, then adds the
        // name if it is not empty; an empty or null word string adds no keys.
        fun keys(kw: String?, name: String?) = GameListModel().apply { searchKw = kw; this.name = name }.searchKeyList
        assertEquals(listOf("xhtj", "星海", "星海突击"), keys("xhtj|星海", "星海突击"))
        assertEquals(listOf("a", "", "b"), keys("a||b", null))
        assertEquals(listOf("X"), keys("", "X"))
        assertEquals(emptyList<String>(), keys(null, ""))
    }
}
