/*
 * Runnable scheduled by LoadMoreHelper.checkIfFillScreen that re-enables automatic loading unless
 * the whole list fits on screen. The constructor used fixes the mode: mode 1 reads a
 * StaggeredGridLayoutManager and mode 0 a LinearLayoutManager. It only ever sets canAutoLoad to
 * true; it never sets it back to false.
 */
package ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ScrollCheckTask : Runnable {
    val mode: Int
    val layoutManager: RecyclerView.LayoutManager
    val loadMoreHelper: LoadMoreHelper

    constructor(layoutManager: RecyclerView.LayoutManager, loadMoreHelper: LoadMoreHelper) {
        mode = 1
        this.layoutManager = layoutManager
        this.loadMoreHelper = loadMoreHelper
    }

    constructor(loadMoreHelper: LoadMoreHelper, layoutManager: RecyclerView.LayoutManager) {
        mode = 0
        this.loadMoreHelper = loadMoreHelper
        this.layoutManager = layoutManager
    }

    override fun run() {
        when (mode) {
            1 -> {
                val gridLayoutManager: StaggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager
                val spanCount: Int = gridLayoutManager.spanCount
                val lastIndexs: IntArray = IntArray(spanCount)
                var largestLastIndex: Int = -1
                gridLayoutManager.findLastCompletelyVisibleItemPositions(lastIndexs)
                // 找到最大的一项完全可见的 item 下标
                for (lastIndex: Int in lastIndexs) {
                    if (lastIndex > largestLastIndex) {
                        largestLastIndex = lastIndex
                    }
                }
                // With per-span positions [8, 9] and itemCount 10, 9 + 1 equals 10, so the last
                // item is visible and auto-loading stays off. Spans reporting -1 never raise the
                // maximum.
                if (largestLastIndex + 1 != this.loadMoreHelper.adapter.itemCount) {
                    this.loadMoreHelper.canAutoLoad = true
                }
            }
            else -> {
                val linearLayoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager
                val lastIndex: Int = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                // 第一项和最后一项都完全可见时 approve 为 true，反之为 false
                val approve: Boolean = (lastIndex == this.loadMoreHelper.adapter.itemCount) &&
                        (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                if (!approve) {
                    this.loadMoreHelper.canAutoLoad = true
                }
            }
        }
    }
}
