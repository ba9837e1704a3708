/*
 * Binds a collected movie into a row with a cover, title, numeric score, half-star rating and a
 * selection icon. editMode and selectedItems are set from outside and read only during a bind, so
 * rows redraw only after the adapter is notified. When isLatestFilm() is true, the row also shows
 * up to three type-name tags and a video type name.
 */
package com.ralterix.videogallery.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import app.collect.CollectToolbarUi

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.CollectBean
import com.ralterix.videogallery.utils.isLatestFilm
import com.zhy.view.flowlayout.TagFlowLayout

import app.detail.TagViewAdapter

class CollectAdapter(data: ArrayList<CollectBean>) : BaseQuickAdapter<CollectBean, BaseViewHolder>(R.layout.item_collect, data) {

    //编辑模式
    var editMode = false
    //选中集合
    val selectedItems = ArrayList<CollectBean>()
    var selectListener: CollectToolbarUi? = null

    override fun convert(holder: BaseViewHolder, item: CollectBean) {
        val ivCover = holder.getViewOrNull<ImageView>(R.id.iv_cover)
        val ratingBarScore = holder.getViewOrNull<RatingBar>(R.id.rating_score)
        val tvRating = holder.getViewOrNull<TextView>(R.id.tv_score)
        val tvTitle = holder.getViewOrNull<TextView>(R.id.tv_name)
        val ivSelect = holder.getViewOrNull<ImageView>(R.id.iv_select)

        if (isLatestFilm()){
            val flowLayout = holder.getViewOrNull<TagFlowLayout>(R.id.must_tag_flow)
            val tvType = holder.getViewOrNull<TextView>(R.id.tv_video_type)

            // Caps the tags at three. Five type names give subList(0, 3), two give subList(0, 2),
            // and an empty list gives no tags.
            val maxTag = if (item.type_name.size < 3) item.type_name.size else 3
            flowLayout?.let {
                it.adapter = TagViewAdapter(this,item.type_name.subList(0, maxTag),1)
            }
            tvType?.let {
                it.text = item.video_type_name
            }
        }

        //编辑模式显示对应的选项图标
        if (editMode){
            ivSelect?.visibility = View.VISIBLE
        }else{
            ivSelect?.visibility = View.GONE
        }
        //控制选中状态图标
        if (selectedItems.contains(item)){
            ivSelect?.setImageResource(R.drawable.ic_history_item_selected)
        }else{
            ivSelect?.setImageResource(R.drawable.ic_history_item_normal)
        }

        ivCover?.let{
            Glide.with(holder.itemView.context)
                .load(item.logo)
                .error(R.drawable.img_loading_error)
                .into(it)
        }

        tvTitle?.let {
            it.text = item.title
        }
        tvRating?.let {
            it.text = item.score.toString()
        }
        ratingBarScore?.let {
            // The score is halved, then the rating keeps the whole part and adds a half star for
            // any fraction. A halved value of 3.2 or 3.7 becomes 3.5, and 4.0 stays 4.
            val score = item.score/2/1.0f
            it.rating = ((score.toInt()) + if (score%1>0) 0.5f else 0.0f)*1.0f
        }
    }
}
