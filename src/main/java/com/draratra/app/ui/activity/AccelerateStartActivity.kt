/*
 * Runs the speed-up flow for one game in one area. It reads the game and the area from the intent
 * extras and asks for the battery exemption. It then fetches and decrypts the node list, scores
 * the nodes to pick one, and fetches the game and node details. With those it writes an ACL file,
 * saves a shadowsocks profile and launches the VPN service. The service state reported through the
 * bound ShadowsocksConnection is kept in state, and delayed checks after the launch, after an
 * activity result and after the progress bar ends compare it with Connected. Once connected, the
 * game is stored locally, GameManager starts the speed-up and progressFinish lets the detail
 * screen open once.
 */
package com.draratra.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceDataStore
import com.blankj.utilcode.util.ToastUtils
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.preference.OnPreferenceDataStoreChangeListener
import com.github.shadowsocks.utils.StartService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.ActivityAccelerateStartBinding
import com.draratra.app.gameDatabase.GameEntry
import com.draratra.app.gameDatabase.GameViewModel
import com.draratra.app.ui.dialog.CommonTipDialog
import com.draratra.app.utils.GameManager
import com.draratra.common.base.BaseActivity
import com.draratra.common.bean.AreaNodeModel
import com.draratra.common.bean.GameDetailModel
import com.draratra.common.bean.GameListModel
import com.draratra.common.bean.NodeDetailModel
import com.draratra.common.bean.NodeListModel
import com.draratra.common.ext.loadCircle
import com.draratra.common.ext.toVisible
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.DecodeUtils
import com.draratra.common.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

class AccelerateStartActivity : BaseActivity(), View.OnClickListener,ShadowsocksConnection.Callback, OnPreferenceDataStoreChangeListener {


