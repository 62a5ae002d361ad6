/*
 * Shows every game of one home section, chosen by the "tag" extra, with an accelerate button on
 * each row. The game list comes from GameViewModel's LiveData and is filtered by tag before it
 * reaches the adapter. Whether a row reads as accelerating is asked from GameManager when the row
 * is bound, so labels change only on rebind. Taps on the accelerate area send that row's game to
 * GameManager.gameSpeed.
 */
package com.draratra.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.ActivityGameListBinding
import com.draratra.app.gameDatabase.GameViewModel
import com.draratra.app.utils.GameManager
import com.draratra.common.base.BaseActivity
import com.draratra.common.bean.GameListModel
import com.draratra.common.ext.load
import com.draratra.common.utils.AppConstants

/**
 * Full list of one home section, chosen by the int extra "tag" (GameListModel.TAG_*).
 */
class GameListActivity : BaseActivity() {
    lateinit var mBinding: ActivityGameListBinding
    val mViewModel by viewModels<GameViewModel>()
    var mAdapter: BaseQuickAdapter<GameListModel, BaseViewHolder>? = null
    /**
     * Used when the intent has no "tag" extra.
     */
    var tag = GameListModel.TAG_HOT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGameListBinding.bind(LayoutInflater.from(this).inflate(R.layout.activity_game_list, null))
        setContentView(mBinding.root)
        initView()
    }

    fun initView() {
        tag = intent.getIntExtra("tag", GameListModel.TAG_HOT)
        // Any tag other than HOT or PLATFORM gets the fps title.
        mBinding.topBar.setTitle(
            getString(
                when (tag) {
                    GameListModel.TAG_HOT -> R.string.hot_game
                    GameListModel.TAG_PLATFORM -> R.string.country_game
                    else -> R.string.fps_game
                }
            )
        )
        mAdapter = object : BaseQuickAdapter<GameListModel, BaseViewHolder>(R.layout.item_game_list) {
            override fun convert(helper: BaseViewHolder, item: GameListModel?) {
                helper.getView<ImageView>(R.id.ivGame).load(mContext, item?.icon)
                helper.setText(R.id.tvGameTitle, item?.name)
                helper.setText(R.id.tvGamePlay, item?.subtitle)
                // Worked out from GameManager on every bind and never stored on the item.
                helper.setText(R.id.tvAccelerate,
                    if (GameManager.getInstance().isSpeedGame(item?.id)) "加速中" else "加速"
                )
                // Sends taps on llAccelerate to the child-click listener below instead of a row
                // click.
                helper.addOnClickListener(R.id.llAccelerate)
            }
        }
        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (view.id == R.id.llAccelerate) {
                    // The safe cast passes null to gameSpeed if the item is not a GameListModel.
                    GameManager.getInstance().gameSpeed(this@GameListActivity, adapter?.getItem(position) as? GameListModel)
                }
            }
        })
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        mBinding.recycler.adapter = mAdapter

        // Same rule as the home sections: a game belongs when one of its tags has this id.
        mViewModel.mGameModel.observe(this) { model ->
            mAdapter?.setNewData(model?.list?.filter { game -> game.tags?.any { it.id == tag } == true })
        }
        // The entries reach the list through the observer above; AppConstants.GAME_VERSION is
        // passed on as given.
        mViewModel.getGameListEntry(AppConstants.GAME_VERSION)
    }

    /**
     * Rebinds the rows so the accelerate labels follow speed changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        mAdapter?.notifyDataSetChanged()
    }
}
