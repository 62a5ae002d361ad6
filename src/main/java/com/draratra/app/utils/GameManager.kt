/*
 * Holds one shared game-acceleration session and drives the flows around it. gameSpeed checks
 * login, the current session and the account's remaining time, then opens the detail screen, the
 * node dialog, or a low-time tip that leads to the reward-ad flow in getAdInfo and loadAd.
 * startSpeed records the session and starts two coroutine loops: a heartbeat that can end the
 * session when the server disallows it, and a per-minute sampler of packet loss and round-trip
 * time. getReportNodeInfo turns the paired sample lists into statistics and empties them, so each
 * report covers only the samples since the last one. endSpeed stops the heartbeat and sends a
 * final report.
 */
package com.draratra.app.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.permissions.PermissionUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.tellavel.jkjsq.R
import com.superad.ad_lib.SuperRewardVideoAD
import com.superad.ad_lib.listener.AdError
import com.superad.ad_lib.listener.SuperRewardVideoADListener
import com.draratra.app.ui.activity.AccelerateDetailActivity
import com.draratra.app.ui.activity.FastLoginActivity
import com.draratra.app.ui.activity.MainActivity
import com.draratra.app.ui.dialog.AdDialog
import com.draratra.app.ui.dialog.AreaNodeDialog
import com.draratra.app.ui.dialog.CommonTipDialog
import com.draratra.common.bean.AdInfoBean
import com.draratra.common.bean.GameHeartBean
import com.draratra.common.bean.GameListModel
import com.draratra.common.bean.UserDetailModel
import com.draratra.common.ext.isFastClick
import com.draratra.common.manager.Account
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.AppConstants
import com.draratra.common.utils.EventUtils
import com.draratra.common.utils.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The constructor is public, but callers share one session only when they go through getInstance.
 */
class GameManager {

    var isAutoJump = false
    /**
     * Set true only by startSpeed and false only by endSpeed; it gates isSpeedGame and makes
     * endSpeed run at most once per session.
     */
    var sIsSpeeding = false
        private set
    /**
     * Compared against a list item's id in isSpeedGame to tell which game is currently
     * accelerated.
     */
    private var sGameSpeedId = 0L
    var sGameProcess: String? = ""
        private set
    /**
     * Pinged for round-trip time by the sampler and by the final report.
     */
    var sNodeIp: String? = ""
        private set
    var sDetNodeIp: String? = ""
        private set
    var sGameModelJson = ""
        private set
    /**
     * Pinged for packet loss, separately from sNodeIp.
     */
    private var sNodeDiuIp: String? = ""
    /**
     * Sent as logId; a null value is written as the text "null" by toString.
     */
    private var sSpeedLogId: String? = ""
    /**
     * Node JSON from startSpeed, forwarded to the detail screen as EXTRA_NODE_ITEM.
     */
    var sBestNode: String? = null
        private set
    /**
     * Wall-clock milliseconds captured when startSpeed runs.
     */
    var sSpeedTime = 0L
        private set
    private var mHeartJob: Job? = null
    private var mNodeJob: Job? = null
    /**
     * Paired with mDelayList, one entry each per sample; startNodeReport and getReportNodeInfo
     * clear both together.
     */
    private val mDiuList = arrayListOf<Int>() // 丢包率集合
    private val mDelayList = arrayListOf<Int>() // 延迟集合