    private lateinit var mBinding: ActivityAccelerateStartBinding
    private var areaModel: AreaNodeModel? = null
    private var gameListModel: GameListModel? = null
    /**
     * Percent shown on the bar; it climbs by 2 every 60 ms in pingNodeList, so about 50 steps or 3
     * s to reach 100.
     */
    private var progress = 0
    /**
     * Set in getNodeList's success callback, which is the only path that calls pingNodeList, where
     * it is first read.
     */
    private lateinit var nodeList: List<NodeListModel>
    private val mViewModel: GameViewModel by viewModels()
    private var gameDetail: GameDetailModel? = null
    private var nodeDetail: NodeDetailModel? = null
    /**
     * Node chosen by getWeightedIP; getDetail sends its id, so it must be set before getDetail
     * runs.
     */
    private var bestNode: NodeListModel? = null
    /**
     * Flag to indicate if progress end
     * */
    private var progressFinish: Boolean = false //进度界面完成加载flag
    /**
     * Last state reported by the service; the delayed checks read it rather than querying the
     * service.
     */
    private var state = BaseService.State.Idle
    private val connection = ShadowsocksConnection(true)
    /**
     * The StartService contract yields true when the service could not be started, so a true
     * result shows the permission toast and closes the screen.
     */
    private val connect: ActivityResultLauncher<Void?> = registerForActivityResult(StartService()) { result ->
        if (result) {
            ToastUtils.showShort("创建VPN服务权限不足")
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =  ActivityAccelerateStartBinding.bind(LayoutInflater.from(this).inflate(R.layout.activity_accelerate_start, null))
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        // Both extras are JSON strings produced with GsonUtils.GsonString, the same way
        // startAccelerateDetail passes them on.
        val extraArea = intent?.getStringExtra("EXTRA_AREA_ITEM")
        val gameItem = intent?.getStringExtra("EXTRA_GAME_LIST_ITEM")
        areaModel = GsonUtils.GsonToBean(extraArea, AreaNodeModel::class.java)
        gameListModel = GsonUtils.GsonToBean(gameItem, GameListModel::class.java)
        mBinding.topBar.setTitle(areaModel?.areaName)
        mBinding.ivGame.loadCircle(this, gameListModel?.icon)

        //判断正在加速，跳过加速
        if(!GameManager.getInstance().sIsSpeeding){
            // When a speed-up is already running, binding waits until the user agrees in
            // getNodeList's dialog to end it.
            connection.connect(this, this)
        }
        startSpeed()
    }
    /**
     * 申请权限
     * */
    private fun startSpeed(){
        // Refusing the battery exemption still lets the speed-up go ahead.
        XXPermissions.with(this).permission("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS").request(object : OnPermissionCallback {
            // Both outcomes go on to getNodeList.
            override fun onGranted(permissions: MutableList<String>, all: Boolean) = getNodeList()
            override fun onDenied(permissions: MutableList<String>, never: Boolean) = getNodeList()
        })
    }

    /**
     * 获取游戏详情和匹配节点详情
     * */
    private fun getDetail(){
        // The block starts only while the screen is resumed; the network calls and file writing
        // run on the IO dispatcher.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO){
                try {
                    val params = ArrayMap<String, String>()
                    // A null game gives the literal text "null" here, since toString is called on
                    // the nullable id.
                    params["gameId"] = gameListModel?.id.toString()
                    var data = NetService.getInstance().mService.getGameDetail(params)
                    //获取游戏详情成功
                    var gameString = DecodeUtils.decrypt(data.data as String)
                    gameDetail = GsonUtils.GsonToBean(gameString, GameDetailModel::class.java)
                    val params1 = ArrayMap<String, String>()
                    params1["gameId"] = gameListModel?.id.toString()
                    // The node request depends on bestNode, so this runs only after pingNodeList
                    // has picked a node.
                    params1["nodeId"] = bestNode?.id.toString()
                    params1["usageType"] = gameListModel?.usageType.toString()
                    //获取节点详情
                    data = NetService.getInstance().mService.getNodeDetail(params1)
                    //获取节点详情成功
                    val nodeDetailGson = DecodeUtils.decrypt(data.data as String)
                    nodeDetail = GsonUtils.GsonToBean(nodeDetailGson, NodeDetailModel::class.java)
                } catch (e: Throwable) {
                    // Any failure in either request or in decrypting or parsing ends the screen
                    // before the ACL file is written or the service is touched.
                    ToastUtils.showShort("加速失败")
                    finish()
                    return@withContext
                }
                //获取游戏信息成功
                val webVisitDomains = gameDetail?.webVisitDomains ?: ""
                val aclBypass = gameDetail?.aclBypass ?: ""
                //写入文件
                writeAclConfigFile(webVisitDomains,aclBypass)
                // Profile changes and the service launch happen on the main thread; null detail
                // fields fall back to empty strings or 0.
                withContext(Dispatchers.Main) {
                    Connect(
                        nodeDetail?.encodeHost ?: "",
                        nodeDetail?.port ?: 0,
                        nodeDetail?.method ?: "",
                        nodeDetail?.ssPassword ?: "",
                        gameDetail?.gameProcess ?: "",
                        nodeDetail?.dns ?: "",
                        nodeDetail?.userid ?: 0,
                        cacheDir.absolutePath + "/ss/local_acl.acl",
                        nodeDetail?.ip ?: "",
                        gameDetail?.name ?: ""
                    )
                }
            }
        }
    }

    /**
     * Saves the connection settings into a shadowsocks profile, then starts the service. In
     * getDetail's call the name parameter receives the node ip and appName the game name.
     */
    private fun Connect(
        host: String,
        port: Int,
        method: String,
        password: String,
        individual: String,
        remoteDns: String,
        userid: Int,
        aclFilePath: String,
        name: String,
        appName: String
    ) {
        // Only the first active profile is reused, so repeated speed-ups overwrite one stored
        // profile instead of adding more.
        val profileList = ProfileManager.getActiveProfiles()?.toMutableList()
        if (profileList?.size == 0) {
            val profile = Profile()
            profile.host = host
            profile.remotePort = port
            profile.method = method
            profile.password = password
            profile.individual = individual
            profile.proxyApps = true
            profile.bypass = false
            profile.dirty = true
            profile.userid = userid
            profile.remoteDns = remoteDns
            profile.aclFilePath = aclFilePath
            profile.name = name
            profile.appName = appName
            // DataStore.profileId is set to the saved profile so the service starts with it.
            val newProfile = ProfileManager.createProfile(profile)
            DataStore.profileId = newProfile.id
        } else {
            val profile = profileList?.get(0)
            profile?.host = host
            profile?.remotePort = port
            profile?.method = method
            profile?.password = password
            profile?.individual = individual
            profile?.proxyApps = true
            profile?.bypass = false
            profile?.dirty = true
            profile?.userid = userid
            profile?.remoteDns = remoteDns
            profile?.aclFilePath = aclFilePath
            profile?.name = name
            profile?.appName = appName
            if (profile != null) {
                DataStore.profileId = profile.id
                ProfileManager.updateProfile(profile)
            }
        }
        // Starts the service through the StartService contract; the result arrives in the launcher
        // callback above.
        connect.launch(null)
        lifecycleScope.launchWhenResumed {
            // The 800 ms wait gives the service time to report Connected through stateChanged; if
            // it has not, this path stops and the other checks take over.
            delay(800)
            if (state != BaseService.State.Connected) {
                return@launchWhenResumed
            }
            // Tells MainActivity the speed-up succeeded before the game is recorded and
            // GameManager is started.
            MainActivity.sSpeedSuccess.emit(true)
            //开启加速
            insertGame()
            GameManager.getInstance().startSpeed(gameListModel?.id ?: 0,GsonUtils.GsonString(bestNode),gameDetail?.gameProcess,nodeDetail?.ip,nodeDetail?.detection?.ip,GsonUtils.GsonString(gameListModel),bestNode?.ip, nodeDetail?.logId)
            startAccelerateDetail()
        }
    }

    /**
     * Runs when an activity started from here returns. If the service is still not connected after
     * 800 ms, pingNodeList runs again, which picks a node and repeats the detail fetch and launch.
     * The bar is not restarted once progress has reached 100.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleScope.launchWhenResumed {
            delay(800)
            if (state != BaseService.State.Connected){
                pingNodeList()
                return@launchWhenResumed
            }
            MainActivity.sSpeedSuccess.emit(true)
            insertGame()
            //开启加速
            GameManager.getInstance().startSpeed(gameListModel?.id ?: 0,GsonUtils.GsonString(bestNode),gameDetail?.gameProcess,nodeDetail?.ip,nodeDetail?.detection?.ip,GsonUtils.GsonString(gameListModel),bestNode?.ip, nodeDetail?.logId)
            startAccelerateDetail()
        }
    }

    /**
     * Rebuilds cacheDir/ss/local_acl.acl on each call; getDetail passes the same path to the
     * profile as aclFilePath.
     */
    private fun writeAclConfigFile(webVisitDomains:String, aclBypass:String){
        //acl
        val text= StringBuilder()
        // The proxy_all section followed by bypass_list sends everything through the proxy except
        // the listed ranges: loopback, the private IPv4 ranges and link-local.
        text.append("[proxy_all]\n")
        text.append("[bypass_list]\n")
        text.append("127.0.0.0/8\n")
        text.append("10.0.0.0/8\n")
        text.append("172.16.0.0/12\n")
        text.append("192.168.0.0/16\n")
        text.append("169.254.0.0/16\n")
        //游戏指定的不走代理地址 acl_bypass
        text.append(aclBypass)
        // The newline keeps the game's last bypass entry apart from the IPv6 range that follows.
        text.append("\n")
        text.append("fd00::/8\n\n")
        // The directory is created first because createNewFile fails when the parent is missing.
        val path = cacheDir.absolutePath + "/ss/"
        val filepath = "${path}local_acl.acl"
        val aclFile = File(filepath)
        if (!File(path).exists()) {
            File(path).mkdirs();
        }
        // Deleting and recreating the file means no older rules are left behind.
        if(aclFile.exists())
        {
            aclFile.delete();
        }
        aclFile.createNewFile();
        var writer: OutputStreamWriter? = null
        try {
            // A write error is only printed, so the profile may still point at an empty or partial
            // file.
            writer = OutputStreamWriter(FileOutputStream(File(filepath)), "UTF-8")
            writer.write(text.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            writer?.close()
        }
    }

    /**
     * Plays the two progress animations from assets and starts the card animation that setProgress
     * later stops.
     */
    private fun loadSvga() {
        mBinding.svgaView.toVisible()
        // Playing once with clearsAfterStop false and FillMode.Forward leaves the last frame on
        // screen.
        mBinding.svgaView.loops = 1
        mBinding.svgaView.clearsAfterStop = false
        mBinding.svgaView.fillMode = SVGAImageView.FillMode.Forward
        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets("game.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                mBinding.svgaView.setImageDrawable(drawable)
                mBinding.svgaView.startAnimation()
            }
            // Parse errors are ignored; the view simply shows no animation.
            override fun onError() {

            }
        }, null)

        mBinding.svgaArrow.toVisible()
        val parser1 = SVGAParser.shareParser()
        parser1.decodeFromAssets("arrow.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                mBinding.svgaArrow.setImageDrawable(drawable)
                mBinding.svgaArrow.startAnimation()
            }
            override fun onError() {

            }
        }, null)

        mBinding.speedCard.startAnim()
    }

    /**
     * 请求节点列表
     * */
    private fun getNodeList() {
        // With no area, an empty list is sent, so regions is serialized as an empty JSON array.
        val speedingList = arrayListOf<Int>()
        var nodeStringList = areaModel?.nodeArea ?: speedingList
        val params = ArrayMap<String, String>()
        params["gameId"] = gameListModel?.id.toString()
        params["regions"] = GsonUtils.ListToJson(nodeStringList)
        // The usage type is always sent as 1 here, while getDetail sends the game's own usageType.
        params["usageType"] = "1"
        NetService.getInstance().getNodeList(params, object : HttpCallback<String>() {
            override fun onSuccess(code: Int, data: String?, extra: Int) {
                try {
                    //获取节点列表成功
                    val nodeString = DecodeUtils.decrypt(data)
                    val listType = object : TypeToken<List<NodeListModel>>() {}.type
                    // The response body is an encrypted JSON array of nodes.
                    nodeList = Gson().fromJson(nodeString, listType)
                } catch (e: Throwable) {
                    ToastUtils.showShort("加速失败")
                    finish()
                    return
                }
                //当前连接已有加速
                if(GameManager.getInstance().sIsSpeeding){
                    // A running speed-up must be ended before this one starts. The dialog cannot
                    // be dismissed by back or an outside tap, so the user either confirms or
                    // leaves the screen.
                    val dialog = CommonTipDialog(this@AccelerateStartActivity)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setTitle(getString(R.string.content_tips))
                    dialog.setContent(getString(R.string.speed_tips))
                    dialog.setSureContent(getString(R.string.colse_connect))
                    dialog.setOnSureClickListener {
                        dialog.dismiss()
                        GameManager.getInstance().endSpeed()
                        // This screen now runs the speed-up, so it follows the service's state.
                        connection.connect(this@AccelerateStartActivity, this@AccelerateStartActivity)
                        connect.launch(null)
                        pingNodeList()
                    }
                    // Cancelling keeps the current speed-up and closes this screen.
                    dialog.setOnCancelClickListener { finish() }
                    dialog.show()
                }else{
                    pingNodeList()
                }
            }

            override fun onError(msg: String, t: Throwable, code: Int) {
                ToastUtils.showShort("加速失败")
                finish()
            }

        })
    }

    /**
     * Starts node selection and the progress bar at the same time; the bar advances on its own
     * timer, independent of the network calls.
     */
    private fun pingNodeList() {
        loadSvga()
        val pingSpeedList = arrayListOf<NodeListModel>()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Scoring works on a copy of nodeList, but it still writes score onto the shared
                // node objects.
                pingSpeedList.addAll(nodeList)
                bestNode = getWeightedIP(pingSpeedList)
                getDetail()
            }
        }
        lifecycleScope.launch {
            // Steps go 2, 4 … 100, so setProgress sees 100 exactly once; a later call finds
            // progress at 100 and skips the loop.
            while (progress < 100) {
                progress += 2
                setProgress()
                delay(60)
            }
        }
    }

    /**
     * Records the game with the current time so the local game list can order it.
     */
    private fun insertGame(){
        val insertGame = GameEntry()
        gameListModel?.let { model->
            insertGame.id = model.id
            insertGame.name = model.name ?: ""
            insertGame.gameId = model.id
            insertGame.icon = model.icon ?: ""
            insertGame.searchKw = model.searchKw ?: ""
            insertGame.tag = model.tag
            insertGame.usageType = model.usageType
            insertGame.updateTime = System.currentTimeMillis()
        }
        mViewModel.insert(insertGame)
    }

    /**
     * 评分
     * 分数 = (1 - 连接用户数占比) * 100 + (1 - 延迟占比) * 100
     * */
    private fun getWeightedIP(nodeList: MutableList<NodeListModel>): NodeListModel? {
        // Example: node A with 10 users and delay plus pingDelay 50, node B with 30 users and 150.
        // The totals are 40 and 200, so A scores (1-0.25)*100 + (1-0.25)*100 = 150 and B scores
        // (1-0.75)*100 + (1-0.75)*100 = 50, and A is chosen.
        var totalConnections = 0
        for (node in nodeList) {
            totalConnections += node.userConnect
        }
        var totalPing = 0
        for (node in nodeList) {
            totalPing += node.delay + node.pingDelay
        }
        // A zero total would divide by zero, so the node with the lowest delay plus pingDelay is
        // taken instead, or null for an empty list.
        if(totalConnections ==0 || totalPing==0){
            val sortedByPing  = nodeList.sortedWith(compareBy<NodeListModel> { it.delay + it.pingDelay })
            return  if(sortedByPing.size>0) sortedByPing[0] else null
        }
        // Each share is taken from the totals, so a node with fewer users and less latency than
        // the others scores up to 200.
        for (node in nodeList) {
            val weightedValue = node.userConnect.toFloat() / totalConnections.toFloat()
            val weightedValue2 = (node.delay + node.pingDelay).toFloat() / totalPing.toFloat()
            node.score = (1 - weightedValue) * 100.0f + (1 - weightedValue2) * 100.0f
        }
        // Scores are compared after truncation to Int, and the stable sort keeps list order among
        // equal values.
        return nodeList.sortedWith(compareByDescending { it.score.toInt() })[0]
    }

    private fun setProgress() {
        // The 800 ms check repeats here because the bar can finish before or after the service
        // reports Connected. The bar opens the detail screen only once the speed-up has started.
        if (progress >= 100) {
            progress = 100
            progressFinish = true
            // The detail screen opens only when the service is connected and GameManager reports
            // the speed-up active. Otherwise the Connect or onActivityResult check opens it later,
            // since progressFinish stays true.
            lifecycleScope.launchWhenResumed {
                delay(800)
                if (state != BaseService.State.Connected || !GameManager.getInstance().sIsSpeeding){
                    return@launchWhenResumed
                }
                startAccelerateDetail()
                mBinding.speedCard.endAnim()
            }
        }
        mBinding.tvProgress.text = "$progress%"
    }

    /**
     * Opens the detail screen with the area, game and chosen node as JSON extras, then finishes
     * this screen.
     */
    private fun startAccelerateDetail() {
        // Acts only after the bar has finished, and clearing the flag first stops the three
        // calling paths from opening the screen twice.
        if (progressFinish) {
            progressFinish = false
            lifecycleScope.launch {
                GameManager.getInstance().isAutoJump = false
                val intent = Intent(this@AccelerateStartActivity, AccelerateDetailActivity::class.java)
                intent.putExtra("EXTRA_AREA_ITEM", GsonUtils.GsonString(areaModel))
                intent.putExtra("EXTRA_GAME_LIST_ITEM", GsonUtils.GsonString(gameListModel))
                intent.putExtra("EXTRA_NODE_ITEM", GsonUtils.GsonString(bestNode))
                startActivity(intent)
                this@AccelerateStartActivity.finish()
            }
        }
    }

    override fun onClick(v: View) {

    }
    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) = changeState(state, msg)

    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {
        super.trafficUpdated(profileId, stats)
    }

    override fun trafficPersisted(profileId: Long) {
        super.trafficPersisted(profileId)
    }


    /**
     * Records the new state for the delayed Connected checks; nothing on screen changes here.
     */
    private fun changeState(state: BaseService.State, msg: String? = null, animate: Boolean = true) {
        this.state = state
    }

    /**
     * The service reports its state as an ordinal into BaseService.State; a RemoteException falls
     * back to Idle.
     */
    override fun onServiceConnected(service: IShadowsocksService) = changeState(try {
        BaseService.State.values()[service.state]
    } catch (_: RemoteException) {
        BaseService.State.Idle
    })

    override fun onServiceDisconnected() = super.onServiceDisconnected()

    /**
     * Rebinds after the service process dies so state keeps updating.
     */
    override fun onBinderDied() {
        connection.disconnect(this)
        connection.connect(this, this)
    }

    override fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String) {
        when (key) {
            "serviceMode" -> {
                // A change of service mode needs a fresh binding to the service that now runs.
                connection.disconnect(this)
                connection.connect(this, this)
            }
        }
    }

    override fun onStop() {
        // Leaving before the speed-up started stops the service and tells MainActivity it stopped.
        // An active speed-up keeps running when the user moves on to the detail screen.
        if(!GameManager.getInstance().sIsSpeeding){
            Core.stopService()
            GameManager.getInstance().endSpeed()

            // 通知加速已停止
            lifecycleScope.launch {
                MainActivity.sSpeedSuccess.emit(false)
            }
        }
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the change listener and the service binding are released when the screen is
        // destroyed.
        DataStore.publicStore.unregisterChangeListener(this)
        connection.disconnect(this)
    }

}
