/*
 * Shows the games the user has added for acceleration, loaded through GameViewModel into a
 * LocalGameAdapter. The list reloads on every resume and on each emission of
 * MainActivity.sSpeedSuccess. The mGameList observer pushes each result into the adapter. When the
 * list is null or empty, it also sets an empty view whose button switches MainActivity to tab 0.
 * Tapping the search field opens GameSearchActivity.
 */
package com.draratra.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.FragmentAccelerateBinding
import com.draratra.app.gameDatabase.GameViewModel
import com.draratra.app.ui.activity.GameSearchActivity
import com.draratra.app.ui.activity.MainActivity
import com.draratra.app.ui.adapter.LocalGameAdapter
import com.draratra.common.base.BaseFragment
import com.draratra.common.utils.ScreenUtil
import com.draratra.common.view.CommonEmptyView
import kotlinx.coroutines.launch

/**
 * 已添加加速游戏列表
 */

class AccelerateFragment : BaseFragment() {

    lateinit var mBinding: FragmentAccelerateBinding

    val mViewModel by viewModels<GameViewModel>()

    lateinit var mAdapter: LocalGameAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root itself.
        mBinding = FragmentAccelerateBinding.bind(
            inflater.inflate(
                R.layout.fragment_accelerate,
                container,
                false
            )
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fitStatusBar()
        initView()
    }

    fun fitStatusBar() {
        // Sizes the placeholder to the status bar height so the content below it starts under the
        // status bar.
        mBinding.statusBarFit.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight())
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to this screen, not only on first creation.
        mViewModel.getAllGame()
    }

    /**
     * Must run after onCreateView has set mBinding. mAdapter is assigned here before the observer
     * that uses it is registered.
     */
    fun initView() {
        mAdapter = LocalGameAdapter()
        mBinding.rvGame.adapter = mAdapter
        mBinding.etSearch.setOnClickListener {
            startActivity(Intent(context,GameSearchActivity::class.java))
        }

        // Observing with viewLifecycleOwner stops these callbacks once the fragment's view is
        // destroyed. Each emitted list replaces the adapter data first, and only then is the empty
        // check made.
        mViewModel.mGameList.observe(viewLifecycleOwner) { gameList ->
            mAdapter.setNewData(gameList)
            if (gameList.isNullOrEmpty()) {
                mAdapter.setEmptyView(
                    CommonEmptyView(requireContext()).apply {
                        setImgEmpty(R.drawable.empty_game)
                        setContent(requireContext().getString(R.string.no_accelerate_game))
                        setBtnContent(requireContext().getString(R.string.go_immediate))
                        setOnBtnClickListener {
                            (activity as MainActivity).showTab(0)
                        }
                    })
            }
        }

        //刷新加速游戏列表
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed. Each emission triggers a reload that reaches the adapter through the
            // mGameList observer.
            MainActivity.sSpeedSuccess.collect {
                //重新拉取本地加速游戏列表
                mViewModel.getAllGame()
            }
        }
    }


}
