/*
 * Shows a bottom sheet of area nodes for one game in a three-column grid, and sends the chosen
 * node toward the acceleration screen. setData records the game and requests its node list, and a
 * successful result replaces the grid contents. Tapping a node closes the sheet. It then opens the
 * login screen or, for a logged-in account, fetches account details in checkSpeedTime to choose
 * between beginSpeed and a prompt from showNoTimeDialog. beginSpeed sends the node and the game
 * stored by setData, so setData should run before any node can be tapped.
 */
package com.draratra.app.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.DialogAreaNodeBinding
import com.draratra.app.ui.activity.AccelerateStartActivity
import com.draratra.app.ui.activity.FastLoginActivity
import com.draratra.common.base.BaseDialog
import com.draratra.common.bean.AreaNodeModel
import com.draratra.common.bean.GameListModel
import com.draratra.common.bean.UserDetailModel
import com.draratra.common.manager.Account
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.GsonUtils
import com.draratra.common.utils.ScreenUtil
import com.draratra.common.view.GridSpaceItemDecoration

class AreaNodeDialog(context: Context) : BaseDialog(context) {

    /**
     * Set only by setData and read only by beginSpeed; it stays null until setData has been
     * called.
     */
    private var gameListModel: GameListModel? = null

    private val mBinding: DialogAreaNodeBinding = DialogAreaNodeBinding.inflate(layoutInflater)
    private var areaNodeAdapter: BaseQuickAdapter<AreaNodeModel, BaseViewHolder>? = null

