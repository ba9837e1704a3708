/*
 * Handles scroll-state changes for SelectedFragment's main list. When a drag starts, it calls the
 * fragment's mainAdapter.refreshVisibleAds with an empty range. When scrolling stops, it reads the
 * visible range from a LinearLayoutManager and stores it into the fragment's firstVisiblePosition
 * and lastVisiblePosition the first time only. One second later it calls refreshVisibleAds with
 * that range. All state lives on the held fragment reference, including its dataBinding, which the
 * delayed callback uses.
 */
package com.ralterix.videogallery.ui.fragment.main

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// 选片页面滚动监听器
class SelectedScrollListener(private val fragment: SelectedFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // These remain NO_POSITION unless a LinearLayoutManager reports positions, and in that
        // case no delayed refresh is made.
        var firstVisibleItem = RecyclerView.NO_POSITION
        var lastVisibleItem = RecyclerView.NO_POSITION

        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // 正在拖动状态
                fragment.mainAdapter?.refreshVisibleAds(
                    RecyclerView.NO_POSITION,
                    RecyclerView.NO_POSITION,
                    false
                )
            }
        }

        val defaultIndex = SelectedFragment.defaultIndex

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val layoutManager =
                    recyclerView!!.layoutManager

                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val manager: LinearLayoutManager = layoutManager
                    // Find the first and last visible item positions
                    firstVisibleItem = manager.findFirstVisibleItemPosition()
                    lastVisibleItem = manager.findLastVisibleItemPosition()

                    // Remember the first recorded positions
                    if (fragment.firstVisiblePosition == RecyclerView.NO_POSITION && fragment.lastVisiblePosition == RecyclerView.NO_POSITION) {
                        fragment.firstVisiblePosition = firstVisibleItem
                        fragment.lastVisiblePosition = lastVisibleItem
                    }
                }

                // The posted lambda captures this call's range. With items 0 to 4 visible,
                // refreshVisibleAds(0, 4, false) runs after 1000 ms, and an empty list posts a
                // callback that does nothing.
                fragment.dataBinding.recyclerView.postDelayed({
                    if (firstVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem != RecyclerView.NO_POSITION) {
                        fragment.mainAdapter?.refreshVisibleAds(firstVisibleItem, lastVisibleItem, false)
                    }
                }, 1000)
            }
        }
    }
}
