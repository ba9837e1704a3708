/*
 * Feeds a vertical RecyclerView from a mixed list of group rows, movie groups and feed-ad slots,
 * picking a view holder by the runtime class of each entry. Group rows get a horizontal nested
 * list and movie groups a two-column grid, each backed by its own MovieAdapter. Ad slots either
 * reattach an existing ad view, render a loaded ad through AdLoader2, or start a new feed-ad load.
 * The shared isAdLoading flag stops a second load from starting while one is pending, and
 * adsVisible stops new loads altogether. The host calls notifyAdRangeChanged after scrolling so
 * that visible, still-empty slots are rebound and can begin loading.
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
import app.movie.ui.ChildListViewHolder
import app.movie.ui.EmptyViewHolder
import app.movie.ui.FeedAdViewHolder
import app.movie.ui.HeaderViewHolder
import app.movie.ui.HomeMovieClickAction
import app.movie.ui.LatestAdItem
import app.movie.ui.LatestAdLoadedCallback
import app.movie.ui.LatestAdRefresh
import app.movie.ui.LatestClearAdAction
import app.movie.ui.MovieCollectClickListener
import app.movie.ui.MovieItemClickListener
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.HomeHeadMovieResp
import com.ralterix.videogallery.net.bean.HomeMovieBean
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.widget.ListEmptyView

class LatestMainChildAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the caller, who must also send the matching notify calls; every bind reads
     * items[position] and casts it to the class getItemViewType matched, so the list must agree
     * with what RecyclerView was last told.
     */
    val items = ArrayList<Any>()

    val selectedItems = arrayListOf<Any>()

    var clickListener: ((String, Boolean) -> Unit)? = null

    /**
     * View types used by getItemViewType and onCreateViewHolder are 1 for the group row, 0 for the
     * movie group, 2 for an ad slot and -1 for anything else; the two methods must keep these
     * values in step.
     */
    private val TYPE_HEAD_MOVIE = 1
    private val TYPE_UNKNOWN = -1
    private val TYPE_AD = 2

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HomeHeadMovieResp -> {
                TYPE_HEAD_MOVIE
            }
            is HomeMovieBean -> {
                0
            }
            is LatestAdItem -> {
                TYPE_AD
            }
            else -> {
                TYPE_UNKNOWN
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) {
            // do nothing
        } else if (holder is ChildListViewHolder) {
            val item = items[position] as HomeHeadMovieResp
            holder.let {
                // Setup runs once per bound entry. If the horizontal list already has an adapter
                // for this same entry, binding returns without touching the title or the list.
                if (it.childList?.adapter != null && it.childList?.tag === item) return
                // The tag check above compares by identity (===), so a new but equal
                // HomeHeadMovieResp still rebuilds the list.
                it.titleView?.text = item.group_name
                it.childList?.also { rv ->
                    val adapter = MovieAdapter(
                        item.movie_list,
                        R.layout.item_home_head_movie
                    )
                    adapter.setEmptyView(ListEmptyView(rv.context))
                    rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
                    rv.adapter = adapter
                    rv.tag = item
                    adapter.setOnItemClickListener(MovieItemClickListener(adapter, rv, 0))
                    adapter.addChildClickViewIds(R.id.iv_collect)
                    adapter.setOnItemChildClickListener(MovieCollectClickListener(adapter, this, 0))
                }
            }
        } else if (holder is HeaderViewHolder) {
            val item = items[position] as HomeMovieBean
            holder.titleView?.text = item.group_name
            // Unlike the group row, this grid has no tag check and gets a fresh MovieAdapter and
            // layout manager on every bind.
            holder.childList?.also { rv ->
                val adapter = MovieAdapter(item.movie_list)
                adapter.setEmptyView(ListEmptyView(rv.context))
                rv.layoutManager = GridLayoutManager(rv.context, 2)
                rv.adapter = adapter
                adapter.setOnItemClickListener(MovieItemClickListener(adapter, rv, 1))
                adapter.addChildClickViewIds(R.id.iv_collect)
                adapter.setOnItemChildClickListener(MovieCollectClickListener(adapter, this, 1))
            }
            holder.moreView?.clickDelay(clickAction = HomeMovieClickAction(item))
        } else if (holder is FeedAdViewHolder) {
            val item = items[position] as LatestAdItem
            val container = holder.adContainer ?: return
            // A recycled holder may still show an ad from another slot, so the container is
            // emptied before this slot's state decides what goes in.
            container.removeAllViews()

            if (item.ad?.adView != null) {
                if (NetworkStateCallback.isAvailable()) {
                    (item.ad?.adView?.parent as? ViewGroup)?.removeView(item.ad!!.adView!!)
                    container.addView(item.ad?.adView)
                }
            } else if (item.ad != null) {
                if (NetworkStateCallback.isAvailable()) {
                    // The slot already holds an ad object but has no view for it yet, so AdLoader2
                    // renders it into the container, with LatestClearAdAction(item) passed as the
                    // finish action.
                    AdLoader2.showAd(
                        activity,
                        container,
                        item.ad!!,
                        onAdFinished = LatestClearAdAction(item)
                    )
                }
            } else if (!item.refreshed && !item.loading && !item.needRetry && adsVisible && !isAdLoading) {
                // only one feed ad request runs at a time
                item.loading = true
                // Both flags are set before the request starts. A rebind of this slot, or another
                // slot binding during the load, therefore starts nothing. This class never sets
                // isAdLoading back to false, so no other slot loads until something else clears
                // it.
                isAdLoading = true
                // The loaded and refresh callbacks are each given the item, the container and this
                // adapter.
                AdLoader2.loadFeedAd(
                    activity,
                    container,
                    {},
                    LatestAdLoadedCallback(item, container, this),
                    LatestAdRefresh(item, container, this)
                )
            }
        } else {
            // do nothing
        }
    }

    /**
     * The group row and the movie group inflate the same item_main_home_movie layout; only the
     * holder class differs, and that class is what routes them to different branches in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == TYPE_HEAD_MOVIE) {
        ChildListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_main_home_movie,
                parent,
                false
            )
        )
    } else if (viewType == 0) {
        HeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_main_home_movie,
                parent,
                false
            )
        )
    } else if (viewType == TYPE_AD) {
        FeedAdViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_main_ad,
                parent,
                false
            )
        )
    } else {
        EmptyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_main_empty,
                parent,
                false
            )
        )
    }

    // ========== 信息流广告支持 ==========

    var adsVisible = true
    var isAdLoading = false

    /**
     * Rebinds visible ad slots that have no ad and are neither loading nor refreshed;
     * onBindViewHolder then decides whether a load starts. Example: with firstVisible 2,
     * lastVisible 5 and such slots at indices 3 and 7, only notifyItemChanged(3) is sent.
     */
    fun notifyAdRangeChanged(firstVisible: Int, lastVisible: Int, adsVis: Boolean) {
        adsVisible = adsVis
        // Hiding ads only records the flag: views already in containers stay, and later binds stop
        // starting new loads.
        if (!adsVis) return
        // -1 is RecyclerView.NO_POSITION, so an empty or unmeasured list notifies nothing.
        if (firstVisible == -1 || lastVisible == -1) return
        val positions = items.withIndex()
            .filter { (i, _) -> i in firstVisible..lastVisible }
            .filter {
                it.value is LatestAdItem && (it.value as LatestAdItem).let { ad ->
                    ad.ad == null && !ad.loading && !ad.refreshed
                }
            }
            .map { it.index }
        positions.forEach { notifyItemChanged(it) }
    }

}