    init {
        setContentView(mBinding.root)
        // Full width, content height, bottom gravity and the bottom window animation together make
        // the dialog slide up as a bottom sheet.
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.dialogWindowBottom)
        }

        areaNodeAdapter = object : BaseQuickAdapter<AreaNodeModel, BaseViewHolder>(
            R.layout.item_area_node
        ) {
            // Each cell shows only the area name; a null model leaves the text view empty.
            override fun convert(helper: BaseViewHolder, model: AreaNodeModel?) {
                helper.getView<TextView>(R.id.tvAreaNode).text = model?.areaName
            }
        }

        // The sheet is dismissed first, so it closes whichever path follows: login, acceleration
        // or a prompt.
        areaNodeAdapter?.setOnItemClickListener { _, _, position ->
            dismiss()
            val item = areaNodeAdapter?.getItem(position)
            // The type check also skips a null item, so a tap that finds no item does nothing
            // after closing the sheet.
            if (item is AreaNodeModel) {
                if (Account.isLogin()) {
                    checkSpeedTime(item)
                } else {
                    context.startActivity(Intent(context, FastLoginActivity::class.java))
                }
            }
        }

        // The grid's span count of 3 must match the span count passed to the spacing decoration,
        // which uses 10dp gaps both ways.
        mBinding.rvAreaNode.layoutManager = GridLayoutManager(context, 3)
        mBinding.rvAreaNode.addItemDecoration(
            GridSpaceItemDecoration(
                3, ScreenUtil.dp2px(10f), ScreenUtil.dp2px(10f)
            )
        )
        mBinding.rvAreaNode.adapter = areaNodeAdapter
        mBinding.tvClose.setOnClickListener { dismiss() }
    }

    /**
     * Returns this so the caller can chain show(). The grid stays empty until the request
     * succeeds, and a failed request leaves it unchanged.
     */
    fun setData(item: GameListModel): AreaNodeDialog {
        this.gameListModel = item
        NetService.getInstance().getAreaList(
            ArrayMap<String, String>().run {
                // The game id is the only request parameter and is sent as a string.
                put("gameId", item.id.toString())
                this
            }, object : HttpCallback<List<AreaNodeModel>>() {
                override fun onSuccess(code: Int, bean: List<AreaNodeModel>, extra: Int) {
                    areaNodeAdapter?.setNewData(bean)
                }

                override fun isAlive(): Boolean {
                    return true
                }

                override fun onError(msg: String, throwable: Throwable, code: Int) {

                }
            }
        )
        return this
    }

    fun checkSpeedTime(item: AreaNodeModel) {
        // Account details are requested on every call, so the decision uses the membership state
        // returned at tap time.
        NetService.getInstance().getAccountDetail(ArrayMap(), object : HttpCallback<UserDetailModel>() {

            override fun onSuccess(code: Int, user: UserDetailModel, extra: Int) {
                // Each membership kind is found by its vipType; a missing entry or a null vipInfo
                // list counts as a count of zero.
                val periodPc =
                    user.vipInfo?.firstOrNull { it.vipType == "period" }
                val periodMobile =
                    user.vipInfo?.firstOrNull { it.vipType == "period_mobile" }
                val time =
                    user.vipInfo?.firstOrNull { it.vipType == "time" }

                val timeCount = periodPc?.vipCount ?: 0L
                val timeMobileCount = periodMobile?.vipCount ?: 0L
                val countTime = time?.vipCount ?: 0L

                // Either period membership takes priority over time-based membership. For example,
                // period 0, period_mobile 0 and time 5 with used false leads to
                // showNoTimeDialog(0). All three at zero, or no vipInfo at all, leads to
                // showNoTimeDialog(1).
                if (timeCount > 0 || timeMobileCount > 0) {
                    beginSpeed(item)
                } else if (countTime > 0) {
                    // 计时用户判断是否已使用
                    if (time?.used == true) {
                        beginSpeed(item)
                    } else {
                        showNoTimeDialog(0, item)
                    }
                } else {
                    showNoTimeDialog(1, item)
                }
            }

            // On failure only the server message is shown, and acceleration does not start.
            override fun onError(msg: String, throwable: Throwable, code: Int) {
                ToastUtils.showShort(msg)
            }
        })
    }

    /**
     * Type 0 offers to open the time card and starts acceleration once the server reports success;
     * any other value shows the top-up prompt, whose button only closes it.
     */
    fun showNoTimeDialog(type: Int, model: AreaNodeModel) {
        // Dismisses this sheet in case checkSpeedTime was reached while it was still showing, so
        // the prompt does not sit on top of it.
        dismiss()
        if (type == 0) {
            val tipDialog = CommonTipDialog(context)
            tipDialog.setTitle("温馨提示")
            tipDialog.setContent(tipDialog.context.getString(R.string.open_card_time))
            tipDialog.setSureContent("开启")
            tipDialog.setOnSureClickListener {
                // beginSpeed runs only from onSuccess; a failed request leaves the user on the
                // closed prompt with no message.
                NetService.getInstance().openTimeCard(object : HttpCallback<Any>() {
                    override fun onSuccess(code: Int, bean: Any, extra: Int) {
                        beginSpeed(model)
                    }

                    override fun onError(msg: String, throwable: Throwable, code: Int) {
                    }
                })
            }
            tipDialog.show()
        } else {
            val tipDialog = CommonTipDialog(context)
            tipDialog.setTitle("温馨提示")
            tipDialog.setContent(tipDialog.context.getString(R.string.open_period))
            tipDialog.setSureContent(tipDialog.context.getString(R.string.btn_recharge))
            tipDialog.setOnSureClickListener {
                tipDialog.dismiss()
            }
            tipDialog.show()
        }
    }

    /**
     * Both models are serialized to JSON strings under fixed extra keys: the node comes from the
     * tap and the game from setData.
     */
    fun beginSpeed(item: AreaNodeModel) {
        val intent = Intent(context, AccelerateStartActivity::class.java)
        intent.putExtra("EXTRA_AREA_ITEM", GsonUtils.GsonString(item))
        intent.putExtra(
            "EXTRA_GAME_LIST_ITEM",
            GsonUtils.GsonString(gameListModel)
        )
        context.startActivity(intent)
    }
}
