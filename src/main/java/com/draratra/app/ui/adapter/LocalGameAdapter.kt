/*
 * Binds locally stored game entries into item_fps rows, each showing the entry's rounded icon, its
 * name and an accelerate label whose text depends on whether GameManager reports that game as
 * being sped up. Tapping the accelerate area copies the entry's fields into a new GameListModel
 * and hands it to GameManager.gameSpeed.
 */
package com.draratra.app.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tellavel.jkjsq.R
import com.draratra.app.gameDatabase.GameEntry
import com.draratra.app.utils.GameManager
import com.draratra.common.bean.GameListModel
import com.draratra.common.ext.loadRound

class LocalGameAdapter : BaseQuickAdapter<GameEntry, BaseViewHolder>(R.layout.item_fps) {

    override fun convert(holder: BaseViewHolder?, entry: GameEntry?) {
        holder?.getView<ImageView>(R.id.ivFps)
            ?.loadRound(mContext, entry?.icon, 10)

        holder?.getView<TextView>(R.id.tvFpsTitle)
            ?.text = entry?.name

        // The label reflects GameManager's state only at bind time and changes only when the row
        // is bound again.
        holder?.setText(
            R.id.tvAccelerate,
            if (GameManager.getInstance().isSpeedGame(entry?.gameId)) "加速中"
            else " 加速"
        )
        holder?.getView<LinearLayout>(R.id.llAccelerate)?.setOnClickListener {
            // With a null entry the model keeps its default field values and is still passed on.
            val model: GameListModel = GameListModel().apply {
                entry?.let {
                    this.name = it.name
                    this.id = it.gameId
                    this.icon = it.icon
                    this.searchKw = it.searchKw
                    this.tag = it.tag
                    this.usageType = it.usageType
                }
            }
            showAreaNodeDialog(mContext, model)
        }
    }

    fun showAreaNodeDialog(context: Context, model: GameListModel) {
        GameManager.getInstance().gameSpeed(context, model)
    }
}
