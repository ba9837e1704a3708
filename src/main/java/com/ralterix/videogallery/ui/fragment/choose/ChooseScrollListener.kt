/*
 * Drives ad refreshes in ChooseFragment's adapter from scroll state. When scrolling becomes idle,
 * it reads the grid's visible range, records it on the fragment the first time only, and one
 * second later asks the adapter to refresh the ads in that range. Dragging tells the adapter to
 * stop with -1, -1 and false; settling does nothing.
 */
package com.ralterix.videogallery.ui.fragment.choose

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChooseScrollListener(
    val fragment: ChooseFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        var newFirstVisibleItem = -1
        var newLastVisibleItem = -1
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> { // 滚动停止
                val layoutManager = recyclerView.layoutManager
                // With any other layout manager, the range stays -1, -1, but the delayed refresh
                // is still posted.
                if (layoutManager is GridLayoutManager) {
                    newFirstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    newLastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    // 首次停止时记录可见范围
                    if (fragment.firstVisibleItem == -1 && fragment.lastVisibleItem == -1) {
                        fragment.firstVisibleItem = newFirstVisibleItem
                        fragment.lastVisibleItem = newLastVisibleItem
                    }
                }
                // The range values are captured when the idle state is reached. The delayed call
                // is not cancelled if a drag begins within the 1000 ms, so it can run after the
                // drag's stop call.
                recyclerView.postDelayed({
                    fragment.adapter?.refreshVisibleAds(newFirstVisibleItem, newLastVisibleItem, true)
                }, 1000)
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {  // 正在拖拽
                fragment.adapter?.refreshVisibleAds(-1, -1, false)
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {  // 惯性滚动中
            }
        }
    }
}
