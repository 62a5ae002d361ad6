/*
 * Splits each column gap between the two cells beside it, so every cell loses the same width.
 */
package com.draratra.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the cells of a grid with spanCount columns: columnSpacing between columns and
 * rowSpacing between rows, none at the outer edges.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val columnSpacing: Int,
    private val rowSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // The column comes from the position alone, so every item must take exactly one span.
        val column = position % spanCount
        // With 3 columns and 30px spacing, columns 0, 1 and 2 get left 0, 10 and 20 and right 20,
        // 10 and 0. Each inner gap is then 30, and each cell gives up 20.
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        if (position >= spanCount) {
            outRect.top = rowSpacing
        }
    }
}
