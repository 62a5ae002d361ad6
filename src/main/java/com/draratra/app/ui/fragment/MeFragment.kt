/*
 * Shows the account page: the user's avatar and name, countdowns for their VIP entitlements, and a
 * pause/resume control for the time card. It also opens the screens and dialogs for notices,
 * feedback, settings, recharge, code exchange and ads. Each onResume either fetches the account
 * detail or shows the logged-out layout. A successful fetch stores the result in userDetailModel
 * and calls updateUserInfo, which rebuilds the views and restarts the countdowns. Three
 * CountDownTimer fields drive those countdowns; each is cancelled before it is replaced, and all
 * three are cancelled in onDestroy.
 */
package com.draratra.app.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.shadowsocks.Core
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.FragmentMeBinding
import com.draratra.app.ui.activity.EditInfoActivity
import com.draratra.app.ui.activity.FastLoginActivity
import com.draratra.app.ui.activity.FeedbackActivity
import com.draratra.app.ui.activity.MainActivity
import com.draratra.app.ui.activity.NoticeActivity
import com.draratra.app.ui.activity.RechargeActivity
import com.draratra.app.ui.activity.SettingActivity
import com.draratra.app.ui.dialog.AdDialog
import com.draratra.app.ui.dialog.CommonTipDialog
import com.draratra.app.ui.dialog.ExchangeDialog
import com.draratra.app.ui.dialog.ExchangeShowDialog
import com.draratra.app.utils.GameManager
import com.draratra.common.base.BaseFragment
import com.draratra.common.bean.AdInfoBean
import com.draratra.common.bean.UserDetailModel
import com.draratra.common.ext.isFastClick
import com.draratra.common.ext.loadCircle
import com.draratra.common.ext.setOnFastClickListener
import com.draratra.common.ext.toGone
import com.draratra.common.manager.Account
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.AppConstants
import com.draratra.common.utils.ScreenUtil
import kotlinx.coroutines.launch

/**
 * Also acts as the single click listener for the simple navigation views; onClick picks the action
 * from the clicked view's id.
 */
class MeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView, so it must not be read before the view is created.
     */
    lateinit var mBinding: FragmentMeBinding
    /**
     * Time-card countdown that updates tvTimeCount; it is started only when the card is in use and
     * cancelled when it is paused.
     */
    var mTimer: CountDownTimer? = null
    /**
     * Countdown for the "period" entitlement, shown in tvSvipTime.
     */
    var mTimer2: CountDownTimer? = null
    /**
     * Countdown for the "period_mobile" entitlement, shown in tvVipTime.
     */
    var mTimer3: CountDownTimer? = null

    /**
     * Kept as nullable references so the network callbacks can update the toggle views without
     * touching mBinding directly.
     */
    var mTvTimeToggle: TextView? = null
    var mTvTimeState: TextView? = null
    /**
     * Latest result of getAccountDetail; it stays null until the first successful fetch, and
     * showLogin falls back to Account.userModel while it is null.
     */
    var userDetailModel: UserDetailModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMeBinding.bind(inflater.inflate(R.layout.fragment_me, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fitStatusBar()
        initView()
    }

    fun fitStatusBar() {
        // Gives the spacer view a full-width height equal to the status bar, so the content below
        // is pushed clear of it.
        mBinding.statusBarFit.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ScreenUtil.getStatusBarHeight()
        )
    }

    fun initView() {
        mTvTimeToggle = mBinding.tvTimeToggle
        mTvTimeState = mBinding.tvTimeState
        // Runs before any fetch has returned, so a logged-in user first sees only the cached name
        // from Account.userModel.
        updateUserInfo()
        mBinding.tvLoginImmediate.setOnClickListener(this)
        mBinding.tvVipTips.setOnClickListener(this)
        mBinding.rlNotice.setOnClickListener(this)
        mBinding.rlService.setOnClickListener(this)
        mBinding.rlSetting.setOnClickListener(this)
        mBinding.tvRecharge.setOnClickListener(this)
        mBinding.ivAvatar.setOnClickListener(this)
        mBinding.rlExchange.setOnClickListener(this)
        mBinding.tvEdit.setOnClickListener(this)
        mBinding.tvTimeToggle.setOnClickListener {
            // The action depends on the toggle's current label, which showLogin and the two
            // success callbacks keep in sync with the card state. The pause label means the card
            // is running, so this branch pauses it.
            if (mBinding.tvTimeToggle.text == "暂停时长") {
                val dialog = CommonTipDialog(requireContext())
                dialog.setContent(dialog.context.getString(R.string.stop_speed))
                dialog.setSureContent("确定")
                dialog.setOnSureClickListener {
                    NetService.getInstance()
                        .closeTimeCard(object : HttpCallback<Any?>() {
                            // Reports the callback as always alive, so the result is delivered
                            // even if the fragment has gone.
                            override fun isAlive(): Boolean {
                                return true
                            }

                            override fun onSuccess(code: Int, data: Any?, extra: Int) {
                                mTvTimeToggle?.text = "恢复时长"
                                mTvTimeState?.text = "状态：已暂停"
                                Core.stopService()
                                GameManager.getInstance().endSpeed()
                                // The emit happens in the dialog's lifecycleScope because emit is
                                // a suspend call and this callback is not a coroutine.
                                dialog.lifecycleScope.launch {
                                    MainActivity.sSpeedSuccess.emit(true)
                                }
                                mTvTimeToggle?.setBackgroundResource(R.drawable.shape_06d7b1_r20)
                                // Stops the card countdown so the remaining time shown stays
                                // frozen while the card is paused.
                                mTimer?.cancel()
                            }

                            override fun onError(msg: String, throwable: Throwable, code: Int) {

                            }
                        })
                }
                dialog.show()
            } else {
                val dialog = CommonTipDialog(requireContext())
                dialog.setContent(dialog.context.getString(R.string.resumed_speed))
                dialog.setSureContent("确定")
                dialog.setOnSureClickListener {
                    NetService.getInstance().openTimeCard(object : HttpCallback<Any?>() {
                        override fun isAlive(): Boolean {
                            return true
                        }

                        override fun onSuccess(code: Int, data: Any?, extra: Int) {
                            mTvTimeToggle?.text = "暂停时长"
                            mTvTimeState?.text = "状态：已恢复"
                            mTvTimeToggle?.setBackgroundResource(R.drawable.shape_2c456c_r14)
                            // Instead of restarting the countdown here, the account is fetched
                            // again; showLogin then starts startCardTimer from the server's
                            // remaining count.
                            getAccountDetail()
                        }

                        override fun onError(msg: String, throwable: Throwable, code: Int) {

                        }
                    })
                }
                dialog.show()
            }
        }
        // Uses the fast-click listener so a quick double tap cannot request ad info twice.
        mBinding.rlAd.setOnFastClickListener {
            getAdInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the fragment becomes visible, so the page reflects any login, logout or
        // purchase made on another screen.
        if (Account.isLogin()) {
            getAccountDetail()
        } else {
            showUnLogin()
        }
    }

    /**
     * An empty parameter map is sent. On failure nothing happens, so the previous view state stays
     * as it was.
     */
    fun getAccountDetail() {
        NetService.getInstance()
            .getAccountDetail(ArrayMap(), object : HttpCallback<UserDetailModel>() {

                override fun onSuccess(code: Int, bean: UserDetailModel, extra: Int) {
                    userDetailModel = bean
                    updateUserInfo()
                }

                override fun onError(msg: String, throwable: Throwable, code: Int) {

                }
            })
    }

    fun showLogin() {
        // Hidden unconditionally here; showUnLogin decides its visibility by channel.
        mBinding.tvVipTips.toGone()
        mBinding.ivAvatar.setImageResource(R.drawable.photo_s)
        mBinding.tvLoginImmediate.visibility = View.GONE
        mBinding.tvUsername.visibility = View.VISIBLE
        mBinding.tvEdit.visibility = View.VISIBLE
        mBinding.clVIP.visibility = View.VISIBLE
        userDetailModel?.run {
            mBinding.tvUsername.text = username
            mBinding.ivAvatar.loadCircle(requireContext(), avatar)
            Account.userAvatar = avatar
            // Picks the first entry of each vipType. A missing entry counts as 0 seconds, which
            // the timer methods show as 0天.
            val vipInfo1 = vipInfo?.firstOrNull { it.vipType == "period" }
            val vipInfo2 = vipInfo?.firstOrNull { it.vipType == "period_mobile" }
            val vipInfo3 = vipInfo?.firstOrNull { it.vipType == "time" }
            startPeriodTimer(vipInfo1?.vipCount ?: 0)
            startPeriodMobileTimer(vipInfo2?.vipCount ?: 0)
            // The time-card block is shown only when vipDay2 is positive, even though its
            // countdown is still set up below.
            mBinding.clTime.visibility = if (((vipInfo3?.vipDay2 ?: 0)) > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Sets the text before the branch so a value is shown even when startCardTimer returns
            // early because the count is zero or less.
            setTimeContent(vipInfo3?.vipCount ?: 0)
            if (vipInfo3?.used == true) {
                //加速中
                mBinding.tvTimeToggle.text = "暂停时长"
                mBinding.tvTimeState.text = "状态：已恢复"
                // Smart-cast: vipInfo3 is known to be non-null here because used == true.
                startCardTimer(vipInfo3.vipCount)
                mBinding.tvTimeToggle.setBackgroundResource(R.drawable.shape_2c456c_r14)
            } else {
                //暂停状态
                mBinding.tvTimeToggle.text = "恢复时长"
                mBinding.tvTimeState.text = "状态：已暂停"
                mTimer?.cancel()
                setTimeContent(vipInfo3?.vipCount ?: 0)
                mBinding.tvTimeToggle.setBackgroundResource(R.drawable.shape_06d7b1_r20)
            }
        } ?: run {
            mBinding.tvUsername.text = Account.userModel?.username
        }
    }

    /**
     * Counts down seconds for the "period_mobile" entitlement. A count of zero or less shows 0天
     * and cancels any running timer instead of starting a new one.
     */
    fun startPeriodMobileTimer(seconds: Long) {
        if (seconds <= 0) {
            SpanUtils.with(mBinding.tvVipTime)
                .append("0")
                .append("天")
                .setFontSize(13, true)
                .setForegroundColor(Color.parseColor("#687FA4"))
                .create();
            mTimer3?.cancel()
            return
        }
        mTimer3?.cancel()
        // Ticks every second over seconds*1000 ms. Each tick converts the remaining milliseconds
        // back to whole seconds for getVipDay.
        mTimer3 = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished == 0L) {
                    SpanUtils.with(mBinding.tvVipTime)
                        .append("0")
                        .append("天")
                        .setFontSize(13, true)
                        .setForegroundColor(Color.parseColor("#687FA4"))
                        .create();
                } else {
                    getVipDay(mBinding.tvVipTime, millisUntilFinished / 1000)
                }
            }

            override fun onFinish() {

            }
        }
        mTimer3?.start()
    }

    /**
     * Same as startPeriodMobileTimer, but for the "period" entitlement, shown in tvSvipTime
     * through mTimer2.
     */
    fun startPeriodTimer(seconds: Long) {
        if (seconds <= 0) {
            SpanUtils.with(mBinding.tvSvipTime)
                .append("0")
                .append("天")
                .setFontSize(13, true)
                .setForegroundColor(Color.parseColor("#687FA4"))
                .create();
            mTimer2?.cancel()
            return
        }
        mTimer2?.cancel()
        mTimer2 = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished == 0L) {
                    SpanUtils.with(mBinding.tvSvipTime)
                        .append("0")
                        .append("天")
                        .setFontSize(13, true)
                        .setForegroundColor(Color.parseColor("#687FA4"))
                        .create();
                } else {
                    getVipDay(mBinding.tvSvipTime, millisUntilFinished / 1000)
                }
            }

            override fun onFinish() {

            }
        }
        mTimer2?.start()
    }

    /**
     * Unlike the period timers, a count of zero or less returns without cancelling an existing
     * mTimer and without changing the text.
     */
    fun startCardTimer(vipCount: Long) {
        if (vipCount <= 0) {
            return
        }
        mTimer?.cancel()
        mTimer = object : CountDownTimer(vipCount * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTimeContent(millisUntilFinished / 1000)
            }

            override fun onFinish() {

            }
        }
        mTimer?.start()
    }

    /**
     * Hides every piece that needs account data and shows the login entry point.
     */
    fun showUnLogin() {
        mBinding.ivAvatar.setImageResource(R.drawable.photo_n)
        mBinding.tvLoginImmediate.visibility = View.VISIBLE
        mBinding.tvUsername.visibility = View.GONE
        mBinding.tvEdit.visibility = View.GONE
        mBinding.clTime.toGone()
        mBinding.clVIP.visibility = View.GONE
        // The VIP tip stays hidden only for the channel id "android_xzz"; every other channel
        // shows it.
        mBinding.tvVipTips.visibility =
            if (AppConstants.CHANNEL_ID == "android_xzz") View.GONE else View.VISIBLE
    }

    fun updateUserInfo() {
        if (Account.isLogin()) {
            showLogin()
        } else {
            showUnLogin()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // These branches compare against binding ids; the others use R.id constants. Both
            // resolve to the same view ids.
            mBinding.ivAvatar.id -> {
                if (Account.isLogin()) {
                    startActivity(Intent(context, EditInfoActivity::class.java))
                } else {
                    startActivity(Intent(context, FastLoginActivity::class.java))
                }
            }

            R.id.tvLoginImmediate, R.id.tv_vip_tips -> {
                startActivity(Intent(context, FastLoginActivity::class.java))
            }

            R.id.rlNotice -> {
                startActivity(Intent(context, NoticeActivity::class.java))
            }

            R.id.rlService -> {
                // Feedback and settings need a login, so a logged-out user is sent to
                // FastLoginActivity instead.
                if (Account.isLogin()) {
                    startActivity(Intent(context, FeedbackActivity::class.java))
                } else {
                    startActivity(Intent(context, FastLoginActivity::class.java))
                }
            }

            R.id.rlSetting -> {
                if (Account.isLogin()) {
                    startActivity(Intent(context, SettingActivity::class.java))
                } else {
                    startActivity(Intent(context, FastLoginActivity::class.java))
                }
            }

            R.id.tvRecharge -> {
                startActivity(Intent(context, RechargeActivity::class.java))
            }

            R.id.tvEdit -> {
                startActivity(Intent(context, EditInfoActivity::class.java))
            }

            mBinding.rlExchange.id -> {
                showExchangeDialog()
            }
        }
    }

    fun showExchangeDialog() {
        // Extra guard against double taps, because onClick itself has no debounce.
        if (isFastClick()) {
            return
        }
        val dialog = ExchangeDialog(requireContext())
        dialog.setOnExchangeListener {
            NetService.getInstance()
                .exchangeCode(arrayMapOf("codeStr" to it), object : HttpCallback<Any?>() {
                    override fun onSuccess(code: Int, data: Any?, extra: Int) {
                        ExchangeShowDialog(requireContext()).apply { setReward(data?.toString()) }.show()
                        getAccountDetail()
                    }

                    override fun onError(msg: String, throwable: Throwable, code: Int) {

                    }
                })
        }
        dialog.show()
    }

    /**
     * 获取格式时间
     */
    fun setTimeContent(second: Long) {
        // Splits the seconds into days, hours, minutes and seconds, each padded to two digits. For
        // example, 90061 gives day 1, hour 1, minute 1, second 1, shown as "01 天 01 时 01 分 01 秒".
        val oneDaySecond = 24 * 3600L
        val day = second / oneDaySecond
        val hour = (second - day * oneDaySecond) / 3600
        val minute = (second - hour * 3600 - day * oneDaySecond) / 60
        val secondLast = second - hour * 3600 - minute * 60 - day * oneDaySecond

        val dayStr = if (day > 9) day.toString() else "0$day"
        val hourStr = if (hour > 9) hour.toString() else "0$hour"
        val minuteStr = if (minute > 9) minute.toString() else "0$minute"
        val secondStr = if (secondLast > 9) secondLast.toString() else "0${secondLast}"
        // The day part is left out when day is 0; for example, 3725 becomes "01 时 02 分 05 秒".
        if (day > 0) {
            SpanUtils.with(mBinding.tvTimeCount).append(dayStr).setBold().setFontSize(16, true)
                .setForegroundColor(Color.WHITE)
                .append(" 天 ").append(hourStr).setBold().setFontSize(16, true)
                .setForegroundColor(Color.WHITE)
                .append(" 时 ").append(minuteStr).setBold().setFontSize(16, true)
                .setForegroundColor(Color.WHITE).append(" 分 ")
                .append(secondStr).setBold().setFontSize(16, true)
                .setForegroundColor(Color.WHITE).append(" 秒").create()
        } else {
            SpanUtils.with(mBinding.tvTimeCount).append(hourStr).setBold().setFontSize(16, true)
                .setForegroundColor(Color.WHITE)
                .append(" 时 ").append(minuteStr).setBold().setFontSize(16, true)
                .setForegroundColor(Color.WHITE).append(" 分 ")
                .append(secondStr).setBold().setFontSize(16, true)
                .setForegroundColor(Color.WHITE).append(" 秒").create()
        }

    }

    fun getAdInfo() {
        NetService.getInstance().getAdInfo(object : HttpCallback<AdInfoBean?>() {
            override fun onSuccess(code: Int, data: AdInfoBean?, extra: Int) {
                // The dialog opens only when the response exists and open is true; a null open or
                // null data shows the "not yet open" toast.
                if (data != null && data.open == true) {
                    val dialog = AdDialog(requireContext())
                    // The dialog's flag is passed through to GameManager.loadAd.
                    dialog.setOnAdClickListener {
                        loadAd(it)
                    }
                    dialog.setAdInfo(data)
                    dialog.show()
                } else {
                    ToastUtils.showShort("广告功能暂未开放")
                }
            }

            override fun onError(msg: String, throwable: Throwable, code: Int) {
            }
        })
    }

    fun loadAd(supportShowTip: Boolean) {
        GameManager.getInstance().loadAd(supportShowTip)
    }

    /**
     * Shows whole days rounded up once at least one full day remains. For example, 90000 s is 1
     * day plus 3600 s, so it shows 2天, while 86400 shows 1天.
     */
    fun getVipDay(textView: TextView, sum: Long) {
        val day = 3600 * 24
        val vipDay = sum / day
        if (vipDay > 0) {
            val aDay = sum % day
            val result = if (aDay != 0L) {
                vipDay + 1
            } else {
                vipDay
            }

            SpanUtils.with(textView)
                .append(result.toString())
                .append("天")
                .setFontSize(13, true)
                .setForegroundColor(Color.parseColor("#687FA4"))
                .create();
        } else {
            // Below one day, only minutes and seconds are shown, with no hours: 125 gives "2分5秒",
            // and 7200 gives "120分0秒".
            val minute = sum / 60
            val last = sum - 60 * minute
            SpanUtils.with(textView)
                .append(minute.toString())
                .append("分")
                .setFontSize(13, true)
                .setForegroundColor(Color.parseColor("#687FA4"))
                .append(last.toString())
                .append("秒")
                .setFontSize(13, true)
                .setForegroundColor(Color.parseColor("#687FA4"))
                .create();
        }
    }


    override fun onDestroy() {
        // The timers are cancelled here because they hold references to binding views and would
        // otherwise keep ticking.
        mTimer?.cancel()
        mTimer2?.cancel()
        mTimer3?.cancel()
        super.onDestroy()
    }
}
