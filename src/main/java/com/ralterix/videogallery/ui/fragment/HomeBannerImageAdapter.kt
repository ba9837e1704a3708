/*
 * Binds each banner item to its image view by loading the banner's url with Glide.
 */
package com.ralterix.videogallery.ui.fragment

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralterix.videogallery.net.bean.Banner
import com.ralterix.videogallery.utils.isHappyFilm
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

 class HomeBannerImageAdapter(list: List<Banner>?) :
        BannerImageAdapter<Banner?>(list) {
        override fun onBindView(
            holder: BannerImageHolder?,
            data: Banner?,
            position: Int,
            size: Int
        ) {
            if (holder != null) {
                // The scale type is switched to FIT_CENTER only when isHappyFilm() returns true;
                // otherwise the holder keeps whatever scale type it already has.
                if (isHappyFilm()) {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                }
                // Glide.with(itemView) ties the request to the lifecycle of whatever hosts the
                // view. A null banner passes a null url to load.
                Glide.with(holder.itemView).load(data?.url).into(holder.imageView)
            }
        }
    }
