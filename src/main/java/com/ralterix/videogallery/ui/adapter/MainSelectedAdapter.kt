/*
 * Shows a mixed list in which MainSelectedAdItem entries become banner ad slots and every other
 * entry is bound as a HotMovieBean category with its own nested movie list. The host fills items
 * and calls refreshVisibleAds as the visible range changes; that stores visibility and rebinds
 * unloaded ad slots. onBindViewHolder then reattaches a ready ad view, renders a loaded ad through
 * AdLoader2, or starts one feed request. adRequesting and visibleToUser are shared by every ad
 * slot, so no slot starts a request while adRequesting is set or while the list is hidden.
 */
package com.ralterix.videogallery.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader2
import app.log.NetworkStateCallback
import app.movie.ui.BannerAdViewHolder
import app.movie.ui.CategoryViewHolder
import app.movie.ui.ClearAdAction
import app.movie.ui.HotMovieClickAction
import app.movie.ui.IgnoreAdAction
import app.movie.ui.MainSelectedAdItem
import app.movie.ui.MainSelectedAdLoadedCallback
import app.movie.ui.MainSelectedAdRetryAction
import app.movie.ui.MovieItemClickListener
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.HotMovieBean
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.widget.ListEmptyView

/**
 * activity is passed to AdLoader2 both when showing and when loading ads.
 */
class MainSelectedAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only MainSelectedAdItem and HotMovieBean values; getItemViewType sends anything else
     * down the category path, where the cast to HotMovieBean would throw.
     */
    val items = ArrayList<Any>()

    /**
     * Set to true when a feed request starts; nothing in this class sets it back, while the loaded
     * and retry callbacks are handed this adapter.
     */
    var adRequesting = false

    /**
     * Written by refreshVisibleAds; while false, binding an empty ad slot starts no request.
     */
    var visibleToUser = true

    val cachedItems = ArrayList<Any>()

    val extraItems = ArrayList<Any>()

    /**
     * start and end are inclusive adapter positions; visibility is stored first, then nothing is
     * rebound if visible is false or either bound is NO_POSITION.
     */
    fun refreshVisibleAds(start: Int, end: Int, visible: Boolean) {
        visibleToUser = visible
        if (!visible) return
        if (start == RecyclerView.NO_POSITION) return
        if (end == RecyclerView.NO_POSITION) return
        // Rebinds only ad items in the inclusive range start..end that have no ad and are neither
        // loading nor loaded, so onBindViewHolder can start their load now.
        items.withIndex()
            .filter { it.index in start..end && it.value is MainSelectedAdItem }
            .filter {
                val adItem = it.value as MainSelectedAdItem
                adItem.ad == null && !adItem.loading && !adItem.loaded
            }
            .map { it.index }
            .forEach { notifyItemChanged(it) }
    }

    // 1：广告位，2：影片分类
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MainSelectedAdItem -> 1
            else -> 2
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> BannerAdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_main_selected_ad, parent, false)
            )

            else -> CategoryViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_main_selected, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                val item = items[position] as HotMovieBean
                holder.titleView?.text = item.sub_name
                holder.childList?.also {
                    // A new MovieAdapter and layout manager are built on every bind, since a
                    // recycled holder may now show a different category.
                    val adapter = if (isBtFilm()) {
                        MovieAdapter(item.list, R.layout.item_movie_bt_main)
                    } else {
                        MovieAdapter(item.list)
                    }.also {
                        it.setEmptyView(ListEmptyView(holder.childList.context))
                    }
                    // In BT film mode a category is a single horizontal row; otherwise its movies
                    // fill a three-column grid.
                    it.layoutManager = if (isBtFilm()) {
                        LinearLayoutManager(
                            holder.childList.context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    } else {
                        GridLayoutManager(holder.childList.context, 3)
                    }
                    it.adapter = adapter
                    adapter.setOnItemClickListener(MovieItemClickListener(adapter, it, 3))
                }
                holder.moreView?.clickDelay(clickAction = HotMovieClickAction(item))
            }

            is BannerAdViewHolder -> {
                val item = items[position] as MainSelectedAdItem
                // The container is emptied first because a recycled holder can still hold the
                // previous slot's ad.
                holder.adContainer?.let { container ->
                    container.removeAllViews()
                    // A ready ad view is detached from any old parent before being added, since a
                    // View can have only one parent and addView throws otherwise; with no network
                    // the slot stays empty.
                    if (item.ad?.adView != null) {
                        if (NetworkStateCallback.isAvailable()) {
                            item.ad?.adView?.let { view ->
                                (view.parent as? ViewGroup)?.let { parent ->
                                    parent.removeView(view)
                                }
                            }
                            container.addView(item.ad?.adView)
                        }
                    } else if (item.ad != null) {
                        if (NetworkStateCallback.isAvailable()) {
                            // An ad without a prebuilt view is rendered into the container by
                            // AdLoader2; ClearAdAction receives the item for when the ad finishes.
                            AdLoader2.showAd(
                                activity,
                                container,
                                item.ad!!,
                                onAdFinished = ClearAdAction(item)
                            )
                        }
                    } else if (!item.loaded && !item.loading && !item.needRetry && visibleToUser && !adRequesting) {
                        // Set before loading so no other ad item starts a feed request while this
                        // one is pending. item.loading also stops this item from requesting again when
                        // it is rebound.
                        adRequesting = true
                        item.loading = true
                        // The item, container and this adapter go to the loaded and retry
                        // callbacks, so the result can be tied back to this slot.
                        AdLoader2.loadFeedAd(
                            activity,
                            container,
                            IgnoreAdAction,
                            MainSelectedAdLoadedCallback(item, container, this),
                            MainSelectedAdRetryAction(item, container, this)
                        )
                    }
                }
            }
        }
    }

}
