/*
 * Binds MovieBean search results to item_search_hot_result_movie cells. Every lookup uses
 * getViewOrNull, so a view the layout lacks is skipped. Null or empty fields fall back to
 * placeholder text. The tag line is built from the year, the first area and the types, and the
 * isBtFilm and isHappyFilm checks decide its separator and what an empty tag shows.
 */
package com.ralterix.videogallery.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm

class SearchHotResultMovieAdapter(data: ArrayList<MovieBean>) :
    BaseQuickAdapter<MovieBean, BaseViewHolder>(R.layout.item_search_hot_result_movie, data) {

    override fun convert(holder: BaseViewHolder, item: MovieBean) {
        val ivCover = holder.getViewOrNull<ImageView>(R.id.iv_cover)
        val tvVideoType = holder.getViewOrNull<TextView>(R.id.tv_video_type)
        val tvName = holder.getViewOrNull<TextView>(R.id.tv_name)
        val tvScore = holder.getViewOrNull<TextView>(R.id.tv_score)
        val tvTag = holder.getViewOrNull<TextView>(R.id.tv_tag)

        // Performer text is written only in the BT flavor, and a null or empty performer both give
        // the placeholder.
        if (isBtFilm()) {
            val tvPerformer = holder.getViewOrNull<TextView>(R.id.tv_performer)
            tvPerformer?.text = (item.performer ?: "").ifEmpty { "暂无信息" }
        }
        
        ivCover?.let { Glide.with(holder.itemView.context).load(item.logo).error(R.drawable.img_loading_error).into(it) }
        
        tvVideoType?.text = (item.name ?: "").ifEmpty { "未知" }
        tvName?.text = item.title.ifEmpty { "暂无标题" }
        // The score is shown with the points suffix directly after the number.
        tvScore?.text = "${item.score}分"

        // Tag line: year, first area and all types, joined by the separator
        val goldenPointStr = if (!isBtFilm() && !isHappyFilm()) " · " else " | "
        // With separator " · ", year 2020, areas [US, UK] and types [Drama, "", Crime] give "2020
        // · US · Drama · Crime": only the first area is used and empty type names are dropped.
        var mixedTagString = item.year_info?.name ?: ""
        val area = if (!item.area_list.isNullOrEmpty()) item.area_list!![0].name ?: "" else ""
        if (area.isNotEmpty()) {
            if (mixedTagString.isNotEmpty()) {
                mixedTagString += goldenPointStr
            }
            mixedTagString = mixedTagString + area
        }

        item.type_list?.let { typeList ->
            for ((index, t) in typeList.withIndex()) {
                val s = t.name ?: ""
                if (index == 0) {
                    // A separator goes before the first type only when some text already precedes
                    // it and the type name is non-empty.
                    if ((mixedTagString.isNotEmpty() || area.isNotEmpty()) && s.isNotEmpty()) {
                        mixedTagString = mixedTagString + goldenPointStr
                    }
                    if (s.isNotEmpty()) {
                        mixedTagString = mixedTagString + s
                    }
                } else {
                    if (s.isNotEmpty()) {
                        mixedTagString = mixedTagString + goldenPointStr + s
                    }
                }
            }
        }

        if (mixedTagString.isEmpty()) {
            if (isBtFilm()) {
                tvTag?.text = "未知"
            } else {
                tvTag?.visibility = View.INVISIBLE
            }
        } else {
            // Visibility is set back to VISIBLE because a recycled holder may have been made
            // INVISIBLE by an earlier item with an empty tag.
            tvTag?.visibility = View.VISIBLE
            tvTag?.text = mixedTagString
        }
    }
}
