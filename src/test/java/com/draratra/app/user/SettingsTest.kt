/*
 * Exercises SettingActivity and the screens it leads to. It covers the cache size and clearing it,
 * the auto-game toggle, the rows that open other screens, logout, identity verification and
 * account deletion. The small helpers at the top build the settings screen, click a view by id,
 * and return the intent a click started.
 */
package com.draratra.app.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.draratra.app.AppTest
import com.draratra.app.TestEnv
import com.draratra.app.ui.activity.AboutActivity
import com.draratra.app.ui.activity.AccountDeleteActivity
import com.draratra.app.ui.activity.ContactUsActivity
import com.draratra.app.ui.activity.MainActivity
import com.draratra.app.ui.activity.SettingActivity
import com.draratra.app.ui.activity.WebViewActivity
import com.draratra.app.ui.dialog.LogoutDialog
import com.draratra.common.manager.Account
import com.draratra.common.utils.AppConstants
import com.tellavel.jkjsq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class SettingsTest : AppTest() {
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Clicks the view and returns the next activity the shadow recorded, which is null if the
     * click started nothing.
     */
    private fun Activity.opens(id: Int): Intent = click(id).let { shadowOf(this).nextStartedActivity }

    @Test
    fun settingsItemsAndLogout() {
        TestEnv.login("13800040007")
        // 4000 bytes / 1024 = 3.906..., shown as "3.9KB", so the cache directory is expected to
        // hold only this file.
        File(RuntimeEnvironment.getApplication().cacheDir, "junk.bin").writeBytes(ByteArray(4000))
        val activity = settings()
        val cache = activity.findViewById<TextView>(R.id.tv_cache)
        assertEquals("3.9KB", cache.text.toString())
        activity.click(R.id.rlCleanCache)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // Confirming the clear empties the directory and the label drops to zero.
        assertEquals("0.0B", cache.text.toString())
        assertTrue(activity.cacheDir.list()!!.isEmpty())

        // Auto-game defaults to on, and each click flips it.
        assertTrue(AppConstants.isAutoGame())
        activity.click(R.id.btn_auto)
        assertFalse(AppConstants.isAutoGame())
        activity.click(R.id.btn_auto)
        assertTrue(AppConstants.isAutoGame())

        assertEquals(AccountDeleteActivity::class.java.name, activity.opens(R.id.rlDeleteAccount).component?.className)
        assertEquals(AboutActivity::class.java.name, activity.opens(R.id.rlAbout).component?.className)

        activity.click(R.id.tvLogout)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LogoutDialog)
        // Confirming the logout dialog logs out and finishes the settings screen.
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertFalse(Account.isLogin())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aboutRowsAndContactUs() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("Version 1.0.0", about.findViewById<TextView>(R.id.tvVersion).text.toString())
        // Each row opens WebViewActivity, and the row's title is passed as an extra. The intents
        // are kept so the third one can be opened below.
        val pages = listOf(R.id.rl_guanwang to "官方网站", R.id.rl_tianmao to "天猫旗舰店",
            R.id.rl_yhxy to "用户协议", R.id.rl_yszc to "隐私政策").map { (id, title) ->
            about.opens(id).also {
                assertEquals(WebViewActivity::class.java.name, it.component?.className)
                assertEquals(title, it.getStringExtra(WebViewActivity.EXTRA_TITLE))
            }
        }
        assertEquals("https://www.app.example/legal/agreement.html", pages[2].getStringExtra(WebViewActivity.EXTRA_URL))
        // The web screen shows the title it was given as its header.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, pages[2]).setup().get()
        assertEquals("用户协议", web.findViewById<TextView>(R.id.tv_title).text.toString())

        val contact = Robolectric.buildActivity(ContactUsActivity::class.java, about.opens(R.id.visit_us)).setup().get()
        assertEquals("联系我们", contact.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    /** A malformed ID number is refused by the backend and the dialog stays; a valid one closes it. */
    @Test
    fun verifyIdentity() {
        TestEnv.login("13800040008")
        settings().click(R.id.rlVerify)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etName).setText("张三")
        // A ten-character number is sent but refused. After a short wait the dialog is still
        // showing.
        dialog.findViewById<EditText>(R.id.etId).setText("1101011990")
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        TestEnv.waitUntil(500)
        assertTrue(dialog.isShowing)

        // An 18-character number is accepted. The dialog closes and a success toast is shown.
        dialog.findViewById<EditText>(R.id.etId).setText("11010119900307001X")
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(TestEnv.waitUntil { !dialog.isShowing })
        assertEquals("认证成功", TestEnv.toast())
    }

    /** Nothing is deleted until the box is ticked; then the backend forgets the user. */
    @Test
    fun deleteAccountNeedsTheCheckbox() {
        val mobile = "13800040009"
        val user = TestEnv.login(mobile)
        val activity = Robolectric.buildActivity(AccountDeleteActivity::class.java).setup().get()
        // Without the box ticked, the tap only shows a toast. After a short wait the user is still
        // logged in.
        activity.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("请阅读并同意上述内容", TestEnv.toast())
        TestEnv.waitUntil(300)
        assertTrue(Account.isLogin())

        activity.findViewById<CheckBox>(R.id.cb).isChecked = true
        activity.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(TestEnv.waitUntil { !Account.isLogin() })
        // A successful deletion logs out and returns to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Logging in again with the same mobile gives a new user id, so the backend no longer has
        // the old account.
        assertNotEquals(user.userId, TestEnv.login(mobile).userId)
    }
}
