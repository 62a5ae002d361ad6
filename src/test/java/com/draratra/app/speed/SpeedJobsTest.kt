/*
 * Drives the acceleration flow through the app's screens against the test backend: the login gate
 * and low-time warning, the area choice, a started run, switching games, the detail screen's
 * figures and countdown, stopping, and a refused heartbeat. Each test logs in with its own phone
 * number, so per-user backend records such as ended periods, leave calls and node reports can be
 * filtered without clashing with other tests. Most tests start with accelerate(...), whose
 * returned intent carries the chosen node and can open the detail screen. Assertions then read
 * GameManager's singleton state, the VPN profile and its ACL file, the local game database and the
 * backend's recorded calls. UI and network results arrive asynchronously, so checks go through
 * wait, whose Boolean result is asserted.
 */
package com.draratra.app.speed

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import com.draratra.app.TestEnv
import com.draratra.app.gameDatabase.GameDatabase
import com.draratra.app.gameDatabase.GameEntry
import com.draratra.app.ui.activity.AccelerateDetailActivity
import com.draratra.app.ui.activity.AccelerateStartActivity
import com.draratra.app.ui.activity.FastLoginActivity
import com.draratra.app.ui.activity.MainActivity
import com.draratra.app.ui.dialog.AccelerateStopDialog
import com.draratra.app.ui.dialog.AreaNodeDialog
import com.draratra.app.ui.dialog.CommonTipDialog
import com.draratra.app.utils.GameManager
import com.draratra.common.bean.AreaNodeModel
import com.draratra.common.bean.GameListModel
import com.draratra.common.bean.NodeListModel
import com.draratra.common.manager.Account
import com.draratra.common.utils.GsonUtils
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import com.tellavel.jkjsq.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.concurrent.thread

class SpeedJobsTest : SpeedBase() {

    @Test
    fun tapAccelerateAsksForLoginThenWarnsWhenTimeIsLow() {
        TestEnv.agreePrivacy()
        openHotList()
        tapAccelerate()
        assertEquals(FastLoginActivity::class.java.name, nextStarted().component?.className)

        TestEnv.login("13822220006")
        TestEnv.server.endPeriods("13822220006")
        tapAccelerate()
        // The tip dialog is shown asynchronously, after the backend answers about the remaining
        // time.
        assertTrue(wait { dialog() is CommonTipDialog })
        assertTrue(dialog()!!.findViewById<TextView>(R.id.tvContent).text.contains("不足15分钟"))
        dialog()!!.findViewById<TextView>(R.id.tvConfirm).performClick() // 继续加速
        // Confirming the tip does not cancel the run; it moves on to the area dialog.
        assertTrue(dialog() is AreaNodeDialog && dialog()!!.isShowing)
    }

    @Test
    fun choosingAnAreaStartsTheRunWithAreaAndGame() {
        TestEnv.agreePrivacy()
        TestEnv.login("13822220007")
        openHotList()
        tapAccelerate()
        // Index 1 picks the second area the backend offers; its expected name and node regions are
        // checked below.
        tapArea(1)
        val intent = nextStarted()
        assertEquals(AccelerateStartActivity::class.java.name, intent.component?.className)
        val area = GsonUtils.GsonToBean(intent.getStringExtra("EXTRA_AREA_ITEM"), AreaNodeModel::class.java)!!
        assertEquals("华南" to listOf(3), area.areaName to area.nodeArea)
        assertEquals("星海突击", GsonUtils.GsonToBean(intent.getStringExtra("EXTRA_GAME_LIST_ITEM"), GameListModel::class.java)!!.name)
        // The area dialog closes itself once the start screen is launched.
        assertFalse(dialog()!!.isShowing)
    }

    @Test
    fun acceleratingConnectsRecordsTheGameAndOpensTheDetail() {
        // This time is taken before the run so the database entry's updateTime can be compared
        // against it at the end.
        val since = System.currentTimeMillis()
        val refreshed = mutableListOf<Boolean>()
        // Collects MainActivity.sSpeedSuccess on the main dispatcher for the duration of the run.
        // Exactly one true emission is expected, which is the signal the home screen uses to
        // refresh.
        val home = CoroutineScope(Dispatchers.Main).launch { MainActivity.sSpeedSuccess.collect { refreshed += it } }
        val detail = accelerate("13822220008")
        // The collector is cancelled right after the run so it cannot keep collecting into later
        // tests.
        home.cancel()

        val node = GsonUtils.GsonToBean(detail.getStringExtra("EXTRA_NODE_ITEM"), NodeListModel::class.java)!!
        assertTrue(node.id in listOf(1, 2)) // the 华东 area's nodes
        val gm = GameManager.getInstance()
        assertTrue(gm.isSpeedGame(1))
        // GameManager keeps the chosen node's IP and the game's package name for the heartbeat and
        // the later launch.
        assertEquals("127.0.0.1" to "com.example.starraid", gm.sNodeIp to gm.sGameProcess)
        assertEquals(listOf(true), refreshed)
        val profile = ProfileManager.getProfile(DataStore.profileId)!!
        // The stored profile proxies only the game's package (individual holds the package,
        // proxyApps is on), not every app.
        assertEquals("com.example.starraid" to true, profile.individual to profile.proxyApps)
        // The ACL proxies everything except loopback, private, link-local, shared-address and
        // unique-local IPv6 ranges, which go in the bypass list.
        assertEquals(
            "[proxy_all]\n[bypass_list]\n127.0.0.0/8\n10.0.0.0/8\n172.16.0.0/12\n192.168.0.0/16\n169.254.0.0/16\n" +
                "100.64.0.0/10\nfd00::/8\n\n", File(profile.aclFilePath).readText()
        )
        val dao = GameDatabase.getInstance(app).gameDao()
        var latest: GameEntry? = null // the local list, newest first
        // Each poll runs the DAO query on a separate thread and joins it, so the database is never
        // read on the main thread. The poll passes once the newest entry is at least as recent as
        // the start of this test.
        assertTrue(wait { thread { latest = dao.getAll().firstOrNull() }.join(); (latest?.updateTime ?: 0) >= since })
        assertEquals("星海突击", latest!!.name)
    }

