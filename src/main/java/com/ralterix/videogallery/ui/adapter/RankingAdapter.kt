/*
 * Binds RankMovieBean entries into a numbered ranking list showing a cover, a title, a summary
 * line of year, genres and performer, and a description. Placeholders appear when the text is
 * empty. The rank badge's number and colour come from the row's position, so the order of the data
 * list is the ranking.
 */
package com.ralterix.videogallery.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.RankMovieBean
import com.ralterix.videogallery.utils.toColor

class RankingAdapter : BaseQuickAdapter<RankMovieBean, BaseViewHolder> (R.layout.item_ranking, null) {

    override fun convert(holder: BaseViewHolder, item: RankMovieBean) {
        val ivCover = holder.getViewOrNull<ImageView>(R.id.iv_cover)
        val tvRankShape = holder.getViewOrNull<ShapeTextView>(R.id.tv_rank_shape)
        val tvTitle = holder.getViewOrNull<TextView>(R.id.tv_title)
        val tvTip = holder.getViewOrNull<TextView>(R.id.tv_tip)
        val tvDesc = holder.getViewOrNull<TextView>(R.id.tv_desc)
        ivCover?.let {
            // Glide加载图片
            Glide.with(holder.itemView.context).load(item.logo).error(R.drawable.img_loading_error).into(it)
        }
        tvRankShape?.let {
            // The badge shows the position plus one. Positions 0, 1 and 2 get red, orange and blue
            // fills and every later row gets grey. The builder re-applies the background so a
            // recycled view takes the new colour.
            it.text = (holder.layoutPosition + 1).toString()
            it.getShapeBuilder()?.let { builder ->
                builder.solidColor = when(holder.layoutPosition) {
                    0 -> "#E74141".toColor()
                    1 -> "#FF9100".toColor()
                    2 -> "#4164E7".toColor()
                    else -> "#999999".toColor()
                }
                builder.applyBackground(it)
            }
        }
        tvTitle?.text = item.title
        tvTip?.let {
            // Builds year/genres/performer with the genres joined by spaces. Year 2020, genres
            // [Drama, Romance] and performer A give "2020/Drama Romance/A", and with no year the
            // result is "Drama Romance/A". A performer with neither a year nor a genre is dropped.
            // An exception is only logged, and the text built so far is kept.
            var tipStr = ""
            item?.let { data ->
                try {
                    tipStr += data.year_name
                    if (data.year_name.isNotEmpty()) {
                        tipStr += "/"
                    }
                    var hasFirst = false
                    var typeStr = ""
                    data.type_name.forEach { name ->
                        if (hasFirst) {
                            typeStr += " "
                        }
                        typeStr += name
                        hasFirst = true
                    }
                    tipStr += typeStr
                    if ((data.year_name.isNotEmpty() || typeStr.isNotEmpty())
                        && data.performer.isNotEmpty()
                    ) {
                        tipStr += "/"
                        tipStr += data.performer
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
            it.text = if (tipStr.isEmpty()) "暂无信息" else tipStr
        }
        tvDesc?.let {
            val tipStr = item.desc
            it.text = if (tipStr.isEmpty()) "暂无简介" else tipStr
        }
    }
}
