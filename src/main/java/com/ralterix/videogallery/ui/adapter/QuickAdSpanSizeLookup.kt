/*
 * Serves as a GridLayoutManager's span lookup and picks widths from the adapter's view type. Any
 * type other than ITEM_DATA, not only ads, gets getAdSpanSize().
 */
package com.ralterix.videogallery.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager

import com.ralterix.videogallery.bean.BaseQuickItemType

class QuickAdSpanSizeLookup(private val adapter: IxdaTraAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // 数据项占1列，其他项按广告跨列数
        return when (adapter.getItemViewType(position)) {
            BaseQuickItemType.ITEM_DATA.typeId -> 1
            else -> adapter.getAdSpanSize()
        }
    }
}
