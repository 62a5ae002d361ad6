// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.MultiItemEntity),
// limited to what the app calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The view type of this item in a BaseMultiItemQuickAdapter. */
    int getItemType();
}
