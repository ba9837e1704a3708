/*
 * Binds a grid whose rows are either data items or ad slots, both wrapped in BaseQuickEntity.
 * convert passes data rows to the subclass through convertData and handles ad rows itself: it
 * moves in an existing ad view, shows an ad that has no view yet, or starts a feed ad load. The
 * shared isAdLoading flag lets only one load start at a time. adEnabled, written by
 * loadUnfilledAds, blocks new loads while it is false. loadUnfilledAds rebinds visible ad rows
 * that still have no ad, so convert runs again and starts their loads.
 */
package com.ralterix.videogallery.ui.adapter

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import app.ads.AdLoader2
import app.log.NetworkStateCallback
import app.movie.ui.AdLoadedCallback
import app.movie.ui.NoopAdAction
import callback.AdFailCallback
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.bean.AdBean
import com.ralterix.videogallery.bean.BaseQuickEntity
import com.ralterix.videogallery.bean.BaseQuickItemType

abstract class BaseQuickAdAdapter<T>(mContext: FragmentActivity) : BaseMultiItemQuickAdapter<BaseQuickEntity, BaseViewHolder>(arrayListOf()), LoadMoreModule {

    companion object {
        const val HEADER_TYPE = 0
    }

    val activity: FragmentActivity = mContext

    var adEnabled = true

    var isAdLoading = false

    var isAdLoaded = false

    var firstVisibleRange = 0

    var lastVisibleRange = 0

    //列表位置相关
    var firstVisiblePosition: Int = -1
    var lastVisiblePosition: Int = -1

    init {
        // 注册数据和广告类型的布局
        addItemType(BaseQuickItemType.ITEM_DATA.typeId, R.layout.item_short_play)
        addItemType(BaseQuickItemType.ITEM_AD.typeId, R.layout.item_quick_ad)
    }

    /**
     * Final, so subclasses render only data rows, and every ad row goes through the branch below.
     */
    final override fun convert(holder: BaseViewHolder, item: BaseQuickEntity) {
        if (item.itemType == BaseQuickItemType.ITEM_DATA.typeId) {
            @Suppress("UNCHECKED_CAST")
            convertData(holder, item.data as T)
        } else if (item.itemType == BaseQuickItemType.ITEM_AD.typeId) {
            val adItem = item.data as AdBean
            prepareAd()
            val adLayout = holder.getViewOrNull<ViewGroup>(R.id.viewAd)

            if (adLayout != null) {
                // A recycled holder can still contain another row's ad view, so the container is
                // emptied before anything is added.
                adLayout.removeAllViews()

                // There are three cases. A ready ad view is moved in, an ad without a view is
                // shown through AdLoader2, and an empty slot starts a load. With no network, the
                // first two cases leave the container empty.
                if (adItem.ad?.adView != null) {
                    if (NetworkStateCallback.isAvailable()) {
                        //将信息流视图，从旧容器移除
                        val oldParent = adItem.ad?.adView?.getParent()
                        // A view can have only one parent, and addView fails on a view that is
                        // still attached elsewhere.
                        if (oldParent is ViewGroup) {
                            val parentAdContainer = oldParent as ViewGroup?
                            parentAdContainer!!.removeView(adItem.ad?.adView)
                        }
                        adLayout.addView(adItem.ad?.adView)
                    }
                } else {
                    if (adItem.ad != null) {
                        if (NetworkStateCallback.isAvailable()) {
                            AdLoader2.showAd(activity, adLayout, adItem.ad!!)
                        }
                    } else if (!adItem.isReward && !adItem.isLoading && !adItem.isLoaded && adEnabled) {
                        // isAdLoading is shared by all rows and is not cleared in this class, so
                        // while it stays true no other slot starts a load.
                        if (!isAdLoading) {
                            adItem.isLoading = true
                            isAdLoading = true
                            AdLoader2.loadFeedAd(
                                activity,
                                adLayout,
                                NoopAdAction,
                                AdLoadedCallback(adItem, adLayout, this),
                                AdFailCallback(6, adItem, adLayout, this)
                            )
                        }
                    }
                }
            }
        }
    }

    abstract fun prepareAd()
    abstract fun getAdSpanSize(): Int

    //抽象方法,具体由子类实现
    abstract fun convertData(holder: BaseViewHolder, data: T)

    /**
     * One data row per item: a later page is appended, the first one replaces the list.
     */
    fun handleResultData(isLoadMore: Boolean, list: List<T>) {
        // An empty first page clears the list, because setList replaces everything.
        val rows = list.map { BaseQuickEntity(BaseQuickItemType.ITEM_DATA, it) }
        if (isLoadMore) addData(rows) else setList(rows)
    }

    //加载滚动过程未加载完成的广告
    fun loadUnfilledAds(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int, enable: Boolean) {
        // This is stored before the early return, so convert sees false while dragging and starts
        // no new loads.
        adEnabled = enable
        if (!enable) {
            return
        }
        if (firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1) return
        val indexAnnotations = arrayListOf<Int>()
        data.forEachIndexed { index, item ->
            if (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                if (item.itemType == BaseQuickItemType.ITEM_AD.typeId) {
                    val itemData = item.data as AdBean
                    if (itemData.ad == null && !itemData.isLoading && !itemData.isReward) {
                        indexAnnotations.add(index)
                    }
                }
            }
        }
        // Indexes are collected first and then notified. For example, a visible range of 4..9 with
        // ad slots at 5 and 11 rebinds only 5, whose convert call then starts the load.
        for (index in indexAnnotations) {
            notifyItemChanged(index)
        }
    }
}
