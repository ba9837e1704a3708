/*
 * Binds MovieBean search results to item_search_result_movie cells. The first flavor check that
 * matches picks one extra widget: performer text, a star rating or a tag flow. Views come from
 * getViewOrNull, so a missing view is skipped. The cover, type and title come next, then a score
 * formatted by flavor. Last is a tag line built from the year, the first area and the types. In
 * the national flavor the year is left out, the separator is " | " and the type text gets a
 * trailing separator when a tag exists.
 */
package com.ralterix.videogallery.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import com.zhy.view.flowlayout.TagFlowLayout
import app.detail.TagViewAdapter

class SearchResultMovieAdapter(data: ArrayList<MovieBean>) :
    BaseQuickAdapter<MovieBean, BaseViewHolder>(R.layout.item_search_result_movie, data) {

    override fun convert(holder: BaseViewHolder, item: MovieBean) {
        val ivCover = holder.getViewOrNull<ImageView>(R.id.iv_cover)
        val tvVideoType = holder.getViewOrNull<TextView>(R.id.tv_video_type)
        val tvName = holder.getViewOrNull<TextView>(R.id.tv_name)
        val tvScore = holder.getViewOrNull<TextView>(R.id.tv_score)
        val tvTag = holder.getViewOrNull<TextView>(R.id.tv_tag)

        // Only the first true branch runs, so the BT and Happy flavors take precedence over
        // national and latest.
        when {
            isBtFilm() || isHappyFilm() -> {
                val tvPerformer = holder.getViewOrNull<TextView>(R.id.tv_performer)
                tvPerformer?.text = (item.performer ?: "").ifEmpty { "暂无信息" }
            }
            isNationalFilm() -> {
                // Half the score as stars; any fractional part becomes a half star
                val ratingBar = holder.getViewOrNull<RatingBar>(R.id.rating_score)
                // For example, a halved score of 3.65 gives starCount 3 and a rating of 3.5, while
                // 4.0 stays 4.0.
                val rating = item.score / 2
                val starCount = (rating / 1).toInt()
                val halfRating = if (rating % 1 > 0) (starCount + 0.5f) else (1.0f * starCount)
                ratingBar?.rating = halfRating
            }
            isLatestFilm() -> {
                val tagFlowLayout = holder.getViewOrNull<TagFlowLayout>(R.id.must_tag_flow)
                val tags = ArrayList<String>()
                item.type_list.orEmpty().forEach { tags.add(it.name ?: "") }
                // There are at most three chips, and a type with a null name still takes a slot as
                // an empty tag.
                val countMax = if (tags.size < 3) tags.size else 3
                tagFlowLayout?.adapter = TagViewAdapter(this, tags.subList(0, countMax), 2)
            }
        }

        if (isHappyFilm()) {
            ivCover?.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        ivCover?.let { Glide.with(holder.itemView.context).load(item.logo).error(R.drawable.img_loading_error).into(it) }
        
        tvVideoType?.text = (item.name ?: "").ifEmpty { "未知" }
        tvName?.text = item.title.ifEmpty { "暂无标题" }

        // National shows the bare number, Happy shows a prefixed label, and every other flavor
        // shows the number with the points suffix.
        tvScore?.text = when {
            isNationalFilm() -> "${item.score}"
            isHappyFilm() -> "评分: ${item.score}"
            else -> "${item.score}分"
        }

        // Tag line: year, first area and all types, joined by the separator
        val goldenPointStr = if (!isBtFilm() && !isNationalFilm() && !isHappyFilm()) " · " else " | "
        // National omits the year, so with area China and types [Comedy] the tag reads "China |
        // Comedy".
        var mixedTagString = if (isNationalFilm()) "" else (item.year_info?.name ?: "")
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
            if (isNationalFilm()) {
                // The type text was reset earlier in this bind, so the separator is appended once
                // per bind and does not pile up on recycled holders.
                tvVideoType?.append(" | ")
            }
            tvTag?.visibility = View.VISIBLE
            tvTag?.text = mixedTagString
        }
    }
}
