/*
 * An item decoration that paints a section header over the list in onDrawOver and handles taps on
 * it. Each frame it finds the header position at or above the first visible child. It rebuilds its
 * own detached view holder only when that position or the adapter changes. It then works out
 * headerTop from the next header on screen. The cached view and headerTop are shared with the
 * touch code, which hit-tests against the last drawn frame.
 */
package com.draratra.common.pinned

import android.graphics.Canvas
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the current section header (the last item of pinnedViewType at or above the first visible
 * item) at the top of the list; the next header pushes it up as it arrives.
 */
class PinnedHeaderItemDecoration private constructor(
    private val pinnedViewType: Int,
    private val headerClickListener: OnHeaderClickListener?
) : RecyclerView.ItemDecoration() {

    /**
     * A detached header view, created and bound outside the RecyclerView and drawn by hand. It is
     * null when no header applies, which also turns off header taps.
     */
    private var headerView: View? = null
    private var headerAdapter: RecyclerView.Adapter<*>? = null
    private var headerPosition = RecyclerView.NO_POSITION
    /**
     * The vertical offset of the drawn header. It is 0, or negative while the next header pushes
     * it up; headerAt reads it.
     */
    private var headerTop = 0
    private var touchAttached = false

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The parent is first known here, so the touch listener is attached on the first draw, and
        // only once.
        if (!touchAttached) {
            touchAttached = true
            attachTouch(parent)
        }
        @Suppress("UNCHECKED_CAST")
        val adapter = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        var position = if (parent.childCount > 0) parent.getChildAdapterPosition(parent.getChildAt(0)) else -1
        // Walks back to the nearest header at or above the first visible item: first visible 7
        // with a header at 5 gives 5. A first child with no adapter position starts at -1, so
        // nothing is drawn that frame.
        while (adapter != null && position >= 0 && adapter.getItemViewType(position) != pinnedViewType) {
            position--
        }
        if (adapter == null || position < 0) {
            headerView = null
            return
        }
        // Only a new adapter or a new header position rebuilds and rebinds the view; scrolling
        // within one section reuses it.
        if (adapter != headerAdapter || position != headerPosition || headerView == null) {
            val holder = adapter.createViewHolder(parent, pinnedViewType)
            adapter.bindViewHolder(holder, position)
            val view = holder.itemView
            val width = parent.width - parent.paddingLeft - parent.paddingRight
            // A fixed layout height is measured exactly. WRAP_CONTENT, MATCH_PARENT or missing
            // params are measured unspecified, so the content picks the height.
            val height = view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                if (height > 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, width, view.measuredHeight)
            headerView = view
            headerAdapter = adapter
            headerPosition = position
        }
        val view = headerView!!
        headerTop = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition > position && adapter.getItemViewType(childPosition) == pinnedViewType) {
                // The first later header on screen pushes the current one up. Example: header
                // height 48 and next header top 30 give headerTop -18; a next header at 100 gives
                // 0.
                headerTop = minOf(0, child.top - view.height)
                break
            }
        }
        c.save()
        // Shifted by the left padding only; top padding is not applied, so the header sits at the
        // list's top edge.
        c.translate(parent.paddingLeft.toFloat(), headerTop.toFloat())
        view.draw(c)
        c.restore()
    }

    private fun attachTouch(parent: RecyclerView) {
        val detector = GestureDetector(parent.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // The reported position is the cached headerPosition from the last draw.
                val view = headerAt(e) ?: return false
                headerClickListener?.onHeaderClick(view, view.id, headerPosition)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                val view = headerAt(e) ?: return
                headerClickListener?.onHeaderLongClick(view, view.id, headerPosition)
            }
        })
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Only a tap on the header is intercepted, so it does not reach the item below.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return detector.onTouchEvent(e)
            }
        })
    }

    private fun headerAt(e: MotionEvent): View? {
        val view = headerView ?: return null
        // Hit-tests in list coordinates against the last drawn band: headerTop -18 and height 48
        // accept y from -18 up to just below 30.
        return if (e.y >= headerTop && e.y < headerTop + view.height) view else null
    }

    /**
     * Builds the decoration for one view type. The listener is optional, and header taps are still
     * intercepted without one.
     */
    class Builder(private val pinnedViewType: Int) {
        private var headerClickListener: OnHeaderClickListener? = null

        fun setHeaderClickListener(listener: OnHeaderClickListener): Builder {
            headerClickListener = listener
            return this
        }

        fun create(): PinnedHeaderItemDecoration = PinnedHeaderItemDecoration(pinnedViewType, headerClickListener)
    }
}
