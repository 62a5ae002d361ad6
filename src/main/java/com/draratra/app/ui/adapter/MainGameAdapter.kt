/*
 * Drives a mixed home-screen list in which each MainDataBean's type picks one of four row layouts:
 * a section title, hot games, country games or fps-style games. Each game row hosts a nested
 * RecyclerView, and every bind builds a fresh inner adapter over that bean's game list. Tapping an
 * accelerate control in any game row passes that row's GameListModel to GameManager.gameSpeed,
 * while the title row's more link opens GameListActivity. The country row keeps its selected game
 * in mCountryIndex; a tap only fires mOnChangeClick, so the owner must rebind for the new top game
 * to appear.
 */
package com.draratra.app.ui.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tellavel.jkjsq.R
import com.draratra.app.bean.MainDataBean
import com.draratra.app.bean.TitleBean
import com.draratra.app.ui.activity.GameListActivity
import com.draratra.app.utils.GameManager
import com.draratra.common.bean.GameListModel
import com.draratra.common.ext.loadRound
import com.draratra.common.utils.ScreenUtil

class MainGameAdapter(list: List<MainDataBean>) :
    BaseMultiItemQuickAdapter<MainDataBean, BaseViewHolder>(list) {


    /**
     * These numbers must match the MainDataBean.type values that convert switches on.
     */
    init {
        addItemType(0, R.layout.layout_rv_item_main_title)
        addItemType(1, R.layout.layout_rv_item_game_hot)
        addItemType(2, R.layout.layout_rv_item_game_country)
        addItemType(3, R.layout.layout_rv_item_fps)
    }

    override fun convert(holder: BaseViewHolder?, bean: MainDataBean?) {
        bean?.let {
            // Types 0, 1 and 2 have their own binders, and every other value, 3 included, uses the
            // fps binder.
            when (it.type) {
                0 -> {
                    setTitleInfo(holder, it.titleBean)
                }

                1 -> {
                    setHotGameInfo(holder, it.gameList)
                }

                2-> {
                    setCountryGameInfo(holder, it.gameList)
                }
                else -> {
                    setFpsGameInfo(holder, it.gameList)
                }
            }
        }
    }

    /**
     * A new inner adapter is set on each bind, so the inner list always shows the list of the most
     * recently bound bean.
     */
    fun setFpsGameInfo(holder: BaseViewHolder?, list: List<GameListModel>?) {
        val recyclerView = holder?.getView<RecyclerView>(R.id.rv_fps)
        recyclerView?.let {
            val adapter = object : BaseQuickAdapter<GameListModel, BaseViewHolder>(R.layout.item_fps) {
                override fun convert(holder: BaseViewHolder?, model: GameListModel?) {
                    holder?.getView<ImageView>(R.id.ivFps)
                        ?.loadRound(mContext, model?.icon, 10)

                    holder?.getView<TextView>(R.id.tvFpsTitle)
                        ?.text = model?.name

                    holder?.getView<LinearLayout>(R.id.llAccelerate)?.setOnClickListener {
                        showAreaNodeDialog(mContext, model)
                    }
                    // The label is chosen from GameManager's state at inner bind time, keyed by
                    // the model's id.
                    holder?.setText(
                        R.id.tvAccelerate,
                        if (GameManager.getInstance().isSpeedGame(model?.id)) "加速中"
                        else "加速"
                    )
                }
            }
            adapter.setNewData(list)
            it.adapter = adapter
        }
    }

    /**
     * 国区游戏
     */
    fun setCountryGameInfo(holder: BaseViewHolder?, list: List<GameListModel>?) {
        holder ?: return
        list ?: return
        // The top slot shows the game at mCountryIndex; if that index is past the end of this
        // list, nothing in the row is bound, the inner list included.
        val topGame = list.getOrNull(mCountryIndex)
        topGame?.let {
            holder.setText(R.id.tvCountryTop, topGame.name)
            holder.setText(R.id.tvAccelerate, if(GameManager.getInstance().isSpeedGame(topGame.id)) "加速中" else "加速")
            holder.getView<ImageView>(R.id.ivCountry).loadRound(mContext, topGame.icon, 10)
            val llAcceleratePlatform = holder.getView<LinearLayout>(R.id.llAcceleratePlatform)
            llAcceleratePlatform.setOnClickListener { showAreaNodeDialog(mContext, topGame) }
            val rvCountry = holder.getView<RecyclerView>(R.id.rvCountry)
            val adapter = object : BaseQuickAdapter<GameListModel, BaseViewHolder>(R.layout.item_game_platform) {
                override fun convert(holder: BaseViewHolder?, model: GameListModel?) {
                    holder?.getView<ImageView>(R.id.ivCountry)
                        ?.loadRound(mContext, model?.icon, 10)

                    holder?.getView<TextView>(R.id.tvCountryTitle)
                        ?.text = model?.name
                }
            }
            // The inner list shows at most the first four games; with ten games only positions 0
            // to 3 appear, so taps can set mCountryIndex only to 0 through 3.
            adapter.setNewData(if (list.size > 4) list.subList(0, 4) else list.subList(0, list.size))
            // A tap stores the tapped position and calls the owner's callback; the adapter does
            // not refresh itself, and this one field is shared by every country row.
            adapter.setOnItemClickListener { _, _, position ->
                mCountryIndex = position
                mOnChangeClick?.invoke()
            }
            rvCountry.adapter = adapter
        }
    }

    fun setHotGameInfo(holder: BaseViewHolder?, list: List<GameListModel>?) {
        // Follows the same pattern as the fps binder but uses item_game_hot and the
        // llAccelerateHot tap area; a null holder leaves the row untouched.
        val recyclerView = holder?.getView<RecyclerView>(R.id.rv_game_hot)
        recyclerView?.let {
            val adapter: BaseQuickAdapter<GameListModel, BaseViewHolder> = object : BaseQuickAdapter<GameListModel, BaseViewHolder>(R.layout.item_game_hot) {
                override fun convert(holder: BaseViewHolder?, model: GameListModel?) {
                    val ivHot = holder?.getView<ImageView>(R.id.ivHot)
                    val tvHotTitle = holder?.getView<TextView>(R.id.tvHotTitle)
                    holder?.setText(R.id.tvAccelerate, if (GameManager.getInstance().isSpeedGame(model?.id)) "加速中" else "加速")
                    ivHot?.loadRound(mContext, model?.icon, 10)
                    tvHotTitle?.text = model?.name

                    holder?.getView<LinearLayout>(R.id.llAccelerateHot)?.setOnClickListener {
                        showAreaNodeDialog(mContext, model)
                    }
                }
            }
            adapter.setNewData(list)
            it.adapter = adapter
        }
    }

    fun setTitleInfo(holder: BaseViewHolder?, bean: TitleBean?) {
        holder?.let {
            it.setText(R.id.tv_title, bean?.title)
            val view = it.getView<RelativeLayout>(R.id.parent)
            // A layoutType of 1 gives the highlighted background with 12dp side padding. Any other
            // value, or a null bean, resets both, because recycled views keep the previous row's
            // background and padding.
            if (bean?.layoutType == 1) {
                view.setBackgroundResource(R.drawable.bg_main_title_top)
                view.setPadding(ScreenUtil.dp2px(12f), 0, ScreenUtil.dp2px(12f), 0)
            } else {
                it.getView<RelativeLayout>(R.id.parent)
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_bg))
                view.setPadding(0, 0, 0, 0)
            }

            // The listener is replaced on each bind, so it carries the bean from the latest bind.
            holder.getView<TextView>(R.id.tv_fps_more).setOnClickListener {
                val intent = Intent(mContext, GameListActivity::class.java)
                // The title's tag is sent as the "tag" extra. With a null bean the extra is null.
                intent.putExtra("tag", bean?.tag)
                mContext.startActivity(intent)

            }
        }
    }

    /**
     * Every game row's tap goes through here; the model can be null when an inner row has no data.
     */
    fun showAreaNodeDialog(context: Context, model: GameListModel?) {
        GameManager.getInstance().gameSpeed(context, model)
    }


    /**
     * Index into the country list of the game shown in the top slot; it starts at the first game.
     */
    var mCountryIndex = 0
    /**
     * Set through setOnChangeClickListener; while it is null, country taps only update the index.
     */
    var mOnChangeClick: (() -> Unit)? = null

    fun setOnChangeClickListener(onChangeClick: () -> Unit) {
        mOnChangeClick = onChangeClick
    }


}
