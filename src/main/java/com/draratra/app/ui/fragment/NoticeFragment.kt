/*
 * Lists the messages for one msgType and opens NoticeDetailActivity on tap. The adapter is built
 * once in onViewCreated, and the request is sent from every onResume. newInstance puts msgType in
 * the arguments, where onResume reads it.
 */
package com.draratra.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tellavel.jkjsq.R
import com.draratra.app.ui.activity.NoticeDetailActivity
import com.draratra.common.base.BaseFragment
import com.draratra.common.bean.AnnounceListModel
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.view.CommonEmptyView

/**
 * One message tab: the list for the msgType argument; a row opens the message detail.
 */
class NoticeFragment : BaseFragment() {
    /**
     * Set in onViewCreated; onResume and showEmpty use it, and both run after that.
     */
    lateinit var mAdapter: BaseQuickAdapter<AnnounceListModel, BaseViewHolder>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_notice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = object : BaseQuickAdapter<AnnounceListModel, BaseViewHolder>(R.layout.item_announce) {
            override fun convert(helper: BaseViewHolder, item: AnnounceListModel?) {
                helper.setText(R.id.tvTitle, item?.title)
                helper.setText(R.id.tvTime, item?.createTime)
                // The dot marks an unread message.
                helper.getView<View>(R.id.view_circle).visibility =
                    if (item?.status == true) View.GONE else View.VISIBLE
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.let {
                // The row's id is passed under the "EXTRA_ID" key.
                startActivity(Intent(requireContext(), NoticeDetailActivity::class.java).putExtra("EXTRA_ID", it.id))
            }
        }
        view.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    /**
     * Reloads on every return, so the read state follows the detail screen.
     */
    override fun onResume() {
        super.onResume()
        val params = ArrayMap<String, String>()
        // Falls back to "1" when the arguments carry no msgType.
        params["msgType"] = arguments?.getString(MSG_TYPE) ?: "1"
        NetService.getInstance().getNoticeList(params, object : HttpCallback<List<AnnounceListModel>>() {
            override fun onSuccess(code: Int, bean: List<AnnounceListModel>?, extra: Int) {
                // Setting the data first means an empty result clears the old rows before the
                // empty view is set.
                mAdapter.setNewData(bean)
                if (bean.isNullOrEmpty()) showEmpty()
            }

            override fun onError(msg: String, throwable: Throwable, code: Int) {
                showEmpty()
            }

            // Reports the fragment as alive only while it is added to its activity.
            override fun isAlive(): Boolean = isAdded
        })
    }

    fun showEmpty() {
        // A new empty view is built on each call.
        mAdapter.setEmptyView(CommonEmptyView(requireContext()).apply {
            setImgEmpty(R.drawable.empty_announcement)
            setContent(getString(R.string.no_message))
        })
    }

    companion object {
        private const val MSG_TYPE = "msgType"

        fun newInstance(msgType: String) = NoticeFragment().apply {
            arguments = Bundle().apply { putString(MSG_TYPE, msgType) }
        }
    }
}
