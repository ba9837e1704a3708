/*
 * Binds a home movie's cover image and title into each row. When isHappyFilm() is true the cover
 * is center-cropped; otherwise its scale type stays as the layout sets it.
 */
package com.ralterix.videogallery.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.HomeMovie
import com.ralterix.videogallery.utils.isHappyFilm

class HomeMovieAdapter(data: MutableList<HomeMovie>) : BaseQuickAdapter<HomeMovie, BaseViewHolder>(
    R.layout.item_home_movie, data) {
    override fun convert(holder: BaseViewHolder, item: HomeMovie) {
        val ivCover = holder.getViewOrNull<ImageView>(R.id.iv_cover)
        val tvTitle = holder.getViewOrNull<TextView>(R.id.tv_name)

        ivCover?.let{
            if (isHappyFilm()){
                // Set only in this branch and never reset, so a recycled view keeps CENTER_CROP
                // once it has been set.
                ivCover.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            Glide.with(holder.itemView.context)
                .load(item.logo)
                .error(R.drawable.img_loading_error)
                .into(it)
        }

        tvTitle?.let {
            it.text = item.title
        }
    }
}
