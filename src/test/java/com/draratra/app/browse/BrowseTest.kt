/*
 * Base for the browsing tests: it tracks every screen a test opens so they can be closed newest
 * first afterwards, and it wipes the local game table. It also offers the view-tree searches the
 * browse tests share.
 */
package com.draratra.app.browse

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.draratra.app.AppTest
import com.draratra.app.gameDatabase.GameDatabase
import com.draratra.app.gameDatabase.GameEntry
import com.draratra.common.ext.lastClickTime
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlin.concurrent.thread

/** Screens opened by a test are destroyed after it, so their collectors of the app-wide flows stop. */
abstract class BrowseTest : AppTest() {
    /**
     * Controllers in opening order, so the last one is the screen in front.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** Opens a screen over the last one, which stops as it would on a device. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        opened.lastOrNull()?.pause()?.stop()
        return Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()
    }

    /**
     * Reads the application's queue, so a start from any screen is seen; each call takes one
     * intent off it.
     */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** A tap at least 1 s after any earlier one, so GameManager.gameSpeed's double-tap guard lets it through. */
    fun View.clickAsUser() { lastClickTime = 0; performClick() }

    /** The Room singleton outlives each test's application: empty the local game list. */
    fun clearGames() = thread { GameDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join()

    /** A local row as AccelerateStartActivity.insertGame builds it: keyed by the game id. */
    fun played(gameId: Long, name: String, time: Long) =
        GameEntry().apply { id = gameId; this.gameId = gameId; this.name = name; updateTime = time }

    @After
    fun closeScreens() {
        // Newest first, so each screen closes before the one it covered; the local games are then
        // cleared for the next test.
        opened.reversed().forEach { it.close() }
        clearGames()
    }
}

/**
 * Depth-first, each view before its descendants, so matches come in child order.
 */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
fun View.views(id: Int) = all().filter { it.id == id }
fun View.texts(id: Int) = views(id).map { (it as TextView).text.toString() }
/**
 * Only views actually shown count, so a hidden message is not matched.
 */
fun View.shows(text: String) = all().any { it is TextView && it.isShown && it.text.toString() == text }
