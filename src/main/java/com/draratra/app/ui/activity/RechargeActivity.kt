/*
 * Shows the user's two VIP tiers and counts down the time left on each. initView builds a two-page
 * ViewPager2 with one RechargeFragment per tier type, plus a MagicIndicator tab bar whose title
 * clicks switch pages. Every onResume fetches the account detail, picks the "period" and
 * "period_mobile" entries and starts a one-second CountDownTimer for each. On each tick, getVipDay
 * formats the time left into tvSvipTime or tvVipTime. The timers are cancelled in onDestroy, and a
 * RechargeRefresh event closes the screen.
 */
package com.draratra.app.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.tellavel.jkjsq.R
import com.draratra.app.bean.RechargeRefresh
import com.draratra.app.databinding.ActivityRechargeBinding
import com.draratra.app.ui.fragment.RechargeFragment
import com.draratra.app.utils.ViewPagerHelper
import com.draratra.common.base.BaseActivity
import com.draratra.common.bean.UserDetailModel
import com.draratra.common.manager.Account
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.EventUtils
import com.draratra.common.utils.ScreenUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargeActivity : BaseActivity() {

    lateinit var mBinding: ActivityRechargeBinding
    /**
     * mTimer2 drives tvSvipTime for the "period" tier and mTimer3 drives tvVipTime for
     * "period_mobile". Both are kept so a restart or onDestroy can cancel them.
     */
    var mTimer2: CountDownTimer? = null
    var mTimer3: CountDownTimer? = null
    /**
     * Sets the page count for both the pager adapter and the tab adapter, so the two always agree.
     * initView fills it before either adapter is attached.
     */
    var titleList = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityRechargeBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.activity_recharge, null)
        )
        setContentView(mBinding.root)
        // This runs once per creation of the activity, not on every return to it.
        EventUtils.eventReport(EventUtils.EventEnum.RECHARGE_CLICK)
        initView()

    }
    /**
     * Returning true opts this activity into the base class's EventBus flag, which the
     * rechargeSuccess subscriber below depends on.
     */
    override fun isEnableEventBus(): Boolean {
        return true
    }

    /**
     * When a RechargeRefresh event arrives, this method runs on the main thread and closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rechargeSuccess(bean: RechargeRefresh) {
        finish()
    }
    fun initView() {
        mBinding.tvUsername.text = Account.userModel?.username
        titleList = arrayListOf<String>("移动端VIP", "全平台SVP")
        mBinding.vp2.adapter = object :
            FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return titleList.size
            }

            override fun createFragment(position: Int): Fragment {
               // Position 0 gets "period_mobile" and any other position gets "period". These are
               // the same type strings getAccountDetail uses to pick the matching vipInfo entry.
               return when (position) {
                    0 -> RechargeFragment.newInstance("period_mobile")
                    else -> RechargeFragment.newInstance("period")
                }
            }
        }
        // Swiping is disabled, so pages change only when a tab title is clicked.
        mBinding.vp2.isUserInputEnabled = false
        mBinding.vp2.offscreenPageLimit = 1
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the bar's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleWeight(context: Context, index: Int): Float {
                return super.getTitleWeight(context, index)
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titleList[index]
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.normalColor = Color.WHITE
                // The normal and selected colours are both white, so only the indicator line shows
                // which tab is active.
                simplePagerTitleView.selectedColor = Color.WHITE
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                simplePagerTitleView.setOnClickListener { mBinding.vp2.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 22dp lineWidth instead of matching the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = ScreenUtil.dp2px(3f).toFloat()
                indicator.lineWidth = ScreenUtil.dp2px(22f).toFloat()
                indicator.roundRadius = ScreenUtil.dp2px(1f).toFloat()
                indicator.setColors(Color.parseColor("#00E9FF"))
                return indicator
            }
        }

        mBinding.tabLayout.navigator = commonNavigator
        ViewPagerHelper.bind2(mBinding.tabLayout, mBinding.vp2)
    }

    fun getAccountDetail() {
        val arrayMap = ArrayMap<String, String>()
        NetService.getInstance().getAccountDetail(arrayMap, object : HttpCallback<UserDetailModel>() {
            override fun onSuccess(code: Int, bean: UserDetailModel, extra: Int) {
                // If the vipInfo list is null or has no matching entry, the count falls back to 0
                // and the start method shows "0天" without starting a timer.
                val svipInfo = bean.vipInfo?.firstOrNull { it.vipType == "period" }
                val vipInfo = bean.vipInfo?.firstOrNull { it.vipType == "period_mobile" }
                // The counts are treated as seconds, because the timers multiply them by 1000.
                startPeriodMobileTimer(vipInfo?.vipCount ?: 0)
                startPeriodTimer(svipInfo?.vipCount ?: 0)
            }

            override fun onError(msg: String, throwable: Throwable, code: Int) {
                ToastUtils.showShort(msg)
            }
        })

    }

    fun startPeriodMobileTimer(timeStamp: Long) {
        if (timeStamp <= 0) {
            SpanUtils.with(mBinding.tvVipTime).append("0").append("天").setFontSize(13, true)
                .setForegroundColor(Color.parseColor("#687FA4")).create()
            return
        }
        // The previous timer is cancelled first, so repeated onResume calls never leave an older
        // timer writing to the same view.
        mTimer3?.cancel()
        // The timer ticks once per second. Dividing the remaining milliseconds by 1000 truncates,
        // so 4999 ms shows as 4 s.
        mTimer3 = object : CountDownTimer(timeStamp * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                getVipDay(mBinding.tvVipTime, millisUntilFinished / 1000)
            }

            // Nothing happens on finish, so the last value written by onTick stays on screen.
            override fun onFinish() {}
        }
        mTimer3?.start()
    }


    fun startPeriodTimer(timeStamp: Long) {
        if (timeStamp <= 0) {
            SpanUtils.with(mBinding.tvSvipTime).append("0").append("天").setFontSize(13, true)
                .setForegroundColor(Color.parseColor("#687FA4")).create()
            return
        }
        mTimer2?.cancel()
        mTimer2 = object : CountDownTimer(timeStamp * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                getVipDay(mBinding.tvSvipTime, millisUntilFinished / 1000)
            }

            override fun onFinish() {}
        }
        mTimer2?.start()
    }

    /**
     * Writes the remaining seconds into the view as a styled span of 13sp text in a grey-blue
     * colour.
     */
    fun getVipDay(vipDay: TextView, timeStamp: Long) {
        val ONE_DAY: Long = 24 * 3600
        var timeStamp1 = timeStamp
        val day = timeStamp1 / ONE_DAY
        if (day > 0) {
            val mod = timeStamp1 % ONE_DAY
            // Partial days round up. For 90000 s, day is 1 and the remainder is 3600, so the view
            // shows "2天".
            timeStamp1 = if (mod != 0L) day + 1 else day
            SpanUtils.with(vipDay).append(timeStamp1.toString()).append("天")
                .setFontSize(13, true)
                .setForegroundColor(Color.parseColor("#687FA4")).create()
        } else {
            // Below one day, the hours are folded into minutes. 125 s shows "2分5秒" and 7200 s
            // shows "120分0秒".
            val m = timeStamp1 / 60
            val s = timeStamp1 - m * 60
            SpanUtils.with(vipDay).append(m.toString()).append("分").setFontSize(13, true)
                .setForegroundColor(Color.parseColor("#687FA4"))
                .append(s.toString()).append("秒").setFontSize(13, true)
                .setForegroundColor(Color.parseColor("#687FA4")).create()
        }
    }

    override fun onResume() {
        super.onResume()
        // The account is fetched again each time the activity comes to the foreground, which
        // restarts both timers from the server's current values.
        getAccountDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timers are cancelled so no further ticks update the views of a destroyed activity.
        mTimer2?.cancel()
        mTimer3?.cancel()
    }
}
