/*
 * Base RecyclerView adapter that mixes content items with feed-ad slots and a placeholder row.
 * dataList holds the rows: AdBean2 entries become ad holders, EmptyBean entries a placeholder
 * sized to the RecyclerView's height, and everything else content bound by the subclass through
 * bindItem. Ad slots load lazily from onBindViewHolder behind several guards, and loadVisibleAds,
 * called from a scroll listener, switches the visibility guard and rebinds unrequested slots in
 * view so they start loading. adLoading is set when a request starts, and the adapter is handed to
 * the loaded and refresh actions.
 */
package com.ralterix.videogallery.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdListener
import app.ads.AdLoader2
import app.log.NetworkStateCallback
import app.movie.ui.AdBean2
import app.movie.ui.ClearListAdAction
import app.movie.ui.EmptyBean
import app.movie.ui.ListAdIgnoreCallback
import app.movie.ui.ListAdLoadedAction
import app.movie.ui.ListAdRefreshAction
import app.movie.ui.MainListAdHolder
import app.movie.ui.MovieListAdHolder
import app.movie.ui.RatingListAdHolder
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.utils.clickDelay

abstract class BaseListAdAdapter<T>(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<Any>()
    val viewTypeItem = 1
    val viewTypeAd = 2

    /**
     * Ids of child views in content rows that report clicks through adListener with the view id,
     * the item and its current index.
     */
    var clickableViewIds = null as List<Int>?
    var itemClickListener = null as ((position: Int, item: Any) -> Unit)?
    var adListener = null as AdListener?
    val dataList = arrayListOf<Any>()

    /**
     * Both must be set for the placeholder row to show anything.
     */
    var recyclerView = null as RecyclerView?
    var placeholderView = null as View?
    var adLoading=false

    abstract fun bindItem(holder: BaseListAdViewHolder, item: T)
    abstract fun getAdItemLayoutId() : Int

    abstract fun getSpanCount(): Int

    abstract fun loadAd()


    // 只为可见范围内尚未请求的广告位刷新
    fun loadVisibleAds(firstVisiblePos: Int, lastVisiblePos: Int, visibility: Boolean) {
        visibilityEnabled = visibility
        if (visibility) {
            // A -1 bound means no known range; the visibility flag set above still takes effect.
            if (firstVisiblePos == -1) return
            if (lastVisiblePos == -1) return
            val positions = arrayListOf<Int>()
            // Example: with range 3..5 and an unloaded AdBean2 at 4, only position 4 is rebound,
            // and its onBindViewHolder then starts the request.
            dataList.forEachIndexed { index, item ->
                if (index in firstVisiblePos..lastVisiblePos) {
                    if (item is AdBean2) {
                        if (item.ad == null && !item.loading && !item.loaded) {
                            positions.add(index)
                        }
                    }
                }
            }
            positions.forEach {
                notifyItemChanged(it)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size
    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        // EmptyBean maps to type 0, which onCreateViewHolder turns into the placeholder holder.
        return if (item is AdBean2) viewTypeAd else if(item is EmptyBean) 0 else viewTypeItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Fills the placeholder row with placeholderView at the RecyclerView's full height; if
        // either is unset, the container is left empty.
        if (holder is MainListAdHolder) {
            val container = holder.getViewOrNull<LinearLayout>(R.id.container)
            container?.apply {
                removeAllViews()
                val placeholderView = placeholderView
                if (placeholderView == null) return
                val recyclerView = recyclerView
                if (recyclerView == null) return
                addView(
                    placeholderView,
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, recyclerView.height)
                )
            }
            return
        }
        if (holder is RatingListAdHolder) {
            val item = dataList[position]
            @Suppress("UNCHECKED_CAST")
            bindItem(holder, item as T)
            if (itemClickListener != null) {
                holder.itemView.clickDelay {
                    // The index is looked up at click time rather than taken from the bound
                    // position, so it follows rows that have shifted; it is -1 if the item is
                    // gone.
                    itemClickListener?.invoke(dataList.indexOf(item), item)
                }
            }

            clickableViewIds?.let { ids ->
                adListener?.let {
                    ids.forEach { id ->
                        holder.getViewOrNull<View>(id)?.clickDelay {
                            adListener?.invoke(id, item, dataList.indexOf(item))
                        }
                    }
                }
            }

        } else if (holder is MovieListAdHolder) {
            val adBean = dataList[position] as AdBean2
            // The subclass's loadAd runs on every ad bind, before this slot's own checks.
            loadAd()
            holder.getViewOrNull<ViewGroup>(R.id.viewAd)?.apply {
                removeAllViews()
                // A ready adView is detached from its earlier parent before being added, since a
                // view can have only one parent; with no network the slot stays empty.
                if (adBean.ad?.adView != null) {
                    if(NetworkStateCallback.isAvailable()){
                        (adBean.ad?.adView?.parent as? ViewGroup)?.removeView(adBean.ad?.adView)
                        addView(adBean.ad?.adView)
                    }
                    return
                }
                // An ad without a prepared view is rendered by AdLoader2.showAd, with
                // ClearListAdAction passed as the finish action.
                adBean.ad?.let { adData ->
                    if(NetworkStateCallback.isAvailable()) {
                        AdLoader2.showAd(activity, this, adBean.ad!!, onAdFinished = ClearListAdAction(adBean))
                    }
                    return
                }

                // 未加载的情况下才进行加载
                var canLoad = true
                if (adBean.loaded) canLoad = false
                if (adBean.loading) canLoad = false
                if (adBean.needRetry) canLoad = false
                if (!visibilityEnabled) canLoad = false
                if(adLoading) canLoad = false
                if (canLoad) {
                    // Both flags are set before the call, so a rebind during the request cannot
                    // start a second one.
                    adBean.loading = true
                    adLoading=true
                    AdLoader2.loadFeedAd(activity, this, ListAdIgnoreCallback,
                        ListAdLoadedAction(adBean, this, this@BaseListAdAdapter),
                        ListAdRefreshAction(adBean, this, this@BaseListAdAdapter)
                    )
                }
            }
        }


    }

    /**
     * Turned off by loadVisibleAds while the user drags and back on when the list settles.
     */
    private var visibilityEnabled = true
    /**
     * The scroll listener writes these only while both are -1, so they keep the first idle range.
     */
    var firstVisiblePos = -1
    var lastVisiblePos = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: BaseListAdViewHolder
        // Ad and content types use subclass layouts; any other type, such as 0 for EmptyBean,
        // inflates item_empty.
        if (viewType == viewTypeAd) {
            val inflater = LayoutInflater.from(parent.context)
                .inflate(getAdItemLayoutId(), parent, false)
            viewHolder = MovieListAdHolder(inflater)
        } else if (viewType == viewTypeItem) {
            val inflater = LayoutInflater.from(parent.context)
                .inflate(getItemLayoutId(), parent, false)
            viewHolder = RatingListAdHolder(inflater)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
            return MainListAdHolder(itemView)
        }
        return viewHolder
    }

    abstract fun getItemLayoutId(): Int


}
