/*
 * Feeds the main screen's vertical RecyclerView from a mixed list of banner, tab row, movie-type
 * row, movie group and feed-ad slot entries, choosing a holder by each entry's runtime class. The
 * banner, tab and type rows each build a nested adapter whose clicks open DetailActivity or
 * ClassificationActivity. Movie groups show a three-column grid. Ad slots follow the same
 * three-way logic as the latest-list adapter: reattach a view, show a loaded ad, or start one
 * feed-ad load guarded by the shared isAdLoading flag. notifyAdRangeChanged lets the host rebind
 * visible empty slots after scrolling.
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
import app.movie.ui.AdContainerHolder
import app.movie.ui.AdRetryAction
import app.movie.ui.ChooseEventAction
import app.movie.ui.ClassificationHolder
import app.movie.ui.ClearSlotAdAction
import app.movie.ui.EmptyListHolder
import app.movie.ui.MainAdItem
import app.movie.ui.MainAdLoadedAction
import app.movie.ui.MovieItemClickListener
import app.movie.ui.MustBannerHolder
import app.movie.ui.MustClassificationHolder
import app.movie.ui.TitledListHolder
import com.bumptech.glide.Glide
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.HomeBannerBean
import com.ralterix.videogallery.net.bean.HomeBannerResp
import com.ralterix.videogallery.net.bean.HomeMovieBean
import com.ralterix.videogallery.net.bean.HomeTabResp
import com.ralterix.videogallery.net.bean.MovieTypeBean
import com.ralterix.videogallery.bean.NewClassificationBean
import com.ralterix.videogallery.net.bean.MovieTypeChildrenBean
import com.ralterix.videogallery.ui.activity.classification.ClassificationActivity
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.widget.ListEmptyView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class MainAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller fills this list and must send the notify calls; onBindViewHolder casts
     * items[position] to the class getItemViewType matched, so the two must stay in step.
     */
    val items = ArrayList<Any>()

    var selectedId: Int? = null
    val selectedItems = arrayListOf<Any>()

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        // The banner uses the literal 0 while the other types use the constants declared at the
        // bottom (1 to 4, and -1 for unknown); all values must stay distinct and agree with
        // onCreateViewHolder.
        return when (items[position]) {
            is HomeBannerResp -> {
                0
            }

            is HomeTabResp -> {
                TYPE_TAB
            }

            is MovieTypeBean->{
                TYPE_MOVIE_TYPE
            }

            is HomeMovieBean-> {
               TYPE_HOME_MOVIE
            }

            is MainAdItem -> {
                TYPE_AD
            }

            else -> {
                TYPE_UNKNOWN
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyListHolder) {
            // do nothing
        } else if (holder is MustBannerHolder) {
            val item = items[position] as HomeBannerResp
            // A new banner adapter is built on every bind; each page loads its image URL with
            // Glide, scaled with fitCenter.
            val adapter = object : BannerImageAdapter<HomeBannerBean>(item.list) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: HomeBannerBean,
                    position: Int,
                    size: Int
                ) {
                    Glide.with(holder.itemView)
                        .load(data.url)
                        .fitCenter()
                        .into(holder.imageView)
                }
            }
            // The banner has no adapter only on this holder's first bind, so the activity
            // lifecycle observer is added once per holder rather than on every rebind.
            val firstBind = holder.banner.adapter == null
            holder.banner.setAdapter(adapter)
            if (firstBind) holder.banner.addBannerLifecycleObserver(activity)
            holder.banner.setIndicator(holder.indicator, false)
            // A banner click opens DetailActivity with the clicked entry's link.
            adapter.setOnBannerListener { data, _ -> DetailActivity.start(activity, data.link) }
        } else if (holder is MustClassificationHolder) {
            val item = items[position] as HomeTabResp
            val adapter = MainClassificationAdapter(item.list)
            holder.classificationList?.also { rv ->
                rv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                rv.adapter = adapter
            }
            // A video-type tab opens its type; any other tab opens movies of that movie type.
            adapter.setOnItemClickListener { _, _, i ->
                val tab = item.list[i]
                // key is parsed with toInt, which throws NumberFormatException on a non-numeric
                // key. Example: a VIDEO_TYPE tab with key "3" opens NewClassificationBean(3); any
                // other tab with key "12" opens NewClassificationBean(1, movieTypeId = 12).
                ClassificationActivity.start(
                    activity,
                    if (tab.key_type == "VIDEO_TYPE") NewClassificationBean(tab.key.toInt())
                    else NewClassificationBean(1, movieTypeId = tab.key.toInt())
                )
            }
        } else if (holder is ClassificationHolder) {
            val item = items[position] as MovieTypeBean
            // The children are copied into a new ArrayList for MainMovieTypeAdapter, so
            // changes to that list leave item.children untouched.
            val data = arrayListOf<MovieTypeChildrenBean>()
            data.addAll(item.children)
            val adapter = MainMovieTypeAdapter(data)
            holder.classificationList?.also { rv ->
                rv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                rv.adapter = adapter
            }
            // i indexes data, the same list the adapter shows, so the clicked child's type and id
            // are passed on.
            adapter.setOnItemClickListener { _, _, i ->
                ClassificationActivity.start(activity, NewClassificationBean(data[i].type, movieTypeId = data[i].id))
            }
        } else if (holder is TitledListHolder) {
            val item = items[position] as HomeMovieBean
            holder.titleView?.text = item.group_name
            holder.childList?.also { rv ->
                val adapter = MovieAdapter(item.movie_list)
                adapter.setEmptyView(ListEmptyView(rv.context))
                // Movie groups here use a three-column grid and a fresh MovieAdapter on each bind.
                rv.layoutManager = GridLayoutManager(rv.context, 3)
                rv.adapter = adapter
                // The third argument to MovieItemClickListener differs per list: 0 and 1 in the
                // latest adapter, 2 here.
                adapter.setOnItemClickListener(MovieItemClickListener(adapter, rv, 2))
            }
            holder.moreView.clickDelay(clickAction = ChooseEventAction(item))
        } else if (holder is AdContainerHolder) {
            val item = items[position] as MainAdItem
            val container = holder.adContainer ?: return
            // A recycled holder may still show another slot's ad, so the container is emptied
            // before this slot's state decides its content.
            container.removeAllViews()

            if (item.ad?.adView != null) {
                if (NetworkStateCallback.isAvailable()) {
                    (item.ad?.adView?.parent as? ViewGroup)?.removeView(item.ad!!.adView!!)
                    container.addView(item.ad?.adView)
                }
            } else if (item.ad != null) {
                if (NetworkStateCallback.isAvailable()) {
                    // The slot has an ad object but no view for it yet; AdLoader2 renders it, with
                    // ClearSlotAdAction(item) as the finish action.
                    AdLoader2.showAd(
                        activity,
                        container,
                        item.ad!!,
                        onAdFinished = ClearSlotAdAction(item)
                    )
                }
            } else if (!item.refreshed && !item.loading && !item.needRetry && adsVisible && !isAdLoading) {
                // only one feed ad request runs at a time
                item.loading = true
                // Set before the request so rebinds or other slots binding during the load start
                // nothing. This class only ever sets isAdLoading to true, so later loads wait
                // until something else clears it.
                isAdLoading = true
                // MainAdLoadedAction and AdRetryAction are each given the item, the container and
                // this adapter.
                AdLoader2.loadFeedAd(
                    activity,
                    container,
                    {},
                    MainAdLoadedAction(item, container, this),
                    AdRetryAction(item, container, this)
                )
            }
        } else {
            // do nothing
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when(viewType) {
        0 -> {
            MustBannerHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_main_banner,
                    parent,
                    false
                )
            )
        }
        TYPE_TAB -> {
            MustClassificationHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_main_classification,
                    parent,
                    false
                )
            )
        }
        TYPE_MOVIE_TYPE->{
            ClassificationHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_main_movie_type,
                    parent,
                    false
                )
            )
        }
        TYPE_HOME_MOVIE ->{
            TitledListHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_main_home_movie,
                    parent,
                    false
                )
            )
        }
        TYPE_AD ->{
            AdContainerHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_main_ad,
                    parent,
                    false
                )
            )
        }
        else ->{
            // Unknown types get an empty row, which onBindViewHolder leaves as is.
            EmptyListHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_main_empty,
                    parent,
                    false
                )
            )
        }

    }

    private val TYPE_UNKNOWN = -1
    private val TYPE_TAB = 1
    private val TYPE_MOVIE_TYPE = 2
    private val TYPE_HOME_MOVIE = 3
    private val TYPE_AD = 4

    /**
     * Both flags are public so the host and the ad callbacks can change them; onBindViewHolder
     * starts a load only when adsVisible is true and isAdLoading is false.
     */
    var adsVisible = true
    var isAdLoading = false

    /**
     * Rebinds visible ad slots with no ad that are neither loading nor refreshed. Example:
     * firstVisible 0, lastVisible 4, and qualifying slots at 2 and 9 give only
     * notifyItemChanged(2).
     */
    fun notifyAdRangeChanged(firstVisible: Int, lastVisible: Int, adsVis: Boolean) {
        adsVisible = adsVis
        // Turning ads off only records the flag; existing ad views stay until their rows rebind.
        if (!adsVis) return
        // -1 is RecyclerView.NO_POSITION, meaning nothing is laid out, so nothing is notified.
        if (firstVisible == -1 || lastVisible == -1) return
        val positions = items.withIndex()
            .filter { (i, _) -> i in firstVisible..lastVisible }
            .filter {
                it.value is MainAdItem && (it.value as MainAdItem).let { ad ->
                    ad.ad == null && !ad.loading && !ad.refreshed
                }
            }
            .map { it.index }
        positions.forEach { notifyItemChanged(it) }
    }

}
