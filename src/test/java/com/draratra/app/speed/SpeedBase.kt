/*
 * Supports tests of the speed-up path: it opens screens as a user would reach them, taps through
 * the hot list and the area dialog, and runs the main looper quickly while polling for results.
 * accelerate chains these steps from login to the detail screen's intent. endSpeedUp ends any
 * speed-up, stops the shadowsocks service, runs pending main-thread work and destroys every opened
 * screen, newest first.
 */
package com.draratra.app.speed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draratra.app.AppTest
import com.draratra.app.TestEnv
import com.draratra.app.ui.activity.AccelerateDetailActivity
import com.draratra.app.ui.activity.AccelerateStartActivity
import com.draratra.app.ui.activity.GameListActivity
import com.draratra.app.ui.dialog.AreaNodeDialog
import com.draratra.app.utils.GameManager
import com.github.shadowsocks.Core
import com.tellavel.jkjsq.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Screens of the speed-up path, opened as the user reaches them, and undone after each test. */
abstract class SpeedBase : AppTest() {
    val app = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Set by openHotList and read by tapAccelerate.
     */
    lateinit var list: GameListActivity

    @After
    fun endSpeedUp() {
        GameManager.getInstance().endSpeed()
        Core.stopService()
        shadowOf(Looper.getMainLooper()).idle()
        // runCatching lets the teardown continue past a screen the test already destroyed itself.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()

    /** Like TestEnv.waitUntil, but the main looper's clock runs ten times faster than real time. */
    fun wait(ms: Long = 8000, done: () -> Boolean): Boolean {
        // Real time bounds the wait: each round advances the looper 100 ms and sleeps 10 ms, so 8
        // s can cover up to about 80 s of looper time.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(10)
        }
        // One last check after the deadline.
        return done()
    }

    fun nextStarted(): Intent {
        var intent: Intent? = null
        // Takes the intent as soon as one is queued; if none comes, the non-null assertion below
        // throws.
        wait { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The hot-games list (game 1 first), shown once its rows are laid out. */
    fun openHotList(): GameListActivity = open(GameListActivity::class.java, Intent().putExtra("tag", 1)).also {
        list = it
        wait { it.mBinding.recycler.findViewHolderForAdapterPosition(0) != null }
    }

    /** Taps "加速" on a row; GameManager ignores taps less than a second apart. */
    fun tapAccelerate(row: Int = 0) {
        // Sleeping a real second keeps this tap past that guard.
        Thread.sleep(1000)
        list.mBinding.recycler.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.llAccelerate).performClick()
    }

    /** Waits for the area list of the latest (area node) dialog, then taps one area. */
    fun tapArea(index: Int) {
        wait { dialog() is AreaNodeDialog }
        val rv = dialog()!!.findViewById<RecyclerView>(R.id.rvAreaNode)
        // Rows bind after the dialog shows, so the wait comes before the tap.
        wait { rv.findViewHolderForAdapterPosition(index) != null }
        rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /** Logs [mobile] in, accelerates game 1 in area 华东 and returns the intent for the detail screen. */
    fun accelerate(mobile: String): Intent {
        TestEnv.agreePrivacy()
        TestEnv.login(mobile)
        // Marks the app as exempt from battery optimization.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        openHotList()
        tapAccelerate()
        tapArea(0)
        // The screen is not yet in front (say a system prompt covers it) while the bar runs; the node
        // detail request and the bar's end check both wait for it to resume.
        val start = Robolectric.buildActivity(AccelerateStartActivity::class.java, nextStarted()).create().start()
        val progress = start.get().findViewById<TextView>(R.id.tvProgress)
        // The bar reaches 100% while the screen is only started.
        wait { progress.text == "100%" }
        // Resuming lets the waiting detail request and end check run, which starts the detail
        // screen.
        start.postCreate(null).resume().visible()
        val detail = nextStarted()
        start.pause().stop().destroy() // as the system does with a finished screen
        assertEquals(AccelerateDetailActivity::class.java.name, detail.component?.className)
        return detail
    }

}