    /**
     * 点击加速：
     * 1、查询是否有剩余的加速时长
     * 2、有则进入选择节点页面；否则提示充值或观看广告领取
     */
    fun gameSpeed(mContext: Context, model: GameListModel?) {
        if (isFastClick()) return
        EventUtils.eventReport(EventUtils.EventEnum.USER_ACCELERATE)
        // A logged-out user is sent to the login screen and nothing else happens.
        if (!Account.isLogin()) {
            val intent = Intent(ActivityUtils.getTopActivity(), FastLoginActivity::class.java)
            ActivityUtils.startActivity(intent)
            return
        }
        // A null model returns only after the click event has been reported and login checked.
        model ?: return
        // The game already being accelerated goes straight to its detail screen with no time
        // check.
        if (isSpeedGame(model.id)) {
            val intent = Intent(mContext, AccelerateDetailActivity::class.java)
            intent.putExtra("EXTRA_GAME_LIST_ITEM", GsonUtils.GsonString(model))
            intent.putExtra("EXTRA_NODE_ITEM", sBestNode)
            mContext.startActivity(intent)

        } else {
            // 判断加速器时长
            NetService.getInstance().getAccountDetail(
                ArrayMap(), object : HttpCallback<UserDetailModel>() {
                    override fun onSuccess(code: Int, bean: UserDetailModel, extra: Int) {
                        // Sums vipCount over all entries; a null vipInfo yields null, which the
                        // next line treats as 0.
                        val countDown = bean.vipInfo?.sumOf { it.vipCount }

                        // 900 matches the under-15-minutes prompt, so vipCount is counted in
                        // seconds: entries of 600 and 400 give 1000 and open the node dialog,
                        // while 500 and 400 give 900 and show the tip.
                        if ((countDown ?: 0L) > 900L) {
                            AreaNodeDialog(mContext).setData(model).show()

                        } else {
                            // 剩余时间不足15分钟，需要提示充值或做任务领取
                            val dialog = CommonTipDialog(ActivityUtils.getTopActivity())
                            dialog.setContent("您的加速器时长已不足15分钟\n请前往充值或做任务获取加速时长！\n")
                            dialog.setSureContent("继续加速")
                            dialog.setCancelContent("做任务得时长")
                            // Low time does not block: the confirm button still opens the node
                            // dialog.
                            dialog.setOnSureClickListener {
                                AreaNodeDialog(mContext).setData(model).show()
                            }
                            // The other button starts the reward-ad flow instead of accelerating.
                            dialog.setOnCancelClickListener {
                                getAdInfo()
                            }
                            dialog.show()
                        }
                    }

                    // A failed balance lookup still lets the user pick a node.
                    override fun onError(msg: String, throwable: Throwable, code: Int) {
                        AreaNodeDialog(mContext).setData(model).show()
                    }
                }
            )
        }
    }


    // 加速中保存加速信息
    fun startSpeed(
        sGameSpeedId: Long,
        nodeGsonString: String,
        sGameProcess: String?,
        sNodeIp: String?,
        sDetNodeIp: String?,
        gameModelJson: String,
        sNodeDiuIp: String?,
        sSpeedLogId: String?
    ) {
        // Every field is stored before the loops start, because both loops read sNodeIp,
        // sNodeDiuIp and sSpeedLogId.
        this.sGameSpeedId = sGameSpeedId
        this.sGameProcess = sGameProcess
        sIsSpeeding = true
        sSpeedTime = System.currentTimeMillis()
        sBestNode = nodeGsonString
        this.sNodeIp = sNodeIp
        this.sDetNodeIp = sDetNodeIp
        this.sGameModelJson = gameModelJson
        this.sNodeDiuIp = sNodeDiuIp
        this.sSpeedLogId = sSpeedLogId
        startHeart()
        // 延迟上报
        startNodeReport()
    }

