/*
 * Tracks load-more state for a BaseQuickAdapter: whether a trailing load-more item should exist,
 * where it sits, and when to call the listener. loadMoreIfNeeded gates automatic loading by
 * position and state. loadMore sets Loading and runs the listener, posted to the RecyclerView when
 * one is attached. updateLoadMoreView enables loading and notifies the adapter that the load-more
 * item was inserted or removed. checkIfFillScreen turns canAutoLoad off and schedules a
 * ScrollCheckTask that can turn it back on, so the helper and that task share canAutoLoad.
 */
package ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.chad.library.adapter.base.listener.OnLoadMoreListener as LoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus as LoadState
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterix.videogallery.ui.fragment.play.IxdaTraFragment

public class LoadMoreHelper(baseQuickAdapter: BaseQuickAdapter<*, *>) {
    public val adapter: BaseQuickAdapter<*, *> = baseQuickAdapter

    public var loadMoreListener: LoadMoreListener? = null
    public var loadEndViewEnabled: Boolean = false
    public var loadMoreEnabled: Boolean = false
    public var canAutoLoad: Boolean = true
    public var loadState: LoadState = LoadState.Complete
    public val loadMoreView: LoadMoreView = LoadMoreModuleConfig.defLoadMoreView
    public val preLoadEnabled: Boolean = true
    public var loadMoreIfNotFullPage: Boolean = true
    public val preLoadNumber: Int = 1

    public fun getLoadMorePosition(): Int {
        // 此时没有加载更多的位置
        return if (this.adapter.hasEmptyView()) {
            RecyclerView.NO_POSITION
        } else {
            // The load-more item follows the headers, data and footers; for example, 1 header, 10
            // items and 0 footers give position 11.
            this.adapter.headerLayoutCount + this.adapter.data.size + this.adapter.footerLayoutCount
        }
    }

    public fun canLoadMore(): Boolean {
        // 设置了加载更多监听器以及开启加载更多
        return if (null != loadMoreListener && loadMoreEnabled) {
            // Reaching End with the end view enabled stops further loads; with the end view
            // disabled, End still allows loading while data exists.
            if (loadState == LoadState.End && loadEndViewEnabled) {
                false
            } else {
                // 有数据才可以开启加载更多
                this.adapter.data.isNotEmpty()
            }
        } else {
            false
        }
    }

    public fun loadMore() {
        // Marks Loading before the listener runs, so loadMoreIfNeeded rejects repeat triggers
        // until the state returns to Complete.
        this.loadState = LoadState.Loading
        val recyclerView = this.adapter.recyclerViewOrNull
        if (recyclerView != null) {
            // 将加载更多任务放进队列稍后执行
            recyclerView.post { loadMoreListener?.onLoadMore() }
        } else {
            // 没有 RecyclerView 时直接加载
            val listener = loadMoreListener
            if (listener != null) {
                // Without a RecyclerView, the listener must be a IxdaTraFragment or this cast
                // throws.
                val fragment = listener as IxdaTraFragment
                if (fragment.mAdapter.loadMoreModule.isEnableLoadMore) {
                    fragment.onLoadMore()
                }
            }
        }
    }

    public fun updateLoadMoreView() {
        // Compares canLoadMore before and after forcing loadMoreEnabled on. A change from false to
        // true inserts the load-more item, and a change from true to false removes it.
        val hadLoadMore = canLoadMore()
        this.loadMoreEnabled = true
        val canLoadMore = canLoadMore()
        if (hadLoadMore) {
            if (!canLoadMore) {
                // hadLoadMore 说明 loadMoreView 曾经添加过，!canLoadMore() 则说明应该从 adapter 中移除
                this.adapter.notifyItemRemoved(getLoadMorePosition())
            }
        } else if (canLoadMore) {
            // 当前不是加载状态
            this.loadState = LoadState.Complete
            this.adapter.notifyItemInserted(getLoadMorePosition())
        }
    }

    public fun checkIfFillScreen() {
        // With the default true, nothing is checked and canAutoLoad keeps its value.
        if (loadMoreIfNotFullPage) {
            return
        }
        // 先关闭自动加载，由检查任务决定是否重新开启
        canAutoLoad = false
        val recyclerView = this.adapter.recyclerViewOrNull ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        if (layoutManager is LinearLayoutManager) {
            // The argument order selects the mode: (helper, manager) gives the linear check, mode
            // 0, and (manager, helper) the staggered check, mode 1. Either runs after 50 ms. With
            // any other layout manager, canAutoLoad stays false.
            recyclerView.postDelayed(ScrollCheckTask(this, layoutManager), 50L)
        } else if (layoutManager is StaggeredGridLayoutManager) {
            recyclerView.postDelayed(ScrollCheckTask(layoutManager, this), 50L)
        }
    }

    public fun loadMoreIfNeeded(position: Int) {
        if (!preLoadEnabled) {
            return
        }

        if (!canLoadMore()) {
            return
        }

        // With itemCount 21 and preLoadNumber 1, positions 20 and above proceed and position 19
        // returns.
        if (position < this.adapter.itemCount - preLoadNumber) {
            return
        }

        // Only Complete passes this check.
        if (loadState != LoadState.Complete) {
            return
        }

        if (loadState == LoadState.Loading) {
            return
        }

        // Stays false after checkIfFillScreen until a ScrollCheckTask re-enables it.
        if (!canAutoLoad) {
            return
        }

        loadMore()
    }
}
