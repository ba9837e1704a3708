/*
 * Lays out a movie list in which MovieAdAdItem placeholders are placed at fixed spacing and bound
 * as feed ads, with movie cards styled per app flavor. updateData either rebuilds items from
 * scratch or appends a page, and keeps the bare movie list in sourceData. The host calls
 * refreshVisibleAds as the visible range changes, and onBindViewHolder shows, renders or requests
 * ads using the shared adRequesting and visibleToUser flags. No slot starts a feed request while
 * adRequesting is set or the list is hidden.
 */
package com.ralterix.videogallery.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader2
import app.log.NetworkStateCallback
import app.movie.ui.MovieAdIgnoreCallback
import app.movie.ui.AdLoadedAction
import app.movie.ui.AdRefreshAction
import app.movie.ui.ClearAdStateAction
import app.movie.ui.MovieAdAdItem
import app.movie.ui.MovieAdClickAction
import app.movie.ui.MovieItemViewHolder
import app.movie.ui.PosterAdViewHolder
import com.bumptech.glide.Glide
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.teenage.TeenageFilmActivity
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm

/**
 * spanSize sets the ad spacing to fixedSpan * spanSize movies; columnCount is compared with
 * spanSize only on a full rebuild, to place the first ad; the two layout ids are inflated for
 * movie rows and ad rows.
 */
