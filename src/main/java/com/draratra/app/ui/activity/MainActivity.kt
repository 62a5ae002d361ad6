/*
 * Hosts the three main pages in a ViewPager2 with swiping turned off, switched only by three tab
 * buttons. The pager is built only once privacy is agreed. Before that, PrivacyDialog either
 * finishes the activity or records consent, runs MainApp.init, and then builds the pager. showTab
 * is the one place that changes the page and restyles every tab. It serves tab clicks, the first
 * render and the logout event.
 */
package com.draratra.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellavel.jkjsq.R
import com.draratra.app.MainApp
import com.draratra.app.databinding.ActivityMainBinding
import com.draratra.app.ui.dialog.PrivacyDialog
import com.draratra.app.ui.fragment.AccelerateFragment
import com.draratra.app.ui.fragment.MainFragment
import com.draratra.app.ui.fragment.MeFragment
import com.draratra.common.base.BaseActivity
import com.draratra.common.bean.LogoutBean
import com.draratra.common.utils.AppConstants
import kotlinx.coroutines.flow.MutableSharedFlow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Launcher with three tabs: games, accelerated games and the account page. Until privacy is
 * agreed only the consent dialog is shown.
 */
class MainActivity : BaseActivity() {
    lateinit var mBinding: ActivityMainBinding

    // Tab text with its normal and selected top drawable, in page order.
    private val tabRes = arrayOf(
        intArrayOf(R.string.game_center, R.drawable.btn_game_n, R.drawable.btn_game_s),
        intArrayOf(R.string.accelerate, R.drawable.btn_speed_n, R.drawable.btn_speed_s),
        intArrayOf(R.string.mine, R.drawable.btn_my_n, R.drawable.btn_my_s)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMainBinding.bind(LayoutInflater.from(this).inflate(R.layout.activity_main, null))
        setContentView(mBinding.root)
        if (AppConstants.isAgreePrivacy()) {
            initView()
        } else {
            PrivacyDialog(this).apply {
                // Refusing finishes the activity. Agreeing records consent, initializes the
                // application, and only then builds the tabs.
                setOnPrivacyClickListener({ finish() }, {
                    AppConstants.agreePrivacy()
                    (application as MainApp).init()
                    initView()
                })
            }.show()
        }
    }

    /**
     * Opts into the base class's EventBus handling, which onLogout needs in order to receive
     * LogoutBean.
     */
    override fun isEnableEventBus(): Boolean {
        return true
    }

    /**
     * Posted after the account is deleted, just before this screen is brought back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(bean: LogoutBean) {
        // Goes back to the games tab.
        showTab(0)
    }

    fun initView() {
        mBinding.vp2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabRes.size

            // Any position past 1 gives MeFragment; the page count of 3 comes from tabRes.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> MainFragment()
                1 -> AccelerateFragment()
                else -> MeFragment()
            }
        }
        // Pages change only through the tabs.
        mBinding.vp2.isUserInputEnabled = false
        tabs().forEachIndexed { index, tab ->
            tab.setText(tabRes[index][0])
            tab.setOnClickListener { showTab(index) }
        }
        // currentItem is 0 on a fresh pager, so the first render selects the games tab.
        showTab(mBinding.vp2.currentItem)
    }

    private fun tabs() = arrayOf(mBinding.btnGame, mBinding.btnAccelerate, mBinding.btnMine)

    fun showTab(index: Int) {
        mBinding.vp2.setCurrentItem(index, false)
        tabs().forEachIndexed { i, tab ->
            tab.isSelected = i == index
            // Only the top drawable is set; left, right and bottom are cleared to 0.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, tabRes[i][if (i == index) 2 else 1], 0, 0)
            tab.setTextColor(
                if (i == index) ContextCompat.getColor(this, R.color.color_01FFD1)
                else Color.parseColor("#A9B6CC")
            )
        }
    }

    /**
     * The flows are process-wide and shared by every instance. With no buffer, emit suspends until
     * every current collector has taken the value, and returns at once when nobody collects.
     */
    companion object {
        // Refresh signal for the game lists; no replay, so late collectors see only new events.
        val sSpeedSuccess = MutableSharedFlow<Boolean>()

        // A speed-up was ended outside the detail screen (e.g. the heartbeat was refused).
        val sSpeedEnd = MutableSharedFlow<Boolean>()
    }
}