    @Test
    fun confirmingTheSwitchEndsTheRunningSpeedUpAndSpeedsUpTheNewGame() {
        accelerate("13822220012")
        tapAccelerate(1) // 云端王国 (game 3), while 星海突击 runs
        assertTrue(wait { dialog()!!.isShowing })
        tapArea(0)
        // Because another game is already speeding, opening the start screen shows a
        // CommonTipDialog before anything connects.
        open(AccelerateStartActivity::class.java, nextStarted())
        assertTrue(wait { dialog() is CommonTipDialog })
        dialog()!!.findViewById<TextView>(R.id.tvConfirm).performClick()
        assertEquals(AccelerateDetailActivity::class.java.name, nextStarted().component?.className)
        // After the switch, game 3 is the speeding game.
        assertTrue(GameManager.getInstance().isSpeedGame(3))
    }

    @Test
    fun detailShowsElapsedTimeDelayAndLoss() {
        accelerate("13822220009")
        tapAccelerate() // the game is speeding: the list opens its detail again
        val intent = nextStarted()
        val node = GsonUtils.GsonToBean(intent.getStringExtra("EXTRA_NODE_ITEM"), NodeListModel::class.java)!!
        val detail = open(AccelerateDetailActivity::class.java, intent)
        val delay = detail.mBinding.tvDelay
        // the delay is the node's own figure plus the ping of 127.0.0.1 (0 where ping cannot run;
        // node reports may have set the node's figure to 0 too)
        assertTrue(wait { delay.text != "0ms" || node.delay == 0 })
        // Example: a node delay of 12 and a text of "14ms" give 14 - 12 = 2, inside 0..5. The
        // small margin allows for the loopback ping.
        assertTrue(delay.text.toString(), delay.text.removeSuffix("ms").toString().toInt() - node.delay in 0..5)
        // Loss to the loopback address is expected to be zero.
        assertEquals("0%", detail.mBinding.tvPacketLoss.text)
        // The run has just started, so the timer still reads under ten seconds.
        assertTrue(detail.mBinding.tvTime.text.startsWith("00:00:0"))
    }

    @Test
    fun detailOpensTheGameAfterTheCountdownOrOnTap() {
        val detail = open(AccelerateDetailActivity::class.java, accelerate("13822220010"))
        assertEquals("打开游戏(3s)", detail.mBinding.tvConfirm.text)
        assertTrue(wait { TestEnv.toast() == "游戏未安装!" })
        assertEquals("打开游戏", detail.mBinding.tvConfirm.text)
        // Auto-jump stays enabled after the failed attempt.
        assertTrue(GameManager.getInstance().isAutoJump)

        val game = ComponentName("com.example.starraid", "com.example.starraid.Main")
        // The shadow package manager gets a launcher activity for the game package so that a
        // launch intent can be resolved for it.
        shadowOf(app.packageManager).addActivityIfNotPresent(game)
        shadowOf(app.packageManager).addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        detail.mBinding.tvConfirm.performClick()
        assertEquals(game, nextStarted().component)
    }

    @Test
    fun stoppingLeavesTheSessionStopsTheVpnAndClosesTheDetail() {
        val detail = open(AccelerateDetailActivity::class.java, accelerate("13822220011"))
        val states = mutableListOf<BaseService.State>()
        val probe = object : ShadowsocksConnection.Callback {
            override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) { states += state }
            override fun onServiceConnected(service: IShadowsocksService) {}
        }
        // The probe binds its own ShadowsocksConnection before the stop so it records every state
        // change the service reports. Only Stopped is expected.
        val connection = ShadowsocksConnection().apply { connect(app, probe) }
        detail.mBinding.tvCancel.performClick()
        (dialog() as AccelerateStopDialog).findViewById<TextView>(R.id.tvConfirm)!!.performClick()
        assertTrue(wait { detail.isFinishing })
        // The probe is disconnected before the assertions so the binding does not outlive the
        // test.
        connection.disconnect(app)
        assertFalse(GameManager.getInstance().sIsSpeeding)
        assertEquals(listOf(BaseService.State.Stopped), states)
        // The backend records leave calls as "userId:logId". Exactly one call must belong to this
        // user, and its length shows that a log id follows the colon.
        assertTrue(TestEnv.server.leaveCalls().single { it.startsWith("${Account.userId}:") }.length > 10)
    }

    @Test
    fun refusedHeartbeatEndsTheSpeedUpAndReportsTheNode() {
        val detail = open(AccelerateDetailActivity::class.java, accelerate("13822220030"))
        val user = Account.userId
        // Ending the user's periods after the run has started makes the next heartbeat fail.
        TestEnv.server.endPeriods("13822220030")
        GameManager.getInstance().startSpeedHeart() // what the 30 s loop sends
        assertTrue(wait { detail.isFinishing })
        assertFalse(GameManager.getInstance().sIsSpeeding)
        // The log id is taken from the leave call so the node report can be matched to the same
        // session.
        val logId = TestEnv.server.leaveCalls().single { it.startsWith("$user:") }.substringAfter(':')
        assertTrue(wait { TestEnv.server.nodeReports().any { it["userId"] == "$user" && it["logId"] == logId } })
    }
}
