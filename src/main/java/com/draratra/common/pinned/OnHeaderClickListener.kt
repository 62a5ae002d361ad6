/*
 * Receives taps and long presses on the header drawn by PinnedHeaderItemDecoration. It passes the
 * header's root view id and its cached adapter position.
 */
package com.draratra.common.pinned

import android.view.View

/**
 * Called for a tap on the pinned header with the header view, its id and its adapter position.
 */
interface OnHeaderClickListener {
    fun onHeaderClick(view: View?, id: Int, position: Int)

    fun onHeaderLongClick(view: View?, id: Int, position: Int)
}
