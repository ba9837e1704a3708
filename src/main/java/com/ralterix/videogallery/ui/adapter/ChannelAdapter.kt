/*
 * Configures BaseListAdAdapter for movie lists: a span count of 3 and separate layouts for movie
 * and ad items. It binds a MovieBean's cover, score, title and collected state into its row, and
 * loadAd does nothing here.
 */
package com.ralterix.videogallery.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.MovieBean

class ChannelAdapter(activity: FragmentActivity) : BaseListAdAdapter<MovieBean>(activity) {
    override fun getItemLayoutId(): Int =
        R.layout.item_channel_movie

    override fun getAdItemLayoutId(): Int =
        R.layout.item_channel_ad

    override fun getSpanCount(): Int =
        3

    override fun bindItem(holder: BaseListAdViewHolder, item: MovieBean) {
        val coverView = holder.getViewOrNull<ImageView>(R.id.iv_cover)
        val scoreView = holder.getViewOrNull<TextView>(R.id.tv_score)
        val collectView = holder.getViewOrNull<ImageView>(R.id.iv_collect)
        val nameView = holder.getViewOrNull<TextView>(R.id.tv_name)

        coverView?.let {
            Glide.with(holder.itemView.context)
                .load(item.logo)
                .error(R.drawable.img_loading_error)
                .into(it)
        }

        scoreView?.text = "${item.score}"
        nameView?.text = item.title
        collectView?.isSelected = item.is_collect
    }

   override fun loadAd() {
    }

    //设置是否收藏
    fun setCollected(position: Int, isCollected: Boolean){
        (items[position] as MovieBean).is_collect = isCollected
        // items and dataList are kept separately. The same object is looked up in dataList by
        // equality, and its index there is the one notified, so the item must also be present in
        // dataList.
        val index = dataList.indexOf(items[position])
        (dataList[index] as MovieBean).is_collect = isCollected
        notifyItemChanged(index)
    }

}
