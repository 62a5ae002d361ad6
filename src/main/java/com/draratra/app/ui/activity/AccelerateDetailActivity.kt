/*
 * Shows a running game acceleration: the time elapsed since it started, a live chart of latency to
 * two nodes, packet loss and total delay, plus buttons to open the game or stop accelerating.
 * initView reads the game and node JSON, falling back to GameManager's stored values, then starts
 * the elapsed-time timer, the chart and the background measurement loop. Opening the game goes
 * through startApp, which asks for the installed-apps permission before startAppBegin looks the
 * package up. Stopping, or any emission on MainActivity.sSpeedEnd, finishes the page; the
 * measurement loop reads isRunning, which onDestroy clears.
 */
package com.draratra.app.ui.activity

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.shadowsocks.Core
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.ActivityAccelerateDetailBinding
import com.draratra.app.ui.dialog.AccelerateStopDialog
import com.draratra.app.utils.DynamicLineChartManager
import com.draratra.app.utils.GameManager
import com.draratra.app.utils.PingUtil2
import com.draratra.common.base.BaseActivity
import com.draratra.common.bean.BaseBean
import com.draratra.common.bean.GameListModel
import com.draratra.common.bean.NodeListModel
import com.draratra.common.ext.loadRound
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.AppConstants
import com.draratra.common.utils.EventUtils
import com.draratra.common.utils.GsonUtils
import com.draratra.common.utils.PermissionExplainUtils
import com.draratra.common.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccelerateDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Ticks once a second to refresh the elapsed-time label; initTime replaces it and onDestroy
     * cancels it.
     */
    var mTimer: CountDownTimer? = null
    lateinit var mBinding: ActivityAccelerateDetailBinding

    var gameListModel: GameListModel? = null
    var bestNode: NodeListModel? = null
    var dynamicLineChartManager: DynamicLineChartManager? = null
    /**
     * Auto-launch countdown job, kept so a manual tap on the confirm button can cancel it and the
     * game is not launched twice.
     */
    var mJob: Job? = null
    var seconds = 0
    /**
     * Cleared in onDestroy; the measurement loop checks it after each round and then stops.
     */
    var isRunning = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(this)
        // The layout is inflated with no parent and then bound, so setContentView must run before
        // initView touches any bound view.
        mBinding = ActivityAccelerateDetailBinding.bind(
            inflater.inflate(
                R.layout.activity_accelerate_detail,
                null
            )
        )
        setContentView(mBinding.root)
        initView()
    }

    fun initView() {

        val gameListItem = intent?.getStringExtra("EXTRA_GAME_LIST_ITEM")
        val nodeListItem = intent?.getStringExtra("EXTRA_NODE_ITEM")
        // An extra that is missing, empty or blank falls back to the JSON GameManager keeps for
        // the current acceleration.
        gameListModel = GsonUtils.GsonToBean(
            gameListItem?.takeIf { !it.isNullOrBlank() } ?: GameManager.getInstance().sGameModelJson,
            GameListModel::class.java
        )
        bestNode = GsonUtils.GsonToBean(
            nodeListItem?.takeIf { !it.isNullOrBlank() } ?: GameManager.getInstance().sBestNode,
            NodeListModel::class.java
        )
        lifecycleScope.launch{
            // The countdown runs only when the auto-game setting is on and no auto-launch has
            // happened yet; isAutoJump is set once it fires, so reopening this page does not
            // launch the game again.
            if (AppConstants.isAutoGame() && !GameManager.getInstance().isAutoJump) {
                val timeDelay = 3
                var time = timeDelay
                // launchWhenResumed suspends while the page is not resumed, so the countdown
                // pauses in the background. With timeDelay 3 the label shows 3s, 2s, 1s, one
                // second each, then the plain label, and the game opens.
                mJob = lifecycleScope.launchWhenResumed {
                    while (time > 0) {
                        mBinding.tvConfirm.text = "打开游戏(${time}s)"
                        time--
                        delay(1000)
                    }
                    mBinding.tvConfirm.text = "打开游戏"
                    GameManager.getInstance().isAutoJump = true
                    startApp(GameManager.getInstance().sGameProcess)
                }
            }
        }

        mBinding.topBar.setTitle(gameListModel?.name)
        mBinding.ivGame.loadRound(this, gameListModel?.icon, 15)
        initChart()
        initTime()
        getDetail()
        mBinding.tvNetWorkState.text = Utils.getNetworkState(this)
        // A manual tap marks the auto-jump as done and cancels any countdown still running, so
        // only this launch happens.
        mBinding.tvConfirm.setOnClickListener {
            GameManager.getInstance().isAutoJump = true
            mJob?.cancel()
            mBinding.tvConfirm.text = "打开游戏"
            startApp(GameManager.getInstance().sGameProcess)
        }
        mBinding.tvCancel.setOnClickListener {
            val mStopDialog = AccelerateStopDialog(this)
            mStopDialog.setOnSureClickListener {
                // The server is told first; only on success does acceleration end, MainActivity
                // get notified, the proxy service stop and the page close.
                NetService.getInstance().leaveGameDetailPage(ArrayMap(),
                    object : HttpCallback<BaseBean>() {
                        override fun onSuccess(code: Int, bean: BaseBean, extra: Int) {
                            GameManager.getInstance().endSpeed()
                            // emit suspends, so it is launched in a coroutine rather than called
                            // directly from the callback.
                            mStopDialog.lifecycleScope.launch {
                                MainActivity.sSpeedSuccess.emit(true)
                            }
                            Disconnect()
                            finish()
                        }

                        // On error the message is shown, acceleration keeps running and the page
                        // stays open.
                        override fun onError(msg: String, throwable: Throwable, code: Int) {
                            ToastUtils.showShort(msg)
                        }
                    })
            }
            mStopDialog.show()
        }
        // Setting a listener makes this view clickable, so it consumes taps even though the
        // handler does nothing.
        mBinding.click.setOnClickListener { }
        // Any value emitted on sSpeedEnd while the page is resumed closes it.
        lifecycleScope.launchWhenResumed {
            MainActivity.sSpeedEnd.collect {
                finish()
            }
        }

    }

    /**
     * The old timer is cancelled first so repeated calls do not leave two timers updating the
     * label. A duration of Int.MAX_VALUE seconds means it keeps ticking for the page's lifetime,
     * so onFinish has nothing to do.
     */
    fun initTime() {
        mTimer?.cancel()
        mTimer =
            object : CountDownTimer(Int.MAX_VALUE.toLong() * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Elapsed time comes from GameManager's start time, not from when this page
                    // opened. For example, 3,725,000 ms gives hour 1, min 125,000 / 60,000 = 2 and
                    // sec 5,000 / 1,000 = 5, shown as "01:02:05".
                    val currentSpeedTime = System.currentTimeMillis() - GameManager.getInstance().sSpeedTime
                    val hour = currentSpeedTime / (60 * 60 * 1000)
                    val min = (currentSpeedTime - hour * 60 * 60 * 1000) / (1000 * 60)
                    val sec = (currentSpeedTime - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000
                    mBinding.tvTime.text = "${if (hour < 10) "0$hour" else hour}" +
                            ":${if (min < 10) "0$min" else min}" +
                            ":${if (sec < 10) "0$sec" else sec}" +
                            "    "
                }

                override fun onFinish() {

                }


            }

        mTimer?.start()
    }

    override fun onClick(v: View) {

    }

    /**
     * Each round runs on the IO dispatcher. It waits one second, takes five RTT samples to each of
     * the two node IPs and averages each set with integer division; for example, 40, 42, 41, 45
     * and 43 give 211 / 5 = 42. It then pushes both averages to the chart, measures loss to
     * bestNode's IP and posts the labels on the main thread. A round therefore takes one second
     * plus the sampling time.
     */
    fun getDetail() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (!isRunning) {
                    return@withContext
                }
                while (true) {
                    delay(1000)
                    seconds++
                    // 处理每秒的逻辑
                    val nodeDelay1 = PingUtil2.getRTT(GameManager.getInstance().sNodeIp)
                    val nodeDelay2 = PingUtil2.getRTT(GameManager.getInstance().sNodeIp)
                    val nodeDelay3 = PingUtil2.getRTT(GameManager.getInstance().sNodeIp)
                    val nodeDelay4 = PingUtil2.getRTT(GameManager.getInstance().sNodeIp)
                    val nodeDelay5 = PingUtil2.getRTT(GameManager.getInstance().sNodeIp)
                    val nodeDelay = (nodeDelay1 + nodeDelay2 + nodeDelay3 + nodeDelay4 + nodeDelay5) / 5
                    val detNodeDelay1 = PingUtil2.getRTT(GameManager.getInstance().sDetNodeIp)
                    val detNodeDelay2 = PingUtil2.getRTT(GameManager.getInstance().sDetNodeIp)
                    val detNodeDelay3 = PingUtil2.getRTT(GameManager.getInstance().sDetNodeIp)
                    val detNodeDelay4 = PingUtil2.getRTT(GameManager.getInstance().sDetNodeIp)
                    val detNodeDelay5 = PingUtil2.getRTT(GameManager.getInstance().sDetNodeIp)
                    val detNodeDelay = (detNodeDelay1 + detNodeDelay2 + detNodeDelay3 + detNodeDelay4 + detNodeDelay5) / 5
                    addEntry(nodeDelay, detNodeDelay)
                    val lossRate = PingUtil2.getPacketLossFloat(bestNode?.ip).toInt()
                    // View updates must happen on the main thread, so only the label writes switch
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        mBinding.tvPacketLoss.text = "$lossRate%"
                        // The shown delay adds bestNode's stored delay (0 when absent) to the
                        // measured average, matching the chart's first series; 42 ms measured plus
                        // 30 stored shows "72ms".
                        mBinding.tvDelay.text = "${nodeDelay + (bestNode?.delay ?: 0)}ms"

                    }
                    // The loop ends here once onDestroy clears isRunning, or earlier when
                    // lifecycleScope is cancelled during a delay.
                    if (!isRunning) {
                        return@withContext
                    }

                }
            }
        }
    }

    /**
     * Stops the shadowsocks proxy service through Core.
     */
    fun Disconnect() {
        Core.stopService()
    }

    override fun onDestroy() {
        mTimer?.cancel()
        isRunning = false
        super.onDestroy()
    }

    /**
     * Two series are registered; their order matches the order of the values that addEntry
     * appends. The Y axis is set with 250, 0 and 5 before any entry arrives.
     */
    fun initChart() {
        dynamicLineChartManager = DynamicLineChartManager(
            mBinding.dynamicChart1,
            arrayListOf("延迟", "延迟"),
            arrayListOf(
                Color.parseColor("#01FFD1"),
                Color.parseColor("#416494")
            )
        )
        dynamicLineChartManager?.setYAxis(250f, 0f, 5)
    }

    /**
     * The first value is the first node's delay plus bestNode's stored delay (0 when absent); the
     * second is the second node's raw average.
     */
    fun addEntry(nodeDelay: Int, detNodeDelay: Int) {
        val data = ArrayList<Int>()
        data.add(nodeDelay + (bestNode?.delay ?: 0))
        data.add(detNodeDelay)
        dynamicLineChartManager?.addEntry(data)
    }


    /**
     * A null package name stops with a toast. Otherwise the game starts only when every requested
     * permission is granted. A permanent denial opens the system permission page through
     * XXPermissions.
     */
    fun startApp(pkgName: String?) {
        if (pkgName == null) {
            ToastUtils.showShort("游戏未安装!")
            return
        }
        PermissionExplainUtils.requestPermission(
            this@AccelerateDetailActivity,
            arrayOf("com.android.permission.GET_INSTALLED_APPS"),
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        startAppBegin(pkgName)
                    } else {
                        ToastUtils.showShort("请授予权限")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        ToastUtils.showShort("被永久拒绝授权，请手动授予存储权限")
                        XXPermissions.startPermissionActivity(
                            this@AccelerateDetailActivity,
                            permissions
                        )
                    } else {
                        //提示用户授权失败
                        ToastUtils.showShort("获取应用列表权限失败")
                    }
                }
            })


    }

    /**
     * Picks the first installed app whose package name contains pkgName, then requires a launcher
     * activity before launching and reporting GAME_LAUNCH. A missing app, a missing launcher
     * activity or any thrown error all show the same not-installed toast.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun startAppBegin(pkgName: String) {
        try {
            //根据包名启动app
            val packs =
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            val appInfo = packs.find { it.packageName.contains(pkgName) }
            if (appInfo == null) {
                ToastUtils.showShort("游戏未安装!")
                return
            }
            if (StringUtils.isSpace(ActivityUtils.getLauncherActivity(appInfo.packageName))) {
                ToastUtils.showShort("游戏未安装!")
            } else {
                AppUtils.launchApp(appInfo.packageName)
                EventUtils.eventReport(EventUtils.EventEnum.GAME_LAUNCH)

            }
        } catch (e: Throwable) {
            ToastUtils.showShort("游戏未安装!")
        }
    }

}
