/*
 * Checks the speed-up rules below the screens: node scoring, the node report statistics, the
 * detail timer format, the area-choice gate on time cards, and decryption and failure handling of
 * node data. Private members of AccelerateStartActivity and GameManager are reached by reflection
 * to feed inputs and read state directly, so renaming those members breaks these tests.
 * GameManager is a singleton shared by all tests, which is why the timer test resets sSpeedTime
 * and the report test cancels the sampling job it starts.
 */
package com.draratra.app.speed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.widget.TextView
import androidx.collection.arrayMapOf
import com.draratra.app.TestEnv
import com.draratra.app.ui.activity.AccelerateDetailActivity
import com.draratra.app.ui.activity.AccelerateStartActivity
import com.draratra.app.ui.activity.GameListActivity
import com.draratra.app.ui.dialog.AreaNodeDialog
import com.draratra.app.ui.dialog.CommonTipDialog
import com.draratra.app.utils.GameManager
import com.draratra.common.bean.GameListModel
import com.draratra.common.bean.NodeListModel
import com.draratra.common.net.Api
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.AppConstants
import com.draratra.common.utils.DecodeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.XXPermissions
import com.tellavel.jkjsq.R
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SpeedRulesTest : SpeedBase() {
    /**
     * This is the same process-wide instance the app uses, so fields set here are seen by the
     * screens opened later.
     */
    private val gm = GameManager.getInstance()
    /**
     * Looks up a declared field of GameManager and makes it accessible, so private state can be
     * read or written directly.
     */
    private fun gmField(name: String) = GameManager::class.java.getDeclaredField(name).apply { isAccessible = true }

    @Test
    fun bestNodeScoresFewUsersAndLowDelayAndFallsBackToLowestDelay() {
        // The activity is only constructed here, with no lifecycle run, because getWeightedIP is
        // invoked directly through reflection.
        val start = Robolectric.buildActivity(AccelerateStartActivity::class.java).get()
        val pick = AccelerateStartActivity::class.java.getDeclaredMethod("getWeightedIP", MutableList::class.java)
            .apply { isAccessible = true }
        // Wraps the reflective call. The vararg nodes become the mutable list the method expects,
        // and the result may be null.
        fun best(vararg nodes: NodeListModel) = pick.invoke(start, nodes.toMutableList()) as NodeListModel?

        val busy = NodeListModel(1, delay = 12, pingDelay = 20, userConnect = 3)
        val quiet = NodeListModel(2, delay = 18, pingDelay = 25, userConnect = 1)
        // The quieter node wins despite its higher delay. In the formula below, 4 is the two
        // nodes' users together (3 + 1) and 75 is their delay plus pingDelay together (32 + 43),
        // so each node scores by its share of users and its share of latency.
        assertEquals(2, best(busy, quiet)!!.id)
        // (1 - 3/4) * 100 + (1 - 32/75) * 100 and (1 - 1/4) * 100 + (1 - 43/75) * 100
        assertEquals(82.33f to 117.67f, Math.round(busy.score * 100) / 100f to Math.round(quiet.score * 100) / 100f)
        // nobody connected: the lowest delay + pingDelay wins
        assertEquals(4, best(NodeListModel(3, delay = 30, pingDelay = 5), NodeListModel(4, delay = 10, pingDelay = 5))!!.id)
        // An empty list yields no node.
        assertNull(best())
    }

    @Test
    fun nodeReportFiguresCoverTheSamplesSinceTheLastReport() {
        // Appends delay and loss samples straight into GameManager's private lists mDelayList and
        // mDiuList, which stand in for what the sampling loop would collect.
        @Suppress("UNCHECKED_CAST")
        fun sample(delays: List<Int>, losses: List<Int>) {
            (gmField("mDelayList").get(gm) as ArrayList<Int>).addAll(delays)
            (gmField("mDiuList").get(gm) as ArrayList<Int>).addAll(losses)
        }
        gmField("sSpeedLogId").set(gm, "log-1")
        // With a log id set but no samples, the report is empty.
        assertEquals(emptyMap<String, String>(), gm.getReportNodeInfo())

        // Worked figures: the delay sum is 101, so avgDelay is 25.25 and accessAvgDelay is 25, the
        // whole-number mean. One loss of 100 among four samples gives 25.0.
        sample(listOf(10, 20, 30, 41), listOf(0, 100, 0, 0))
        val report = gm.getReportNodeInfo()
        // standard deviation over n - 1: sqrt(530.75 / 3)
        assertEquals(13.301, report.remove("sdevDelay")!!.toDouble(), 0.001)
        assertEquals(mapOf("logId" to "log-1", "accessAvgDelay" to "25", "avgDelay" to "25.25", "minDelay" to "10",
            "maxDelay" to "41", "packetLossRate" to "25.0"), report)

        // Only 40 is reported here, which shows the previous report cleared the earlier samples.
        // With a single sample there is no spread, so sdevDelay is 0.0.
        sample(listOf(40), listOf(0)) // one sample: no spread
        assertEquals(listOf("40", "40", "0.0"), gm.getReportNodeInfo().let { listOf(it["minDelay"], it["maxDelay"], it["sdevDelay"]) })

        // the sampling loop pings off the main thread (the loss probe alone takes about 0.4 s)
        gmField("sNodeIp").set(gm, "127.0.0.1")
        gmField("sNodeDiuIp").set(gm, "127.0.0.1")
        // Starts the sampling job against loopback. Idling the main looper then measures how long
        // work posted there holds the main thread, which must stay under 300 ms.
        gm.startNodeReport()
        val started = System.nanoTime()
        shadowOf(Looper.getMainLooper()).idle()
        val heldMs = (System.nanoTime() - started) / 1_000_000
        (gmField("mNodeJob").get(gm) as Job).cancel()
        assertTrue("$heldMs ms", heldMs < 300)
    }

    @Test
    fun detailTimerShowsHoursMinutesAndSecondsSinceTheStart() {
        // Auto-game is switched off so the detail screen does not start its open-the-game
        // countdown during this test.
        AppConstants.setAutoGame(false)
        val started = gmField("sSpeedTime")
        // 3,725,000 ms is 1 h 2 min 5 s. The pattern allows 06 in case a second passes, plus the
        // four trailing spaces of the label.
        started.setLong(gm, System.currentTimeMillis() - 3_725_000)
        val time = open(AccelerateDetailActivity::class.java).mBinding.tvTime
        assertTrue(time.text.toString(), wait(2000) { time.text.matches(Regex("01:02:0[56] {4}")) })
        // 360,005,000 ms is 100 h 0 min 5 s, so the hour field grows to three digits.
        started.setLong(gm, System.currentTimeMillis() - 360_005_000)
        assertTrue(time.text.toString(), wait(2000) { time.text.startsWith("100:00:0") })
        // Zero is restored so later tests do not see a running start time.
        started.setLong(gm, 0)
    }

    @Test
    fun areaChoiceStartsAtOnceOnlyWithARunningCardAndOffersToOpenAnUnusedOne() {
        TestEnv.agreePrivacy()
        TestEnv.login("13822220107")
        // Ending the user's periods leaves no running time, which makes the first choice show the
        // recharge prompt.
        TestEnv.server.endPeriods("13822220107")
        val host = open(GameListActivity::class.java)
        val game = GameListModel().apply { id = 1 }
        // Shows the area dialog on the host and taps the first area. It then waits until either a
        // tip dialog appears or an activity is started, and returns the tip's confirm button, or
        // null when the run started without a prompt.
        fun chooseArea(): TextView? {
            AreaNodeDialog(host).setData(game).show()
            tapArea(0)
            wait(3000) { dialog() is CommonTipDialog || shadowOf(app).peekNextStartedActivity() != null }
            return (dialog() as? CommonTipDialog)?.findViewById(R.id.tvConfirm)
        }

        // nothing left: the recharge prompt, which only closes
        val recharge = chooseArea()!!
        assertEquals(app.getString(R.string.btn_recharge), recharge.text)
        recharge.performClick()
        // Confirming the recharge prompt starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)

        // an unused time card (from a rewarded ad): "开启" opens it on the backend, then the run starts
        var rewarded = false
        // Asks the backend to grant the reward, which gives the user an unused time card. Any
        // error is rethrown so the test fails instead of hanging on the wait below.
        NetService.getInstance().reportAdReward(object : HttpCallback<Any?>() {
            override fun onSuccess(code: Int, bean: Any?, extra: Int) { rewarded = true }
            override fun onError(msg: String, throwable: Throwable, code: Int) = throw throwable
        })
        TestEnv.waitUntil { rewarded }
        val open = chooseArea()!!
        assertEquals("开启", open.text)
        open.performClick()
        assertEquals(AccelerateStartActivity::class.java.name, nextStarted().component?.className)

        // the card now runs: the next choice starts without a prompt
        assertNull(chooseArea())
        assertEquals(AccelerateStartActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun nodeDataIsDecryptedAndARefusedOrMissingNodeEndsTheRunWithAToast() {
        TestEnv.agreePrivacy()
        var nodes: List<NodeListModel>? = null
        NetService.getInstance().getNodeList(arrayMapOf("gameId" to "1", "regions" to "[3]", "usageType" to "1"),
            object : HttpCallback<String>() {
                override fun onSuccess(code: Int, bean: String, extra: Int) {
                    // The decrypted JSON is parsed into the node list with Gson and a TypeToken.
                    nodes = Gson().fromJson(DecodeUtils.decrypt(bean), object : TypeToken<List<NodeListModel>>() {}.type)
                }
                override fun onError(msg: String, throwable: Throwable, code: Int) = throw throwable
            })
        TestEnv.waitUntil { nodes != null }
        // Both nodes of region 3 point at loopback, so later pings stay local.
        assertEquals(listOf(3 to "127.0.0.1", 4 to "127.0.0.1"), nodes!!.map { it.id to it.ip })

        TestEnv.login("13822220108")
        TestEnv.server.endPeriods("13822220108") // the backend refuses the node detail
        // Opens the start screen with minimal JSON extras: area id 2 covering region 3, and game
        // 1.
        fun openStart() = open(AccelerateStartActivity::class.java, Intent()
            .putExtra("EXTRA_AREA_ITEM", "{\"id\":2,\"nodeArea\":[3]}").putExtra("EXTRA_GAME_LIST_ITEM", "{\"id\":1}"))
        // the user comes back from the battery settings page without allowing it: the run goes on
        val start = openStart()
        // The start screen asks for the battery-optimization exemption through an XXPermissions
        // request fragment. A cancelled result is handed straight to that fragment.
        val ask = start.supportFragmentManager.fragments.single { it is XXPermissions.RequestFragment }
        ask.onActivityResult(0x4A, Activity.RESULT_CANCELED, null)
        // The run still goes on to fetch the node detail, and the refusal then finishes the screen
        // with the failure toast and no speed-up.
        assertTrue(wait { start.isFinishing })
        assertEquals("加速失败", TestEnv.toast())
        assertFalse(gm.sIsSpeeding)

        // no node list (the backend cannot be reached): the run ends with the same toast
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val base = Api.BASE_URL
        // The API base is pointed at a loopback port so the node list request fails.
        Api.BASE_URL = "http://127.0.0.1:9"
        val unreachable = openStart()
        // The result is kept and BASE_URL restored before asserting, so a failure cannot leave the
        // bad address for later tests.
        val ended = wait { unreachable.isFinishing }
        Api.BASE_URL = base
        assertTrue(ended)
    }
}