class MovieAdAdapter(
    val activity: FragmentActivity,
    val spanSize: Int = 2,
    val columnCount: Int = 2,
    val itemLayoutRes: Int = R.layout.item_movie,
    val adLayoutRes: Int = R.layout.item_ad,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Movies and MovieAdAdItem placeholders in display order; RecyclerView positions index this
     * list.
     */
    val items = ArrayList<Any>()

    /**
     * The same movies without placeholders: replaced on a full rebuild and appended to on insert.
     */
    val sourceData = ArrayList<Any>()

    /**
     * Number of spanSize groups between ads; with the default spanSize of 2 there are 6 movies
     * between ad slots.
     */
    val fixedSpan = 3

    /**
     * Set once a feed request starts; nothing in this class resets it, and the loaded and refresh
     * callbacks receive this adapter.
     */
    var adRequesting = false

    var visibleToUser = true

    var clickListener: ((MovieBean, Int) -> Unit)? = null

    fun refreshVisibleAds(start: Int, end: Int, visible: Boolean) {
        // Stored before the early returns. Then only ad items in start..end with no ad and neither
        // loaded nor loading are rebound, so onBindViewHolder can start their load.
        visibleToUser = visible
        if (!visible) return
        if (start == RecyclerView.NO_POSITION) return
        if (end == RecyclerView.NO_POSITION) return
        items.withIndex()
            .filter { it.index in start..end && it.value is MovieAdAdItem }
            .filter {
                val adItem = it.value as MovieAdAdItem
                adItem.ad == null && !adItem.loading && !adItem.loaded
            }
            .map { it.index }
            .forEach { notifyItemChanged(it) }
    }

    /**
     * With insert true, data is appended after the current items and announced as a range;
     * otherwise items are rebuilt and the whole list refreshes. An empty insert returns before
     * anything changes, including sourceData.
     */
    fun updateData(data: List<MovieBean>, insert: Boolean) {
        val source = sourceData
        if (insert) {
            // Taken before adding so notifyItemRangeInserted covers exactly the new rows,
            // placeholders included.
            val start = items.size
            if (data.isEmpty()) return
            // 如果已经有广告项了，找到最后一个广告项的下标
            var lastAdIndex = -1
            items.forEachIndexed { index, obj ->
                if (obj is MovieAdAdItem) {
                    lastAdIndex = index
                }
            }
            // 距上一个广告项满 fixedSpan * spanSize 个条目时加广告位
            val margin = fixedSpan * spanSize
            data.forEachIndexed { index: Int, bean: MovieBean ->
                val subIndex = items.size - (lastAdIndex + 1)
                // columnCount is not consulted here, so appended pages always use margin spacing
                // from the last ad.
                if (subIndex % margin == 0 && subIndex != 0) {
                    items.add(MovieAdAdItem())
                    // 重新记录广告项的下标
                    lastAdIndex = items.size - 1
                }
                items.add(bean)
            }
            notifyItemRangeInserted(start, items.size - start)
        } else {
            items.clear()
            source.clear()
            // 每隔 fixedSpan * spanSize 个条目加广告位
            val margin = fixedSpan * spanSize
            // When columnCount equals spanSize, an ad precedes every movie whose index is a
            // nonzero multiple of margin; with margin 6 ads precede movies 6 and 12 and sit at
            // item positions 6 and 13.
            when (columnCount) {
                spanSize -> {
                    data.forEachIndexed { index: Int, bean: MovieBean ->
                        if (index % margin == 0 && index != 0) {
                            items.add(MovieAdAdItem())
                        }
                        items.add(bean)
                    }
                }

                else -> {
                    // 第一个广告位在 columnCount * fixedSpan 处，之后每隔 spanSize * fixedSpan 个条目一个
                    var group = 0
                    data.forEachIndexed { index: Int, item: MovieBean ->
                        if (index == (group * spanSize + columnCount) * fixedSpan) {
                            items.add(MovieAdAdItem())
                            group += 1
                        }
                        items.add(item)
                    }
                }
            }
            // The whole list is refreshed because positions and view types may all differ from
            // before.
            notifyDataSetChanged()
        }
        source.addAll(data)
    }

    // 1：广告位，2：影片
    override fun getItemViewType(position: Int): Int {
        // Anything that is not a MovieAdAdItem is treated as a movie, so items must hold only
        // these two kinds.
        return when (items[position]) {
            is MovieAdAdItem -> 1
            else -> 2
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> PosterAdViewHolder(
                LayoutInflater.from(parent.context).inflate(adLayoutRes, parent, false)
            )
            else -> MovieItemViewHolder(
                LayoutInflater.from(parent.context).inflate(itemLayoutRes, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MovieItemViewHolder -> {
                val movie = items[position] as MovieBean
                // A failed cover load shows img_loading_error.
                Glide.with(holder.itemView.context).load(movie.logo)
                    .error(R.drawable.img_loading_error).into(holder.coverView)
                // BT and national modes show the bare score; other modes add the 分 suffix.
                holder.scoreView?.text = when {
                    isBtFilm() || isNationalFilm() -> movie.score.toString()
                    else -> "${movie.score}分"
                }
                if (isNationalFilm()) {
                    // 分数折半后取整，有小数部分时再加半颗星
                    val v = (movie.score.toFloat() / 2).toInt() * 1F
                    holder.ratingBar?.rating =
                        if ((movie.score.toFloat() / 2) % 1 > 0) v + 0.5F else v
                } else if (isHappyFilm()) {
                    holder.coverView?.scaleType = ImageView.ScaleType.CENTER_CROP
                    (holder.itemView.findViewById<TextView>(R.id.tv_tag))?.also {
                        var text = StringBuilder()
                        var year = movie.year_info?.name ?: ""
                        if (year.isEmpty()) {
                            year = ""
                        }

                        text.append(year)

                        var area = ""
                        movie.area_list?.also {
                            if (it.isNotEmpty()) {
                                area = it[0].name ?: ""
                                if (area.isNotEmpty()) {
                                    if (year.isNotEmpty()) {
                                        text.append(" | ")
                                    }
                                    text.append(area)
                                }

                            }
                        }

                        // Only the first type checks whether year or area came before it; each
                        // later non-empty type always gets a leading separator.
                        movie.type_list.also {
                            if (!it.isNullOrEmpty()) {
                                it.forEachIndexed { typePosition, info ->
                                    var type = info.name ?: ""
                                    if (typePosition == 0) {
                                        if ((year.isNotEmpty() || area.isNotEmpty()) && type.isNotEmpty()) {
                                            text.append(" | ")
                                        }
                                        if (type.isNotEmpty()) {
                                            text.append(type)
                                        }
                                    } else {
                                        if (type.isNotEmpty()) {
                                            text.append(" | ").append(type)
                                        }
                                    }
                                }
                            }
                        }
                        text.append(movie.performer)
                        it.text = text.toString()
                    }
                } else if (isLatestFilm()){
                    // In TeenageFilmActivity the collect icon is hidden on latest-film cards.
                    if (activity is TeenageFilmActivity) {
                        holder.itemView.findViewById<ImageView>(R.id.iv_collect)?.also {
                            it.visibility = View.GONE
                        }
                    }
                }
                holder.nameView?.text = movie.title
                // MovieAdClickAction receives this adapter and the movie for each click.
                holder.itemView.clickDelay(clickAction = MovieAdClickAction(this, movie))
            }

            is PosterAdViewHolder -> {
                val item = items[position] as MovieAdAdItem
                // Same flow as the banner ads: the container is emptied because holders are
                // recycled, a ready ad view first leaves any old parent since a View can have only
                // one, and nothing is shown without network.
                holder.adContainer?.let { container ->
                    container.removeAllViews()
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
                            // An ad without a prebuilt view is rendered by AdLoader2;
                            // ClearAdStateAction receives the item for when the ad finishes.
                            AdLoader2.showAd(activity, container, item.ad!!, onAdFinished = ClearAdStateAction(item))
                        }

                    } else if (!item.loaded && !item.loading && !item.needRetry && visibleToUser && !adRequesting) {
                        // Only one feed request runs across the adapter at a time. item.loading stops
                        // this item from requesting again when it is rebound.
                        adRequesting = true
                        item.loading = true
                        // The item, container and this adapter go to AdLoadedAction and
                        // AdRefreshAction, so the result can be tied back to this slot.
                        AdLoader2.loadFeedAd(
                            activity,
                            container,
                            MovieAdIgnoreCallback,
                            AdLoadedAction(item, container, this),
                            AdRefreshAction(item, container, this)
                        )
                    }
                }
            }
        }
    }

}
