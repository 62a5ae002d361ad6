/*
 * Plays a script against the full app inside Robolectric, keeping its own list of
 * ActivityControllers as the back stack. settle advances the main looper in small real-time
 * slices, opening the activities the app started and destroying the ones that finished. find
 * locates a view by id name or exact text in the top activity or a showing dialog, scrolling when
 * needed. report prints what a user would see after each step.
 */
package com.draratra.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.draratra.common.BuildConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stub.backend.StubServer
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import java.time.Duration

/**
 * The start command's host (not a test; `mvn test` leaves it out): starts the stand-in backend on
 * loopback, creates MainApp, launches the manifest's launcher activity and plays the script named by
 * -Dscript. Steps: `tap <id name|text>`, `type <id name> <text|sms:<mobile>>`, `back`, `wait <ms>`,
 * `shot <file.png>`. After each step it prints the current activity, the texts on screen, and any
 * dialog or toast.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    /**
     * Mirrors the app's back stack, oldest first. The last controller is the screen the user sees.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.last().get()
    /**
     * Holds the toast text already reported, so that report prints each new toast only once.
     */
    private var lastToast: String? = null

    @Test
    fun run() {
        // The server takes the port of the built-in BASE_URL, so the app's requests reach it
        // unchanged.
        val server = StubServer.start(URI(BuildConfig.BASE_URL).port)
        try {
            val app = RuntimeEnvironment.getApplication()
            Utils.init(app) // done by utilcode's manifest provider on a device; this build merges no manifests
            // the user of this run has allowed what the app asks for (no system dialogs here)
            shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
            shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
            launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            settle(1000)
            report("start")
            for (line in File(System.getProperty("script")!!).readLines().map { it.trim() }) {
                if (line.isEmpty() || line.startsWith("#")) continue
                // The first word is the step and the rest, which may be empty, is its argument.
                // For example, "type etPhone 138" gives step "type" and argument "etPhone 138".
                val cmd = line.substringBefore(' ')
                val arg = line.substringAfter(' ', "")
                when (cmd) {
                    "tap" -> clickable(find(arg))?.performClick() ?: println("  (no view '$arg')")
                    "type" -> {
                        // This is the text after the view name. A value of sms:<mobile> is
                        // replaced by the code the server last sent to that number.
                        val text = arg.substringAfter(' ')
                        (find(arg.substringBefore(' ')) as? TextView)?.setText(
                            if (text.startsWith("sms:")) server.lastSmsCode(text.removePrefix("sms:")) else text
                        ) ?: println("  (no text view '${arg.substringBefore(' ')}')")
                    }
                    "back" -> dialog()?.dismiss() ?: top.onBackPressed()
                    "wait" -> settle(arg.toLong())
                    "shot" -> shot(File(arg))
                    else -> println("  (unknown step '$cmd')")
                }
                settle(800)
                report(line)
                // An empty stack means the last activity has finished, so later steps would have
                // no screen to act on.
                if (stack.isEmpty()) break
            }
        } finally {
            server.stop()
        }
    }

    private fun launch(intent: Intent) {
        // An intent without a component, such as one for a browser or dialler, is printed instead
        // of opened.
        val component = intent.component ?: return println("  (leaves the app: ${intent.action} ${intent.data ?: ""})")
        val cls = Class.forName(component.className).asSubclass(Activity::class.java)
        val info = RuntimeEnvironment.getApplication().packageManager.getActivityInfo(component, 0)
        val existing = stack.indexOfFirst { it.get().javaClass == cls }
        // A singleTask activity already on the stack comes back as the system would bring it: the
        // screens above it are destroyed, and it receives the intent through newIntent.
        if (existing >= 0 && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            while (stack.size > existing + 1) stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack.last().newIntent(intent).restart().start().resume()
            return
        }
        stack.lastOrNull()?.pause()?.stop()
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the main looper in step with real time, so network answers, timers and new screens arrive. */
    private fun settle(ms: Long) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The wait runs in 20ms slices, at least one: settle(800) takes 40 slices and settle(100)
        // takes 5.
        repeat((ms / 20).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Opens, in order, every activity the app started during this slice.
            while (true) launch(app.nextStartedActivity ?: break)
            for (c in stack.filter { it.get().isFinishing }) {
                val wasTop = c === stack.last()
                stack.remove(c)
                c.pause().stop().destroy()
                if (wasTop) stack.lastOrNull()?.restart()?.start()?.resume()
            }
            if (stack.isEmpty()) return
            // The real sleep lets background threads, such as network calls, make progress between
            // looper slices.
            Thread.sleep(20)
        }
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * The dialog's views come first, so a dialog that covers the screen is searched before what
     * lies under it.
     */
    private fun roots(): List<View> = listOfNotNull(dialog()?.window?.decorView, top.window.decorView)

    private fun views(root: View): Sequence<View> = sequence {
        if (!root.isShown) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun onScreen(v: View) = v.getGlobalVisibleRect(Rect())

    /**
     * A view on screen first; else one further down a scrolling page, scrolled into view as a user would;
     * else the lists on screen are scrolled down a screen at a time (their rows below the fold do not
     * exist yet) until it appears; at their end, they go back to the top and down once more.
     */
    private fun find(name: String): View? {
        // The result is 0 when the name is not an id in the app's resources, and then only exact
        // text matches.
        val id = top.resources.getIdentifier(name, "id", top.packageName)
        val match = { v: View -> (id != 0 && v.id == id) || (v is TextView && v.text.toString() == name) }
        var fromTop = false
        while (true) {
            val all = roots().flatMap { views(it).toList() }
            all.firstOrNull { onScreen(it) && match(it) }?.let { return it }
            // The view exists but is off screen, so this asks its scrolling parents to bring it
            // fully into view.
            all.firstOrNull(match)?.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); return it }
            val lists = all.filterIsInstance<RecyclerView>().filter(::onScreen)
            val down = lists.filter { it.canScrollVertically(1) }
            when {
                down.isNotEmpty() -> down.forEach { it.scrollBy(0, it.height) }
                // If a second pass from the top found nothing, the search gives up.
                fromTop -> return null
                else -> lists.forEach { it.scrollToPosition(0) }.also { fromTop = true }
            }
            // Lets the lists lay out the rows that scrolled in before the next search.
            settle(100)
        }
    }

    private fun clickable(v: View?): View? {
        var view = v
        // Walks up to the nearest clickable ancestor, because a label inside a row is often not
        // the view that handles the tap. If no ancestor is clickable, the found view itself is
        // returned.
        while (view != null && !view.isClickable) view = view.parent as? View
        return view ?: v
    }

    private fun texts(root: View) = views(root).filter(::onScreen).mapNotNull { (it as? TextView)?.text?.toString()?.trim() }
        .filter { it.isNotEmpty() }.joinToString(" | ")

    private fun report(step: String) {
        println("== $step")
        if (stack.isEmpty()) return println("   (the app has closed)")
        println("   activity: ${top.javaClass.name}")
        println("   screen: ${texts(top.window.decorView)}")
        dialog()?.let { println("   dialog: ${texts(it.window!!.decorView)}") }
        val toast = TestEnv.toast()
        if (toast != null && toast != lastToast) println("   toast: $toast")
        lastToast = toast
    }

    private fun shot(file: File) {
        // The activity's decor comes first and sets the base size. A dialog is drawn after it,
        // centred, as it appears on screen.
        val views = roots().reversed()
        val base = views.first()
        // The size is at least 1x1, because a Bitmap cannot have a zero dimension.
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (v in views) {
            canvas.save()
            canvas.translate((base.width - v.width) / 2f, (base.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.absolutePath}")
    }
}
