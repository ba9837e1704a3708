/*
 * Binds a stored movie entry into a row with a cover, title, score and half-star rating, and
 * supports an edit mode in which rows show a selection icon. Selection is held in selectedItems
 * and reported to selectListener by clearSelection. clearSelection also leaves edit mode once the
 * list is empty. When isHappyFilm() is true, the row also shows the year and type.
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
import com.ralterix.videogallery.bean.HistoryDbBean
import com.ralterix.videogallery.utils.isHappyFilm

import app.history.HistoryItemListener

class HistoryAdapter(data: ArrayList<HistoryDbBean>) : BaseQuickAdapter<HistoryDbBean, BaseViewHolder>(R.layout.item_history, data) {

    //编辑模式
    var editMode = false
    //选中集合
    val selectedItems = ArrayList<HistoryDbBean>()
    var selectListener: HistoryItemListener? = null

    override fun convert(holder: BaseViewHolder, item: HistoryDbBean) {
        val ivCover = holder.getViewOrNull<ImageView>(R.id.iv_cover)
        val ratingBarScore = holder.getViewOrNull<RatingBar>(R.id.rating_score)
        val tvRating = holder.getViewOrNull<TextView>(R.id.tv_score)
        val tvTitle = holder.getViewOrNull<TextView>(R.id.tv_name)
        val ivSelect = holder.getViewOrNull<ImageView>(R.id.iv_select)

        if (isHappyFilm()) {
            val tvTime = holder.getViewOrNull<TextView>(R.id.tv_time)
            tvTime?.let {
                it.text = "${item.movieYear} | ${item.movieType}"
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
                .load(item.movieCoverUrl)
                .error(R.drawable.img_loading_error)
                .into(it)
        }

        tvRating?.let {
            it.text = item.movieScore.toString()
        }
        ratingBarScore?.let {
            // Same rounding as in CollectAdapter: a halved score of 3.2 shows 3.5 stars, and 4.0
            // shows 4.
            val score = item.movieScore/2/1.0f
            it.rating = ((score.toInt()) + if (score%1>0) 0.5f else 0.0f)*1.0f
        }
        tvTitle?.let {
            it.text = item.movieTitle
        }
    }

    fun clearSelection(){
        // Edit mode ends only when no rows remain; otherwise it stays on with nothing selected.
        if (data.size == 0){
            editMode = false
            selectListener?.setEditMode(false)
        }

        selectedItems.clear()
        selectListener?.updateDeleteButton(selectedItems.size)
        // After clearing, this reports all selected only when the list is empty (0 == 0); with
        // five rows it reports false.
        selectListener?.setAllSelected(selectedItems.size == data.size)
        // Rebinds every row so each selection icon switches back to the normal image.
        notifyDataSetChanged()
    }
}
