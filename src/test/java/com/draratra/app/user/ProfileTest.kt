/*
 * Edits the profile from EditInfoActivity. A nickname is trimmed, then shown, cached in Account
 * and stored on the backend. For the avatar, the picker's result callback is fed directly, and the
 * uploaded file is checked by downloading it back.
 */
package com.draratra.app.user

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.draratra.app.AppTest
import com.draratra.app.TestEnv
import com.draratra.app.ui.activity.EditInfoActivity
import com.draratra.common.manager.Account
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.tellavel.jkjsq.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import java.net.URL

class ProfileTest : AppTest() {
    @Test
    fun editNickname() {
        TestEnv.login("13800040004")
        val activity = Robolectric.buildActivity(EditInfoActivity::class.java).setup().get()
        val nickname = activity.findViewById<TextView>(R.id.tvNickname)
        assertEquals("用户0004", nickname.text.toString())
        activity.findViewById<View>(R.id.rlNickname).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Leading and trailing spaces are trimmed before saving.
        dialog.findViewById<EditText>(R.id.etName).setText("  星海玩家 ")
        dialog.findViewById<TextView>(R.id.tvConfirm).performClick()
        assertTrue(TestEnv.waitUntil { nickname.text.toString() == "星海玩家" })
        assertFalse(dialog.isShowing)
        assertEquals("星海玩家", Account.userModel?.username)
        // The backend's copy of the account holds the new name too.
        assertEquals("星海玩家", TestEnv.backendAccount().username)
    }

    @Test
    fun changeAvatar() {
        TestEnv.login("13800040005")
        val app = RuntimeEnvironment.getApplication()
        // The gallery and camera permissions are granted up front so tapping the avatar does not
        // stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(EditInfoActivity::class.java).setup().get()
        // Clearing the avatar first means the wait below can only pass on the newly uploaded URL.
        Account.userAvatar = ""
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the picker ignores taps in its first 600 ms
        activity.findViewById<View>(R.id.iv_user_head).performClick()
        // The gallery cannot run here: hand its result to the callback the screen registered.
        val photo = File(app.cacheDir, "head.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { sandboxPath = photo.path }))

        assertTrue(TestEnv.waitUntil { Account.userAvatar!!.contains("/cos/files/avatar/") })
        assertEquals(Account.userAvatar, TestEnv.backendAccount().avatar)
        // Downloading the stored URL returns the same bytes, so the upload carried the file
        // content.
        assertArrayEquals(photo.readBytes(), URL(Account.userAvatar).readBytes())
    }
}
