// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (jitpack only, not served): MultiItemEntity.
package com.chad.library.adapter.base.entity;

/**
 * A list item that tells its row type.
 */
public interface MultiItemEntity {

    int getItemType();
}
