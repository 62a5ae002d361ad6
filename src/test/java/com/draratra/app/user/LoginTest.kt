/*
 * Covers login. One-tap login hands over to SMS login when it is unavailable. The SMS flow sends a
 * code and moves to the code screen, where a wrong code is refused and the right one logs in. The
 * phone form refuses input before sending anything.
 */
package com.draratra.app.user

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.draratra.app.AppTest
import com.draratra.app.TestEnv
import com.draratra.app.ui.activity.FastLoginActivity
import com.draratra.app.ui.activity.LoginCodeActivity
import com.draratra.app.ui.activity.LoginRegisterActivity
import com.draratra.app.view.VerifyEditText
import com.draratra.common.manager.Account
import com.tellavel.jkjsq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
    @Test
    fun oneTapUnavailableHandsOverToSmsLogin() {
        val activity = Robolectric.buildActivity(FastLoginActivity::class.java).setup().get()
        // One-tap login cannot run in this environment, so FastLoginActivity finishes and starts
        // LoginRegisterActivity without logging in.
        assertTrue(TestEnv.waitUntil(1000) { activity.isFinishing })
        assertEquals(LoginRegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertFalse(Account.isLogin())
    }

    @Test
    fun smsCodeLogsIn() {
        val mobile = "13800040001"
        TestEnv.server
        val register = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup().get()
        register.findViewById<EditText>(R.id.etPhone).setText(mobile)
        register.findViewById<CheckBox>(R.id.cb).isChecked = true
        // With a phone number and the box ticked, the get-code tap sends the SMS and finishes this
        // screen for LoginCodeActivity.
        register.findViewById<TextView>(R.id.tvGetCode).performClick()
        assertTrue(TestEnv.waitUntil { register.isFinishing })
        val next = shadowOf(register).nextStartedActivity
        assertEquals(LoginCodeActivity::class.java.name, next.component?.className)

        val code = Robolectric.buildActivity(LoginCodeActivity::class.java, next).setup().get()
        // Reads the code the test backend recorded for this mobile.
        val sent = TestEnv.server.lastSmsCode(mobile)!!
        // a wrong code: the backend's refusal is shown and the screen stays
        code.findViewById<VerifyEditText>(R.id.etVerify).setText(if (sent == "000000") "111111" else "000000")
        assertTrue(TestEnv.waitUntil { TestEnv.toast() == "wrong verification code" })
        assertFalse(Account.isLogin() || code.isFinishing)
        // Entering the full code submits on its own, with no button tap, and a successful login
        // finishes the screen.
        code.findViewById<VerifyEditText>(R.id.etVerify).setText(sent)
        assertTrue(TestEnv.waitUntil { Account.isLogin() })
        assertTrue(code.isFinishing)
        assertEquals(mobile, Account.mobile)
        assertEquals("用户0001", Account.userModel?.username)
    }

    /** The button needs exactly 11 characters; blank input and an unticked consent box send nothing. */
    @Test
    fun loginFormChecks() {
        val mobile = "13800040002"
        TestEnv.server
        val activity = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup().get()
        val phone = activity.findViewById<EditText>(R.id.etPhone)
        val getCode = activity.findViewById<TextView>(R.id.tvGetCode)
        val cb = activity.findViewById<CheckBox>(R.id.cb)
        // Ten characters keep the button disabled.
        phone.setText(mobile.dropLast(1))
        assertFalse(getCode.isEnabled)

        // Eleven spaces enable the button, since only the length is checked there. The click then
        // rejects them as an invalid phone number.
        phone.setText(" ".repeat(11))
        cb.isChecked = true
        assertTrue(getCode.isEnabled)
        getCode.performClick()
        assertEquals("请输入正确的手机号", TestEnv.toast())

        phone.setText(mobile)
        cb.isChecked = false
        getCode.performClick()
        assertEquals("请先确认同意隐私协议条款", TestEnv.toast())
        // After a short wait, the backend has still recorded no code, and no screen was left or
        // opened.
        TestEnv.waitUntil(300)
        assertNull(TestEnv.server.lastSmsCode(mobile))
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
