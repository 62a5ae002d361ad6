/*
 * Shows a horizontal list of recharge plans, fetched for the plan type passed in the fragment
 * arguments, and runs the purchase flow for the chosen plan. The type is read in onCreate, sent
 * with the plan request and passed on to the pay dialog. Each plan's selected flag, held in the
 * adapter's data, is the single source of truth for which plan is being bought. Tapping buy opens
 * a tip dialog; confirming opens PayDialog, whose pay choice creates a pre-order on the server and
 * then hands the returned order info to the WeChat or Alipay launcher.
 */
package com.draratra.app.ui.fragment

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.FragmentRechargeBinding
import com.draratra.app.ui.dialog.CommonTipDialog
import com.draratra.app.ui.dialog.PayDialog
import com.draratra.app.utils.RechargeUtils
import com.draratra.app.utils.intentToWebView
import com.draratra.common.base.BaseFragment
import com.draratra.common.bean.OrderCreateExtra
import com.draratra.common.bean.OrderModel
import com.draratra.common.bean.RechargeListModel
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.EventUtils
import com.draratra.common.utils.GsonUtils

class RechargeFragment : BaseFragment(), View.OnClickListener {

    lateinit var mBinding: FragmentRechargeBinding

    /**
     * Created in initView, so it stays null until the view exists; later steps reach it through
     * safe calls.
     */
    var rechargeAdapter: BaseQuickAdapter<RechargeListModel, BaseViewHolder>? = null

    /**
     * Replaced in onCreate before any view work, then used as the vipType request value, to choose
     * the description text and as the PayDialog type.
     */
    var typePeriod = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "period_mobile" both when there are no arguments and when the key is
        // absent.
        typePeriod = arguments?.getString("KEY_TYPE", "period_mobile") ?: "period_mobile"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        mBinding = FragmentRechargeBinding.bind(
            inflater.inflate(
                R.layout.fragment_recharge,
                container,
                false
            )
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView also starts the plan request, so the list fills in asynchronously after the
        // view has been created.
        initView()
        initListener()
    }

    fun initListener() {
        mBinding.tvVipPrivacy.setOnClickListener {
            val url = "https://app.example/pages/vipServe.html"
            intentToWebView(requireActivity(), url, context?.getString(R.string.tv_vip_h5))
        }
        mBinding.tvYszcPrivacy.setOnClickListener {
            val url = "https://app.example/pages/secret.html"
            intentToWebView(requireActivity(), url, context?.getString(R.string.login_privacy_user))
        }
        mBinding.tvYhxyPrivacy.setOnClickListener {
            val url = "https://app.example/pages/agreement.html"
            intentToWebView(requireActivity(), url, context?.getString(R.string.login_privacy_yi))
        }
    }

