/*
 * Binds each DramaBean into a grid cell of an ad-capable adapter, filling title, episode label,
 * hot badge and cover. init must be called with the list's RecyclerView to set a two-column grid
 * with QuickAdSpanSizeLookup and add a QuickAdScrollListener, both built from this adapter.
 */
package com.ralterix.videogallery.ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.bean.DramaBean
import com.makeramen.roundedimageview.RoundedImageView

class IxdaTraAdapter(activity: FragmentActivity) : BaseQuickAdAdapter<DramaBean>(activity) {

    override fun convertData(holder: BaseViewHolder, data: DramaBean) {
        // The subtitle is total plus a suffix: status 0 gives the complete label and any other
        // value the ongoing one, so total 40 with status 1 shows 40 and the ongoing suffix. The
        // hot badge shows only when levelLabel is 1.
        holder.setText(R.id.tv_title, data.title)
            .setText(R.id.tv_subtitle, "${data.total}${if (data.status == 0) "集全" else "集连载"}")
            .setGone(R.id.tv_hot, data.levelLabel!=1)
        
        val iv = holder.getView<RoundedImageView>(R.id.iv_cover)
        data.coverImage.length.let {
            if (it > 0) {
                Glide.with(context)
                    .load(data.coverImage)
                    .error(R.drawable.img_loading_error)
                    .into(iv)
            }
        }
    }

    /**
     * Two columns; ad rows span both, and ads load again once scrolling stops.
     */
    fun init(recyclerView: RecyclerView) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2).apply {
            spanSizeLookup = QuickAdSpanSizeLookup(this@IxdaTraAdapter)
        }
        recyclerView.addOnScrollListener(QuickAdScrollListener(this, recyclerView))
    }

    /**
     * Equals the span count of 2 set in init.
     */
    override fun getAdSpanSize(): Int {
        return 2
    }

    override fun prepareAd() {
       
    }
}
