/*
 * Gives ordinary items one grid column and every other view type the adapter's full span count, so
 * those rows fill a whole row.
 */
package com.ralterix.videogallery.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager

class AdSpanSizeLookup(val adapter: ChannelAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // 广告位占满一行
        val adapter = adapter
        val type = adapter.getItemViewType(position)
        if(type == adapter.viewTypeItem){
            return 1
        }else{
            return adapter.getSpanCount()
        }
    }
}
