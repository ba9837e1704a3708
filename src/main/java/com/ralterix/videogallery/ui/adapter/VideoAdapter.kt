/*
 * Binds DramaBean items to item_video cells. The score view shows the episode total with a status
 * suffix, and the cover is loaded with Glide or cleared.
 */
package com.ralterix.videogallery.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.bean.DramaBean

class VideoAdapter : BaseQuickAdapter<DramaBean, BaseViewHolder>(R.layout.item_video) {

    override fun convert(holder: BaseViewHolder, item: DramaBean) {
        // Status 0 picks the complete label and any other status the ongoing one, so total 12 with
        // status 0 shows 12 with the complete suffix.
        holder.setText(R.id.tv_name, item.title)
            .setText(R.id.tv_score, "${item.total}${if (item.status == 0) "集全" else "集连载"}")

        val iv = holder.getView<ImageView>(R.id.iv_cover)
        // Loads only when the cover URL is non-empty; otherwise any previous load is cleared.
        item.coverImage.length.let {
            if (it > 0) {
                Glide.with(context)
                    .load(item.coverImage)
                    .error(R.drawable.img_loading_error)
                    .into(iv)
            } else {
                Glide.with(context).clear(iv)
            }
        }
    }
}