    fun initView() {
        mBinding.tvBuy.setOnClickListener(this)
        // Only the exact value "period_mobile" gets the mobile description; any other type gets
        // the second text.
        if (typePeriod == "period_mobile") {
            mBinding.tvVipDesc.text = "仅适用于移动端"
        } else {
            mBinding.tvVipDesc.text = "电脑、手游、主机加速三端通用"
        }
        rechargeAdapter = object : BaseQuickAdapter<RechargeListModel, BaseViewHolder>(
            R.layout.item_recharge
        ) {
            override fun convert(helper: BaseViewHolder, item: RechargeListModel?) {
                item?.let {
                    val rlRoot = helper.getView<View>(R.id.rlRoot)
                    val tvTime = helper.getView<TextView>(R.id.tvTime)
                    val tvUnitPrice = helper.getView<TextView>(R.id.tvUnitPrice)
                    val tvUnit = helper.getView<TextView>(R.id.tvUnit)
                    val tvTotal = helper.getView<TextView>(R.id.tvTotal)

                    // Rows are recycled, so both branches must set a background; otherwise a
                    // reused row could keep a stale selection look.
                    if (item.selected) {
                        rlRoot.setBackgroundResource(R.drawable.select_s)
                    } else {
                        rlRoot.setBackgroundResource(R.drawable.select_n)
                    }
                    tvTime.text = it.payName
                    tvUnitPrice.text = it.unitPrice
                    // The bounds are measured from the text just assigned, so the gradient height
                    // matches this row's price string.
                    val text: String = tvUnitPrice.getText().toString()
                    val rect = Rect()
                    val textPaint: Paint = tvUnitPrice.getPaint()
                    textPaint.getTextBounds(text, 0, text.length, rect)
                    val textHeight = rect.height()

                    // Vertical gradient across the price text height
                    val mShader: Shader = LinearGradient(
                        0f,
                        0f,
                        0f,
                        textHeight.toFloat(),
                        Color.parseColor("#ff9ef9ff"),
                        Color.parseColor("#ff7ab9ff"),
                        Shader.TileMode.CLAMP
                    )
                    // The shader is set again on every bind because a recycled row's paint still
                    // carries the previous row's gradient.
                    tvUnitPrice.paint.setShader(mShader)
                    tvUnitPrice.invalidate()

                    // Any timeunit other than "hour", null included, gets the per-day unit label.
                    if ("hour" == it.timeunit) {
                        tvUnit.text = "元/小时"
                    } else {
                        tvUnit.text = "元/天"
                    }
                    // discountPrice is divided by 100 for display; for example, 1990 shows as
                    // 19.9.
                    tvTotal.text = "共计：${it.discountPrice / 100f}元"
                }
            }

        }
        // Keeps exactly one plan selected: every item is cleared, the clicked one is set, and a
        // full refresh redraws each row's background.
        rechargeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item is RechargeListModel) {
                val newData = rechargeAdapter?.data

                if (newData != null) {
                    for (i in newData) {
                        i.selected = false
                    }
                }
                item.selected = true
                rechargeAdapter?.notifyDataSetChanged()
            }
        }

        with(mBinding.rvRecharge) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = rechargeAdapter
        }

        getPayConfigList()
    }

    fun getPayConfigList() {
        val params = ArrayMap<String, String>()
        params["vipType"] = typePeriod
        // The channel value is sent on every plan request, whatever the plan type.
        params["payChannel"] = "4"

        NetService.getInstance()
            .getPayConfigList(params, object : HttpCallback<List<RechargeListModel>>() {
                override fun onSuccess(
                    code: Int,
                    payList: List<RechargeListModel>,
                    errno: Int
                ) {
                    // An empty response leaves the current list untouched; otherwise the first
                    // plan is preselected, so the buy flow finds a selection without a click.
                    if (payList.isNotEmpty()) {
                        for ((index, rechargeListModel) in payList.withIndex()) {
                            rechargeListModel.selected = index == 0
                        }
                        rechargeAdapter?.setNewData(payList)
                    }
                }

                override fun onError(msg: String, e: Throwable, code: Int) {
                }

            })
    }

    /**
     * Both event reports fire in order: one on the buy tap and one only if the user confirms the
     * tip dialog.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvBuy -> {
                EventUtils.eventReport(EventUtils.EventEnum.PAY_CLICK)

                val dialog = CommonTipDialog(requireContext())
                dialog.setTitle("温馨提示")
                dialog.setContent(requireContext().getString(R.string.recharge_tips))
                dialog.setOnSureClickListener {
                    EventUtils.eventReport(EventUtils.EventEnum.PAY_CONFIRM_CLICK)

                    showRechargeDialog()
                }
                dialog.show()
            }
        }
    }

    /**
     * Keeps the most recent pre-order response, which may be null.
     */
    var orderModel:OrderModel?=null
    fun showRechargeDialog() {
        // Yields null when no plans have loaded; createPreOrder then sends nothing.
        val item = rechargeAdapter?.data?.find { it.selected }
        val dialog = PayDialog(requireContext())
        dialog.setData(item, typePeriod)
        dialog.setOnPayClickListener {
            // The selected plan is captured when the dialog opens, so later list taps do not
            // change which plan is ordered from this dialog.
            createPreOrder(item, it)
            EventUtils.eventReport(EventUtils.EventEnum.PAY_SUM_CLICK)
        }
        dialog.show()
    }

    fun createPreOrder(item: RechargeListModel?, payType: Int) {
        // A null plan skips the request entirely.
        item?.let {
            // PAY_ALI maps to the Ali channel and any other value to the WeChat channel.
            val payChannel = if (payType == PayDialog.PAY_ALI) "MOBILE_ALI_PAY" else "MOBILE_WECHAT_PAY"
            val params = ArrayMap<String, String>()
            params["sdk"] = payChannel
            params["payId"] = it.id.toString()
            val extra = OrderCreateExtra()
            extra.payChannelType = "12"
            // The extra object is sent as a JSON string inside the form parameters rather than as
            // nested fields.
            params["extra"] = GsonUtils.GsonString(extra)
            NetService.getInstance()
                .createPreOrder(params, object : HttpCallback<OrderModel?>() {
                    override fun onSuccess(code: Int, data: OrderModel?, extra: Int) {
                        orderModel=data
                        // The payType chosen in the dialog is passed through unchanged, so the
                        // channel of the created order and the launcher used always match.
                        toPay(data,payType)
                    }

                    override fun onError(msg: String, e: Throwable, code: Int) {
                    }

                })
        }
    }

    fun toPay(data: OrderModel?, payType: Int) {
        // A null order ends the flow without opening any payment app.
        data?:return
        try {
            // PAY_WX opens WeChat with orderInfo; any other value opens Alipay with
            // aliOrderInfo.
            if (payType == PayDialog.PAY_WX) {
                RechargeUtils.wxRecharge(requireContext(),data.extra?.orderInfo)
            } else {
                RechargeUtils.aLiPay(requireContext(),data.extra?.aliOrderInfo)
            }
        } catch (e: Throwable) {
            // Failures while launching the payment SDK are ignored
        }
    }

    companion object {
        /**
         * Stores the type under the same key that onCreate reads, so a fragment built here always
         * has a type set.
         */
        fun newInstance(type: String): RechargeFragment {
            val fragment = RechargeFragment()
            val bundle = Bundle()
            bundle.putString("KEY_TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
