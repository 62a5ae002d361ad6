/*
 * Shows two message lists in a ViewPager2 without swiping, switched by tabs built at runtime from
 * titles. Each page is a NoticeFragment given the msgType at the same index, so titles and
 * msgTypes must keep the same length and order. selectTab moves the pager and recolors the tabs
 * together.
 */
package com.draratra.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.LayoutTabAnnounceBinding
import com.draratra.app.ui.fragment.NoticeFragment
import com.draratra.common.base.BaseActivity

/**
 * Two tabs of messages: public notices (msgType "1") and notifications (msgType "2").
 */
class NoticeActivity : BaseActivity() {
    private val titles = intArrayOf(R.string.public_notice, R.string.notice)
    /**
     * Entry i pairs with titles[i], and this array's size sets the page count.
     */
    private val msgTypes = arrayOf("1", "2")
    /**
     * Filled by initView in the order of titles, so a list index is also a page index.
     */
    private val tabs = arrayListOf<TextView>()
    lateinit var mViewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice)
        initView()
    }

    fun initView() {
        mViewPager = findViewById(R.id.vp2)
        mViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = msgTypes.size

            override fun createFragment(position: Int): Fragment = NoticeFragment.newInstance(msgTypes[position])
        }
        mViewPager.isUserInputEnabled = false
        val tabRow = findViewById<LinearLayout>(R.id.linear_layout)
        titles.forEachIndexed { index, title ->
            val tab = LayoutTabAnnounceBinding.inflate(layoutInflater, tabRow, false).root
            tab.setText(title)
            tab.setOnClickListener { selectTab(index) }
            tabRow.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            tabs.add(tab)
        }
        // The first render selects page 0.
        selectTab(mViewPager.currentItem)
    }

    fun selectTab(index: Int) {
        mViewPager.setCurrentItem(index, false)
        tabs.forEachIndexed { i, tab ->
            tab.isSelected = i == index
            tab.setTextColor(
                if (i == index) ContextCompat.getColor(this, R.color.color_01FFD1)
                else Color.parseColor("#A9B6CC")
            )
        }
    }
}
