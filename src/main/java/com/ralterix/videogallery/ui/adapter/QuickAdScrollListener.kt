/*
 * Drives ad loading from scroll state. Starting a drag calls loadUnfilledAds with enable false
 * right away. Coming to rest schedules a call one second later with the visible range and enable
 * true. The first range seen at rest is also stored on the adapter, once, while both of its
 * positions are still -1.
 */
package com.ralterix.videogallery.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

class QuickAdScrollListener(private val adapter: IxdaTraAdapter, private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    // 滚动状态改变时调用
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 可见范围由延迟任务读取，用引用保存
        val firstVisibleItem = Ref.IntRef()
        firstVisibleItem.element = -1
        val lastVisibleItem = Ref.IntRef()
        lastVisibleItem.element = -1

        when (newState) {
            // 滚动停止
            RecyclerView.SCROLL_STATE_IDLE -> {
                val layoutManager = recyclerView.layoutManager
                // With any other layout manager, both positions stay -1 and the delayed call still
                // runs with them.
                if (layoutManager != null && layoutManager is GridLayoutManager) {
                    // 获取可见范围
                    firstVisibleItem.element = layoutManager.findFirstVisibleItemPosition()
                    lastVisibleItem.element = layoutManager.findLastVisibleItemPosition()

                    //首次记录可见范围
                    if (adapter.firstVisiblePosition == -1 && adapter.lastVisiblePosition == -1){
                        adapter.firstVisiblePosition = firstVisibleItem.element
                        adapter.lastVisiblePosition = lastVisibleItem.element
                    }
                }
                //延迟1s执行
                this.recyclerView.postDelayed({ adapter.loadUnfilledAds(firstVisibleItem.element, lastVisibleItem.element, true) }, 1000L)
            }
            // 拖动滚动中
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                adapter.loadUnfilledAds(-1, -1, false)
            }
        }
    }
}
