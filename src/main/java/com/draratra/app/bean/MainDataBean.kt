/*
 * List row for a multi-type adapter. The adapter reads type as the view type, and the title and
 * game list are both optional.
 */
package com.draratra.app.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.draratra.common.bean.GameListModel

data class MainDataBean(
    val type: Int,
    val titleBean: TitleBean? = null,
    val gameList: List<GameListModel>? = null
): MultiItemEntity {
    override fun getItemType(): Int {
        return type
    }

}
