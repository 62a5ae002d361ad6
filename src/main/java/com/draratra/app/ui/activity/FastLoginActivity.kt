/*
 * Runs one-key login in three steps: init, a phone number prefetch and the authorisation screen.
 * Each step starts only from the previous step's callback reporting its success code, and any
 * other code sends the user to LoginRegisterActivity. A successful authorisation result is parsed
 * into a UserModel, saved with Account.login and announced with EventBusAbs.post before this
 * screen closes.
 */
package com.draratra.app.ui.activity

import android.content.Intent
import android.os.Bundle
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.tellavel.jkjsq.R
import com.draratra.app.utils.ConfigUtils
import com.draratra.common.base.BaseActivity
import com.draratra.common.base.UserModel
import com.draratra.common.eventbus.EventBusAbs
import com.draratra.common.manager.Account
import com.draratra.common.utils.GsonUtils

/**
 * One-tap login. Whenever one-tap cannot run, or the user picks another number, the SMS login
 * screen takes over and this screen finishes.
 */
class FastLoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_fast_login)
        // The first handler closes the SDK screen and this activity; the second closes the SDK
        // screen and switches to SMS login.
        ConfigUtils.setOnCustomViewClickListener({
            OneKeyLoginManager.getInstance().finishAuthActivity()
            finish()
        }, {
            OneKeyLoginManager.getInstance().finishAuthActivity()
            toOtherLogin()
        })
        OneKeyLoginManager.getInstance().init(applicationContext, ONE_KEY_APP_ID) { code, _ ->
            if (code == 1000) getPhoneInfo() else toOtherLogin()
        }
    }

    fun getPhoneInfo() {
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
            if (code == 1022) {
                Account.oneKeyNumber = result
                openLoginAuth()
            } else {
                toOtherLogin()
            }
        }
    }

    fun openLoginAuth() {
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(this))
        // A code other than 1000 in the first callback falls back to LoginRegisterActivity; the
        // second callback always closes the SDK screen and finishes, whatever its code.
        OneKeyLoginManager.getInstance().openLoginAuth(false, { code, _ ->
            if (code != 1000) toOtherLogin()
        }, { code, result ->
            OneKeyLoginManager.getInstance().finishAuthActivity()
            if (code == 1000) {
                // If the result does not parse to a UserModel, no login or event happens, but the
                // activity still finishes.
                GsonUtils.GsonToBean(result, UserModel::class.java)?.let {
                    Account.login(it)
                    EventBusAbs.post(1)
                }
            }
            finish()
        })
    }

    fun toOtherLogin() {
        startActivity(Intent(this, LoginRegisterActivity::class.java))
        finish()
    }

    companion object {
        private const val ONE_KEY_APP_ID = "ONE_KEY_APP_ID_PLACEHOLDER"
    }
}
