/*
 * Checks MainActivity's first start. The consent dialog shows before anything else; accepting it
 * stores consent and lands on the hot-game tab, and refusing it finishes the activity without
 * storing consent.
 */
package com.draratra.app.ui

import android.widget.TextView
import com.draratra.app.TestEnv
import com.draratra.app.ui.activity.MainActivity
import com.draratra.common.utils.AppConstants
import com.tellavel.jkjsq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.draratra.app.AppTest
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {
    @Test
    fun firstStartAsksForConsentThenShowsTheHomeTab() {
        // TestEnv.server is read only for the side effect of its creation, so it exists before
        // MainActivity sends requests.
        TestEnv.server
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Gives the consent dialog time to appear before reading the latest dialog.
        TestEnv.waitUntil(300)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(AppConstants.isAgreePrivacy())

        dialog.findViewById<TextView>(R.id.tvConfirm).performClick()
        assertTrue(AppConstants.isAgreePrivacy())
        assertTrue(TestEnv.waitUntil { activity.findViewById<TextView>(R.id.tv_title)?.text == activity.getString(R.string.hot_game) })
        // The pager starts on its first page, the hot-game tab.
        assertEquals(0, activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2).currentItem)
    }

    @Test
    fun refusingConsentClosesTheApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The consent dialog is expected to be the latest one shown right after setup.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvCancel).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(AppConstants.isAgreePrivacy())
    }
}