    fun startHeart() {
        // Cancelling the previous job keeps only one heartbeat loop alive across repeated starts.
        mHeartJob?.cancel()
        // The first heartbeat fires immediately, then every 30 seconds until endSpeed or another
        // startHeart cancels the job.
        mHeartJob = CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                startSpeedHeart()
                delay(30_000)
            }
        }
    }

    /**
     * The heartbeat is cancelled before the final report, which also stops the sampler and takes
     * one last sample.
     */
    fun endSpeed() {
        if (sIsSpeeding) {
            sIsSpeeding = false
            mHeartJob?.cancel()
            reportNodeInfo(true)
        }
    }


    fun isSpeedGame(id: Long?): Boolean {
        // A null id never matches, even while a session is running.
        return sIsSpeeding && sGameSpeedId == id && id != null
    }

    fun getAdInfo() {
        // An open ad config shows the ad dialog, anything else shows a toast, and a request error
        // is silently ignored.
        NetService.getInstance().getAdInfo(object : HttpCallback<AdInfoBean?>() {
            override fun onSuccess(code: Int, bean: AdInfoBean?, extra: Int) {
                if (bean?.open == true) {
                    val dialog = AdDialog(ActivityUtils.getTopActivity())
                    dialog.setOnAdClickListener {
                        loadAd(it)
                    }
                    dialog.setAdInfo(bean)
                    dialog.show()
                } else {
                    ToastUtils.showShort("广告功能暂未开放")
                }
            }

            override fun onError(msg: String, throwable: Throwable, code: Int) {
            }

        })
    }

    fun loadAd(isOver: Boolean) {
        // Nothing happens, not even the explanation popup, until the ad SDK reports it is
        // initialised.
        if (!AppConstants.isAdInit()) {
            return
        }
        val dialog = ExplainDialog(ActivityUtils.getTopActivity()!!)
        // The explanation popup appears only when some of the four permissions are missing, and
        // either none is permanently denied or this is the first load.
        if (!PermissionUtil.hasPermissions(
                ActivityUtils.getTopActivity(),
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            && (!checkNever() || (AppConstants.isFirstLoad()))
        ) {
            dialog.title = "电话权限、位置权限、文件权限使用说明"
            dialog.content = "当您使用APP时，会在观看广告时访问权限。不授权上述权限，不影响APP功能使用。"
            XPopup.Builder(ActivityUtils.getTopActivity())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(dialog)
                .show()
        }

        // Runs after the check above, so the first call still sees first-load as true and later
        // calls rely on checkNever alone.
        AppConstants.updateFirstLoad()
        SuperRewardVideoAD(
            ActivityUtils.getTopActivity(),
            REWARD_AD_ID,
            object : SuperRewardVideoADListener {
                override fun onADLoad() {

                }

                override fun onADShow() {

                }

                // The popup is dismissed two seconds after the ad closes or rewards, whether or
                // not it was shown.
                override fun onADClose() {
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(2000L)
                        dialog.dismiss()
                    }
                }

                override fun onADClick() {
                }

                override fun onReward(information: MutableMap<String, Any>?) {
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(2000L)
                        dialog.dismiss()
                    }
                    // With isOver true the reward is not reported to the server.
                    if (isOver) return
                    NetService.getInstance().reportAdReward(object : HttpCallback<Any?>() {
                        override fun onSuccess(code: Int, bean: Any?, extra: Int) {
                            ToastUtils.showShort("恭喜获得奖励")
                        }

                        override fun onError(msg: String, throwable: Throwable, code: Int) {
                            ToastUtils.showShort(msg)
                        }
                    })
                }

                override fun onVideoComplete() {
                }

                override fun onAdTypeNotSupport() {
                }

                override fun onError(error: AdError) {
                }
            }
        )
    }

    /**
     * True if any one of the four permissions is permanently denied; the rationale check is also
     * false for a permission never requested.
     */
    fun checkNever(): Boolean {
        return checkNeverPermission(Manifest.permission.READ_PHONE_STATE) ||
                checkNeverPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                checkNeverPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                checkNeverPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * 权限被拒绝且用户选择了不再提醒。
     */
    fun checkNeverPermission(permission: String) =
        ContextCompat.checkSelfPermission(
            ActivityUtils.getTopActivity(),
            permission
        ) == PackageManager.PERMISSION_DENIED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    ActivityUtils.getTopActivity(),
                    permission
                )

    // 开始定时采集节点延迟与丢包
    fun startNodeReport() {
        // Restarting resets the job, the counter and both lists, so samples never mix across
        // sessions.
        mNodeJob?.cancel()
        var timeCount = 0
        mDiuList.clear()
        mDelayList.clear()
        // The loop runs on the main dispatcher, so this loop touches the lists only from that
        // thread.
        mNodeJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                // The pings block, so they run off the main thread; the lists stay on it.
                val diu = withContext(Dispatchers.IO) { PingUtil2.getPacketLossFloat(sNodeDiuIp).toInt() }
                val delay = withContext(Dispatchers.IO) { PingUtil2.getRTT(sNodeIp) }

                mDelayList.add(delay)
                mDiuList.add(diu)

                timeCount++

                if (timeCount >= 5) {
                    timeCount = 0
                    // 每5分钟上报一次
                    reportNodeInfo()
                }

                // One sample per 60,000 ms.
                delay(1 * 60 * 1_000)
            }
        }
    }

    /**
     * With end true, the sampler is cancelled and one more ping pair is taken synchronously on the
     * caller's thread before posting; the server's response is ignored.
     */
    fun reportNodeInfo(end: Boolean = false) {
        if (end) {
            mNodeJob?.cancel()
            val diu = PingUtil2.getPacketLossFloat(sNodeDiuIp).toInt()
            val delay = PingUtil2.getRTT(sNodeIp)

            mDelayList.add(delay)
            mDiuList.add(diu)
        }

        NetService.getInstance().updateNodeList(getReportNodeInfo(), object : HttpCallback<Any?>() {
            override fun onSuccess(code: Int, bean: Any?, extra: Int) {
            }

            override fun onError(msg: String, throwable: Throwable, code: Int) {
            }

        })
    }

    fun getReportNodeInfo(): HashMap<String, String> {
        // With no samples it returns an empty map and leaves the lists untouched, so
        // reportNodeInfo then posts an empty map.
        if (mDelayList.isNullOrEmpty() || mDiuList.isNullOrEmpty()) return hashMapOf()

        // 平均丢包率
        val avgLossRate = mDiuList.average().toFloat()

        // 接入平均延迟
        val accessAvgDelay = mDelayList.sumOf { it } / mDelayList.size
        // Sorted descending, the first element is the maximum and the last is the minimum.
        val sortList = mDelayList.sortedByDescending { it }
        // 最大延迟
        val maxDelay = sortList[0]
        // 最小延迟
        val minDelay = sortList[sortList.size - 1]

        // 平均延迟
        val avgDelay = mDelayList.average()

        // 延迟抖动
        var squareSum = 0.0
        // For delays 40, 60 and 50, avgDelay is 50.0 and squareSum is 100 + 100 + 0 = 200, so
        // sdevDelay is sqrt(200 / 2) = 10.0.
        for (value in mDelayList) {
            squareSum += (value - avgDelay).pow(2)
        }
        // Standard deviation over n - 1; a single sample has no spread, so it gives 0.
        val sdevDelay = if (mDelayList.size > 1) sqrt(squareSum / (mDelayList.size - 1)) else 0.0

        val map = hashMapOf<String, String>()
        map["logId"] = sSpeedLogId.toString()
        map["accessAvgDelay"] = accessAvgDelay.toString()
        map["minDelay"] = minDelay.toString()
        map["maxDelay"] = maxDelay.toString()
        map["avgDelay"] = avgDelay.toString()
        map["sdevDelay"] = sdevDelay.toString()
        map["packetLossRate"] = avgLossRate.toString()

        // Cleared only after the map is built, so the next report starts from fresh samples.
        mDelayList.clear()
        mDiuList.clear()
        return map
    }

    fun startSpeedHeart() {
        NetService.getInstance().startSpeedHeart(object : HttpCallback<GameHeartBean?>() {
            override fun onSuccess(code: Int, bean: GameHeartBean?, extra: Int) {
                // Only an explicit false ends the session; a missing bean or authInfo is ignored.
                if (bean?.authInfo?.allowStatus == false) {
                    NetService.getInstance().leaveGameDetailPage(
                        ArrayMap(), object : HttpCallback<Any?>() {
                            override fun onSuccess(code: Int, bean: Any?, extra: Int) {
                                // The session ends only after the leave call succeeds; a failed
                                // leave call keeps it running.
                                endSpeed()
                                CoroutineScope(Dispatchers.Main).launch { MainActivity.sSpeedEnd.emit(true) }
                            }

                            override fun onError(msg: String, throwable: Throwable, code: Int) {
                            }
                        }
                    )
                }
            }

            override fun onError(msg: String, throwable: Throwable, code: Int) {

            }

        })
    }

    /**
     * Shows the permission explanation full screen; title and content must be set before show,
     * because onCreate reads them once.
     */
    class ExplainDialog(context: Context) : FullScreenPopupView(context) {
        var title: CharSequence? = null
        var content: CharSequence? = null

        override fun onCreate() {
            super.onCreate()
            findViewById<TextView>(R.id.tv_title)?.text = title
            findViewById<TextView>(R.id.tv_content)?.text = content
        }

        override fun getImplLayoutId(): Int {
            return R.layout.dialog_permission_normal_explain
        }
    }


    companion object {
        // 激励视频广告位ID
        private const val REWARD_AD_ID = 0L

        @Volatile
        private var INSTANCE: GameManager? = null

        fun getInstance(): GameManager {
            // Double-checked locking on the @Volatile field makes concurrent first calls create
            // only one instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: GameManager().also { INSTANCE = it }
            }
        }
    }

}
