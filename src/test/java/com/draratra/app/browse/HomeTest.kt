/*
 * Drives the home screen against the test backend: tab switching, the sections of games it lists,
 * the retry offered when the backend is unreachable, a section's full list and the header pinned
 * while the list scrolls. Most tests reach the list through home, which agrees to privacy, opens
 * MainActivity and waits for the hot section.
 */
package com.draratra.app.browse

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.draratra.app.TestEnv
import com.draratra.app.ui.activity.FastLoginActivity
import com.draratra.app.ui.activity.GameListActivity
import com.draratra.app.ui.activity.MainActivity
import com.draratra.app.ui.fragment.MainFragment
import com.draratra.common.net.Api
import com.tellavel.jkjsq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** A tall screen, so every home section is laid out at once. */
@Config(qualifiers = "h2000dp")
class HomeTest : BrowseTest() {
    private lateinit var main: MainActivity

    /** The home list once the sections have arrived from the backend. */
    private fun home(): RecyclerView {
        TestEnv.agreePrivacy()
        main = open(MainActivity::class.java)
        val rv = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.rv_game)
        // Sections arrive asynchronously, so the hot titles are the sign that the list is filled.
        assertTrue(TestEnv.waitUntil { rv.texts(R.id.tvHotTitle).isNotEmpty() })
        return rv
    }

    @Test
    fun tabsSwitchPagesAndTheEmptyAcceleratedListLeadsBackHome() {
        // With no local games the accelerate page shows its empty state and its go-home button.
        clearGames()
        home()
        val pages = main.findViewById<ViewPager2>(R.id.vp2)
        // Each tab moves the pager to its page and marks itself selected; the accelerate tab goes
        // last, so its page is left showing.
        for ((tab, page) in listOf(R.id.btnMine to 2, R.id.btnAccelerate to 1)) {
            main.findViewById<View>(tab).performClick()
            assertEquals(page, pages.currentItem)
            assertTrue(main.findViewById<View>(tab).isSelected)
        }
        val go = main.getString(R.string.go_immediate)
        assertTrue(TestEnv.waitUntil { main.window.decorView.shows(go) })
        // The go-home button returns the pager to page 0 and moves the selection to the games tab.
        main.window.decorView.all().first { it is TextView && it.text == go }.performClick()
        assertEquals(0, pages.currentItem)
        assertTrue(main.findViewById<View>(R.id.btnGame).isSelected && !main.findViewById<View>(R.id.btnAccelerate).isSelected)
    }

    @Test
    fun homeListsTheBackendGamesBySection() {
        val rv = home()
        // The banner header spans the list.
        assertEquals(rv.width - rv.paddingLeft - rv.paddingRight, rv.findViewHolderForAdapterPosition(0)!!.itemView.width)
        // Section titles in order, then each section's games as the test backend lists them.
        assertEquals(listOf(R.string.hot_game, R.string.country_game, R.string.fps_game).map(main::getString), rv.texts(R.id.tv_title))
        assertEquals(listOf("星海突击", "云端王国", "幻境冒险"), rv.texts(R.id.tvHotTitle))
        assertEquals(listOf("云端王国", "极速赛车"), rv.texts(R.id.tvCountryTitle))
        assertEquals(listOf("云端王国"), rv.texts(R.id.tvCountryTop))
        assertEquals(listOf("星海突击", "荒原枪战"), rv.texts(R.id.tvFpsTitle))
        // The chooser puts the tapped country game on top.
        rv.views(R.id.tvCountryTitle)[1].let { it.parent as View }.performClick()
        assertTrue(TestEnv.waitUntil { rv.texts(R.id.tvCountryTop) == listOf("极速赛车") })
    }

    @Test
    fun withoutTheBackendHomeOffersRetryWhichLoadsTheList() {
        TestEnv.agreePrivacy()
        val url = Api.BASE_URL
        // Nothing listens on port 1, so loading fails and the empty view appears.
        Api.BASE_URL = "http://127.0.0.1:1"
        try {
            main = open(MainActivity::class.java)
            assertTrue(TestEnv.waitUntil { main.findViewById<View>(R.id.empty_view).isShown })
        } finally {
            // Restored before the retry, so the retry reaches the backend.
            Api.BASE_URL = url
        }
        main.findViewById<View>(R.id.tvGo).performClick()
        // The retry fills the list with the three hot games and hides the empty view.
        assertTrue(TestEnv.waitUntil { main.findViewById<RecyclerView>(R.id.rv_game).texts(R.id.tvHotTitle).size == 3 })
        assertTrue(!main.findViewById<View>(R.id.empty_view).isShown)
    }

    @Test
    fun sectionMoreOpensItsFullListWhoseButtonAccelerates() {
        val rv = home()
        // Several more buttons share this id; the second one opens the country list, as the title
        // check below shows.
        rv.views(R.id.tv_fps_more)[1].performClick()
        val intent = nextStarted()!!
        assertEquals(GameListActivity::class.java.name, intent.component?.className)
        val list = open(GameListActivity::class.java, intent)
        val rows = list.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(TestEnv.waitUntil { rows.texts(R.id.tvGameTitle) == listOf("云端王国", "极速赛车") })
        assertEquals(list.getString(R.string.country_game), list.findViewById<TextView>(R.id.tv_title).text)
        // The user is not logged in, so accelerating leads to the login screen.
        rows.views(R.id.llAccelerate)[0].clickAsUser()
        assertEquals(FastLoginActivity::class.java.name, nextStarted()?.component?.className)
    }

    /** A phone-sized screen, so the list scrolls and a section title gets pinned on top. */
    @Test
    @Config(qualifiers = "h470dp")
    fun tappingThePinnedHeaderOpensTheSectionUnderIt() {
        val rv = home()
        // the list loads once more (as the retry button does): still one pinned header is drawn
        val first = rv.adapter
        main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().gameList()
        // gameList sets a new adapter, so a changed adapter marks the reload as done.
        assertTrue(TestEnv.waitUntil { rv.adapter !== first })
        assertEquals(1, rv.itemDecorationCount)
        (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(3, 0)
        // Lets time pass with no condition, so the scroll can settle.
        TestEnv.waitUntil(100)
        // Draws once so the decoration lays out the pinned header that the tap below lands on.
        rv.draw(Canvas(Bitmap.createBitmap(rv.width, rv.height, Bitmap.Config.ARGB_8888)))
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at x 20, y 2, inside the header strip at the top, make one tap.
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 20f, 2f, 0))
        }
        // The tap starts the section's list screen, carrying the section under the header as its
        // tag extra.
        assertEquals(16, nextStarted()?.getIntExtra("tag", 0))
    }
}
