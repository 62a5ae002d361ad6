/*
 * Shows the home screen: a banner header above a game list split into three tagged sections.
 * onViewCreated runs initView, which sets visibility from the network state, wires the search
 * click and registers observers, then gameList. gameList shows loading and asks the server for a
 * game version. Both outcomes pass a version to the view model. Its result arrives through
 * mGameModel in setGameInfo, which rebuilds the adapter and then requests banners. Emissions of
 * MainActivity.sSpeedSuccess redraw the current adapter.
 */
package com.draratra.app.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.tellavel.jkjsq.R
import com.draratra.app.bean.MainDataBean
import com.draratra.app.bean.TitleBean
import com.draratra.app.databinding.FragmentMainBinding
import com.draratra.app.gameDatabase.GameViewModel
import com.draratra.app.ui.activity.GameListActivity
import com.draratra.app.ui.activity.GameSearchActivity
import com.draratra.app.ui.activity.MainActivity
import com.draratra.app.ui.adapter.MainGameAdapter
import com.draratra.app.view.MainBannerView
import com.draratra.common.base.BaseFragment
import com.draratra.common.bean.BannerModel
import com.draratra.common.bean.GameListModel
import com.draratra.common.bean.GameModel
import com.draratra.common.ext.toGone
import com.draratra.common.ext.toVisible
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.pinned.OnHeaderClickListener
import com.draratra.common.pinned.PinnedHeaderItemDecoration
import com.draratra.common.utils.AppConstants
import com.draratra.common.utils.ScreenUtil
import kotlinx.coroutines.launch

class MainFragment : BaseFragment(), View.OnClickListener {
    /**
     * Scoped to this fragment by viewModels(), so the list LiveData lives as long as the fragment,
     * not just its view.
     */
    val mViewModel: GameViewModel by viewModels()
    /**
     * Recreated on every setGameInfo call and filled later by requestBanner; nullable because it
     * stays null until the first list arrives.
     */
    private var mBannerHeader: MainBannerView? = null
    /**
     * Assigned only in setGameInfo and replaced each time the list is delivered.
     */
    private lateinit var mAdapter: MainGameAdapter
    private lateinit var mBinding: FragmentMainBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentMainBinding.bind(inflater.inflate(R.layout.fragment_main, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        gameList()
    }

    fun initView() {
        val mNetworkType = NetworkUtils.getNetworkType()
        // Only a missing connection hides the list here; setGameInfo later sets visibility again
        // from whether data arrived.
        if (mNetworkType == NetworkUtils.NetworkType.NETWORK_NO) {
            mBinding.emptyView.toVisible()
            mBinding.rvGame.toGone()
        } else {
            mBinding.emptyView.toGone()
            mBinding.rvGame.toVisible()
        }

        fitStatusBar()
        mBinding.etSearch.setOnClickListener(this)

        initListener()
    }

    fun initListener() {
        // Bound to viewLifecycleOwner so the observer is removed with the view and a recreated
        // view does not stack duplicate observers.
        mViewModel.mGameModel.observe(viewLifecycleOwner) {
            setGameInfo(it)
        }

        // Collection runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            MainActivity.sSpeedSuccess.collect {
                mAdapter.notifyDataSetChanged()
            }
        }

