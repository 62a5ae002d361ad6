/*
 * Settings page where one click handler dispatches on the view id. The cache size and the
 * auto-start switch are read from current state when the screen opens and redrawn right after each
 * change, because nothing observes them. Clearing the cache and logging out wait for a
 * confirmation dialog. Verification opens a dialog, and deletion and about open other activities.
 */
package com.draratra.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.tellavel.jkjsq.R
import com.draratra.app.ui.dialog.CommonTipDialog
import com.draratra.app.ui.dialog.LogoutDialog
import com.draratra.app.ui.dialog.VerifyIDDialog
import com.draratra.common.base.BaseActivity
import com.draratra.common.manager.Account
import com.draratra.common.utils.AppConstants

/**
 * Settings: clear cache, auto-start the game after accelerating, identity check, account
 * deletion, about and log out.
 */
class SettingActivity : BaseActivity(), View.OnClickListener {
    lateinit var tvCache: TextView
    lateinit var btnAuto: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        tvCache = findViewById(R.id.tv_cache)
        btnAuto = findViewById(R.id.btn_auto)
        // All six views route to onClick; an id added here also needs a branch there, or its
        // clicks do nothing.
        intArrayOf(R.id.rlCleanCache, R.id.btn_auto, R.id.rlVerify, R.id.rlDeleteAccount, R.id.rlAbout, R.id.tvLogout)
            .forEach { findViewById<View>(it).setOnClickListener(this) }
        showCache()
        showAuto()
    }

    fun showCache() {
        // Total size under cacheDir with one decimal place, for example 1536 bytes shows as about
        // 1.5KB.
        tvCache.text = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(cacheDir), 1)
    }

    fun showAuto() {
        btnAuto.setImageResource(if (AppConstants.isAutoGame()) R.drawable.btn_switch_s else R.drawable.btn_switch_n)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlCleanCache -> CommonTipDialog(this).apply {
                setTitle(getString(R.string.clean_system_cache))
                setContent(getString(R.string.clean_system_cache_desc))
                setSureContent(getString(R.string.clean))
                setOnSureClickListener {
                    // Removes what is inside cacheDir but keeps the folder; showCache then reads
                    // the new size.
                    FileUtils.deleteAllInDir(cacheDir)
                    showCache()
                }
            }.show()

            R.id.btn_auto -> {
                // Flips the stored flag, then redraws the icon from the stored value.
                AppConstants.setAutoGame(!AppConstants.isAutoGame())
                showAuto()
            }

            R.id.rlVerify -> VerifyIDDialog(this).show()
            R.id.rlDeleteAccount -> startActivity(Intent(this, AccountDeleteActivity::class.java))
            R.id.rlAbout -> startActivity(Intent(this, AboutActivity::class.java))
            R.id.tvLogout -> LogoutDialog(this).setPositive {
                // Logs out, then closes settings.
                Account.logout()
                finish()
            }.show()
        }
    }
}
