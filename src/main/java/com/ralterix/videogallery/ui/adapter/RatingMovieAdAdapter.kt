/*
 * Feeds a RecyclerView a mixed list of Ratings movie cards and AdBean ad slots, choosing the
 * holder type from each entry's class. Movie rows load a cover and a title, and in happy-film mode
 * a tag line; clicks report the position among movies only. Ad rows move a prebuilt ad View into
 * the row's container, and refreshItems re-binds every ad row.
 */
package com.ralterix.videogallery.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.Ratings
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import app.movie.ui.AdFrameHolder
import app.movie.ui.MovieCardHolder

class RatingMovieAdAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val movieLayoutRes = R.layout.item_movie_rating
    private val adLayoutRes = R.layout.item_ad

    /**
     * Entries must be Ratings or AdBean, because onBindViewHolder casts each entry to the class
     * its holder type expects.
     */
    val items = ArrayList<Any>()
    val cachedItems = ArrayList<Any>()

    var onItemClick: ((list: List<Ratings>, realPosition: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_AD) {
            AdFrameHolder(LayoutInflater.from(parent.context).inflate(adLayoutRes, parent, false))
        } else {
            MovieCardHolder(LayoutInflater.from(parent.context).inflate(movieLayoutRes, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Ratings -> TYPE_MOVIE
        is AdBean -> TYPE_AD
        else -> TYPE_MOVIE
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is MovieCardHolder) {
            val itemData = items[position] as Ratings
            Glide.with(holder.itemView.context).load(itemData.logo).error(R.drawable.img_loading_error).into(holder.coverView)
            holder.nameView.text = itemData.title
            if (isHappyFilm()) {
                val tvTag = holder.itemView.findViewById<TextView>(R.id.tv_tag)
                if (tvTag != null) {
                    // Joins the non-empty year, area and performer with the separator. This branch
                    // runs only in happy-film mode, so the separator is " | ": year 2021, an empty
                    // area and performer A give "2021 | A".
                    var tip = ""
                    val line = if (!isBtFilm() && !isHappyFilm()) " · " else " | "
                    if (!itemData.year_name.isNullOrEmpty() && itemData.year_name.isNotEmpty()) {
                        tip = itemData.year_name
                    }
                    if (!itemData.area_name.isNullOrEmpty() && itemData.area_name.isNotEmpty()) {
                        if (tip.isNotEmpty()) {
                            tip += line
                        }
                        tip += itemData.area_name
                    }
                    if (!itemData.performer.isNullOrEmpty() && itemData.performer.isNotEmpty()) {
                        if (tip.isNotEmpty()) {
                            tip += line
                        }
                        tip += itemData.performer
                    }
                    tvTag.text = tip
                }
            }
            holder.itemView.clickDelay {
                // Ads are filtered out so the index counts movies only: for [R0, Ad, R1], a tap on
                // R1 passes [R0, R1] and 1. indexOf returns the first equal entry.
                val ratingsList = items.filterIsInstance<Ratings>()
                onItemClick?.invoke(ratingsList, ratingsList.indexOf(itemData))
            }
        } else if (holder is AdFrameHolder) {
            // The ad row's container is emptied on every bind, so an AdBean with a null adView
            // shows a blank slot.
            val itemData = items[position] as AdBean
            val adContainer = holder.adContainer
            if (adContainer != null) {
                // The recycled container is cleared first; a View can have only one parent, so
                // an ad still attached to any container is detached from it before being re-added.
                adContainer.removeAllViews()
                itemData.adView?.let { adView ->
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    adContainer.addView(adView)
                }
            }
        }
    }

    private companion object {
        /**
         * Ads are type 1 and movies type 2. An entry of any other class is given the movie type.
         */
        const val TYPE_MOVIE = 2
        const val TYPE_AD = 1
    }

    // 广告数据项
    class AdBean(val adView: View?)

    /**
     * Re-binds only when addToCache is true and neither index is -1. Beyond those -1 checks the
     * indices are unused, so every AdBean row is notified, not just those between them.
     */
    fun refreshItems(startIndex: Int, endIndex: Int, addToCache: Boolean) {
        if (addToCache) {
            if (startIndex == -1) {
                return
            }
            if (endIndex == -1) {
                return
            }
            val changedIndices = ArrayList<Int>()
            items.forEachIndexed { index, itemData ->
                if (itemData is AdBean) {
                    changedIndices.add(index)
                }
            }
            changedIndices.forEach {
                notifyItemChanged(it)
            }
        }
    }
}
