/*
 * Drives a ChannelAdapter's ad loading from the scroll state of its list. Dragging calls
 * loadVisibleAds with visibility off; on idle it reads the visible range from a GridLayoutManager,
 * records it on the adapter only the first time, and one second later asks the adapter to load ads
 * in that range.
 */
package com.ralterix.videogallery.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AdScrollListener(val adapter: ChannelAdapter, val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        var firstPos = -1
        var lastPos = -1
        val adapter = adapter
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                adapter.loadVisibleAds(-1, -1, false)
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                val layoutManager = recyclerView.layoutManager
                // With any other layout manager both positions stay -1 and are passed on
                // unchanged.
                if (layoutManager is GridLayoutManager) {
                    firstPos = layoutManager.findFirstVisibleItemPosition()
                    lastPos = layoutManager.findLastVisibleItemPosition()
                    // 只记录第一次得到的可见范围
                    if (adapter.firstVisiblePos == -1 && adapter.lastVisiblePos == -1) {
                        adapter.firstVisiblePos = firstPos
                        adapter.lastVisiblePos = lastPos
                    }
                }
                // The delayed call is not cancelled by a later state change, so it still runs with
                // the positions captured here.
                this@AdScrollListener.recyclerView.postDelayed({
                    adapter.loadVisibleAds(firstPos, lastPos, true)
                }, 1000)
            }
        }

    }
}
