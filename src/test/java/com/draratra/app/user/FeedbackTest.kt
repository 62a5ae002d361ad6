/*
 * Submits feedback from FeedbackActivity. A whitespace-only description is refused with a toast
 * and the screen stays open; a real one is sent to the backend, after which the screen closes. The
 * sent fields are then read back from the backend's records.
 */
package com.draratra.app.user

import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.draratra.app.AppTest
import com.draratra.app.TestEnv
import com.draratra.app.ui.activity.FeedbackActivity
import com.tellavel.jkjsq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class FeedbackTest : AppTest() {
    @Test
    fun feedbackIsSubmittedAndAnEmptyDescriptionRefused() {
        val user = TestEnv.login("13800040006")
        // Filters the backend's feedback records by this user's id as a string, so entries from
        // other tests do not count.
        fun mine() = TestEnv.server.feedback().filter { it["userId"] == user.userId.toString() }
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etGameName).setText("星海突击")
        activity.findViewById<EditText>(R.id.etQQ).setText("123456")
        activity.findViewById<RadioButton>(R.id.rbIos).isChecked = true
        val submit = activity.findViewById<TextView>(R.id.tvLoginThis)
        activity.findViewById<EditText>(R.id.etDesc).setText("   ")
        submit.performClick()
        assertEquals("请填写问题描述", TestEnv.toast())
        // A short wait lets any request that might have been sent finish before checking that the
        // screen stayed open.
        TestEnv.waitUntil(300)
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.etDesc).setText("加速后延迟很高")
        submit.performClick()
        assertTrue(TestEnv.waitUntil { activity.isFinishing })
        assertEquals("提交成功", TestEnv.toast())
        // Exactly one record exists, which also proves the blank attempt sent nothing.
        val sent = mine().single()
        // Ticking the iOS button is sent as "ios".
        assertEquals("ios", sent["systemType"])
        assertEquals("星海突击", sent["gameName"])
        assertEquals("加速后延迟很高", sent["content"])
        assertEquals("123456", sent["qq"])
    }
}
