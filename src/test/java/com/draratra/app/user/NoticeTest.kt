/*
 * Walks from the mine tab of MainActivity to the notice list and into one notice. Each screen is
 * built by hand from the intent the previous one started. Content arrives from the backend, so
 * each step waits for it.
 */
package com.draratra.app.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draratra.app.AppTest
import com.draratra.app.TestEnv
import com.draratra.app.ui.activity.MainActivity
import com.draratra.app.ui.activity.NoticeActivity
import com.draratra.app.ui.activity.NoticeDetailActivity
import com.tellavel.jkjsq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class NoticeTest : AppTest() {
    @Test
    fun noticeListAndDetail() {
        TestEnv.agreePrivacy()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switching to the mine tab creates its views, and the notice row can only be found once
        // they exist.
        main.findViewById<View>(R.id.btnMine).performClick()
        assertTrue(TestEnv.waitUntil { main.findViewById<View>(R.id.rlNotice) != null })
        main.findViewById<View>(R.id.rlNotice).performClick()
        val toNotices = shadowOf(main).nextStartedActivity
        assertEquals(NoticeActivity::class.java.name, toNotices.component?.className)

        val notices = Robolectric.buildActivity(NoticeActivity::class.java, toNotices).setup().get()
        // Returns the item view at position i, or null until the RecyclerView has laid that row
        // out.
        fun row(i: Int) = notices.findViewById<RecyclerView>(R.id.recycler)?.findViewHolderForAdapterPosition(i)?.itemView
        // Waiting for the second row means both notices have loaded and are bound in order.
        assertTrue(TestEnv.waitUntil { row(1) != null })
        assertEquals("服务器维护公告", row(0)!!.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("新游戏上线", row(1)!!.findViewById<TextView>(R.id.tvTitle).text.toString())

        row(1)!!.performClick()
        val toDetail = shadowOf(notices).nextStartedActivity
        assertEquals(NoticeDetailActivity::class.java.name, toDetail.component?.className)
        val detail = Robolectric.buildActivity(NoticeDetailActivity::class.java, toDetail).setup().get()
        val text = detail.findViewById<TextView>(R.id.textView)
        // The detail text loads asynchronously, so the check waits until it contains the notice
        // body.
        assertTrue(TestEnv.waitUntil { text.text.toString().contains("幻境冒险已支持加速。") })
    }
}