        // The retry button reruns the whole load: loading dialog, version request, then list.
        mBinding.tvGo.setOnClickListener {
            gameList()
        }
    }

    fun fitStatusBar() {
        // The height is the status bar height.
        mBinding.statusBarFit.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight())
    }

    fun requestBanner() {
        // Banners are applied only when the list is non-empty; errors are ignored, so the header
        // stays without data.
        NetService.getInstance().bannerList(object : HttpCallback<List<BannerModel>>() {
            override fun onSuccess(code: Int, bean: List<BannerModel>, extra: Int) {
                if (bean.isNotEmpty()) {
                    mBannerHeader?.setBannerData(bean, this@MainFragment)
                }
            }

            override fun onError(msg: String, throwable: Throwable, code: Int) {

            }

            override fun isAlive(): Boolean {
                return true
            }
        })
    }

    fun gameList() {
        showLoading()
        gameVersion()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setGameInfo(bean: GameModel?) {
        // Entries alternate a title (type 0) and a content row typed 1, 2 or 3, giving six entries
        // in a fixed order.
        val list = mutableListOf<MainDataBean>()
        // A null bean or list gives empty data, and all three sections are still added with empty
        // game lists.
        val data = bean?.list ?: mutableListOf()
        if (bean?.list.isNullOrEmpty()) {
            mBinding.emptyView.toVisible()
            mBinding.rvGame.toGone()
        } else {
            mBinding.emptyView.toGone()
            mBinding.rvGame.toVisible()
        }

        // Hot games (tag 1), at most four
        val listTag1 = data.filter { game -> game.tags?.any { it.id == GameListModel.TAG_HOT } == true }
        // Only the hot-section title carries layoutType 1; the other titles use TitleBean's
        // default.
        val titleBean1 = TitleBean(
            title = requireContext().getString(R.string.hot_game),
            tag = GameListModel.TAG_HOT,
            layoutType = 1
        )
        list.add(MainDataBean(0, titleBean1))
        // With six hot games, take(4) keeps the first four in server order; the FPS section below
        // is not limited.
        list.add(MainDataBean(1, null, listTag1.take(4)))

        // Country games (tag 16), at most four
        val listTag2 = data.filter { game -> game.tags?.any { it.id == GameListModel.TAG_PLATFORM } == true }
        val titleBean2 = TitleBean(
            title = requireContext().getString(R.string.country_game),
            tag = GameListModel.TAG_PLATFORM
        )
        list.add(MainDataBean(0, titleBean2))
        list.add(MainDataBean(2, null, listTag2.take(4)))

        // FPS games (tag 4), all of them
        val listTag3 = data.filter { game -> game.tags?.any { it.id == GameListModel.TAG_FPS } == true }
        val titleBean3 = TitleBean(
            title = requireContext().getString(R.string.fps_game),
            tag = GameListModel.TAG_FPS
        )
        list.add(MainDataBean(0, titleBean3))
        list.add(MainDataBean(3, null, listTag3))

        // A new banner header is built with each adapter, so banners must be fetched again
        // afterwards, which is done at the end of this method.
        mAdapter = MainGameAdapter(list).apply {
            mBannerHeader = MainBannerView(requireContext())
            setHeaderView(mBannerHeader!!)
            setOnChangeClickListener {
                notifyDataSetChanged()
            }
        }
        mBinding.rvGame.adapter = mAdapter

        // One pinned-header decoration serves every list set here, so a reload adds no second one.
        if (mBinding.rvGame.itemDecorationCount == 0) mBinding.rvGame.addItemDecoration(
            PinnedHeaderItemDecoration.Builder(0).setHeaderClickListener(object :
                OnHeaderClickListener {
                override fun onHeaderClick(view: View?, id: Int, position: Int) {
                    // Map the clicked header to the game tag it lists
                    val tag = when (position) {
                        1 -> GameListModel.TAG_HOT
                        3 -> GameListModel.TAG_PLATFORM
                        else -> GameListModel.TAG_FPS
                    }
                    startActivity(Intent(requireContext(), GameListActivity::class.java).apply {
                        putExtra("tag", tag)
                    })
                }

                override fun onHeaderLongClick(view: View?, id: Int, position: Int) {}
            }).create()
        )

        // Called after mBannerHeader is assigned above, so the success callback finds a header to
        // fill.
        requestBanner()
    }

    fun gameVersion() {
        // The version request is sent with an empty parameter map.
        val map = ArrayMap<String, String>()
        NetService.getInstance().gameVersion(map, object : HttpCallback<Int>() {
            override fun onSuccess(code: Int, bean: Int, extra: Int) {
                // The fetched version is stored globally before loading. On error, the version
                // already held in AppConstants is reused, and loading is dismissed in both cases.
                AppConstants.GAME_VERSION = bean
                mViewModel.getGameListEntry(AppConstants.GAME_VERSION)
                dismissLoading()
            }

            override fun onError(msg: String, throwable: Throwable, code: Int) {
                mViewModel.getGameListEntry(AppConstants.GAME_VERSION)
                dismissLoading()
            }

            override fun isAlive(): Boolean {
                return true
            }
        })
    }

    /**
     * Only the search field is handled; it opens the search screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.etSearch -> {
                startActivity(Intent(context, GameSearchActivity::class.java))
            }
        }
    }
}
