/*
 * Binds MovieBean rows into movie cards, filling whichever of cover, score, title, star rating and
 * collect icon the layout contains, and updates collect icons when a CollectEvent arrives. The
 * global film-mode checks choose which extras are bound. Events are received only between
 * attaching to and detaching from a RecyclerView.
 */
package com.ralterix.videogallery.ui.adapter

import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.event.CollectEvent
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MovieAdapter : BaseQuickAdapter<MovieBean, BaseViewHolder> {

    constructor(data: ArrayList<MovieBean>) : super(R.layout.item_movie, data)

    /**
     * Any layout works here, since convert skips each view id that the layout lacks.
     */
    constructor(data: ArrayList<MovieBean>, layoutRes: Int) : super(layoutRes, data)

    override fun convert(holder: BaseViewHolder, item: MovieBean) {
        val ivCover = holder.getViewOrNull<ImageView>(R.id.iv_cover)
        val tvScore = holder.getViewOrNull<TextView>(R.id.tv_score)
        val tvName = holder.getViewOrNull<TextView>(R.id.tv_name)
        ivCover?.let {
            // Glide加载图片
            Glide.with(holder.itemView.context).load(item.logo).error(R.drawable.img_loading_error).into(it)
        }
        // In the three special film modes the bare number is shown; otherwise the 分 suffix is
        // added, so 8.5 becomes "8.5分".
        tvScore?.text = if (isBtFilm() || isNationalFilm() || isLatestFilm()) {
            item.score.toString()
        } else {
            item.score.toString() + "分"
        }
        tvName?.text = item.title
        if (isNationalFilm()) {
            val ratingScore = holder.getViewOrNull<RatingBar>(R.id.rating_score)
            // Halves the score onto the five-star bar and turns any fractional part into exactly a
            // half star: 7.3 gives 3.65, then 3.5; 9.8 gives 4.9, then 4.5; 8 gives 4.0, then 4.
            var score: Float = item.score / 2f
            val scoreInt = (score / 1f).toInt() // 整数部分
            val mod = (score % 1f)
            score = if (mod > 0.0f) {
                scoreInt + 0.5f
            } else {
                scoreInt * 1.0f
            }
            ratingScore?.rating = score
        } else if (isLatestFilm()) {
            val ivCollect = holder.getViewOrNull<ImageView>(R.id.iv_collect)
            ivCollect?.isSelected = item.is_collect
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 注册收藏状态改变事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectEvent(event: CollectEvent) {
        // Every matching row is updated per event.
        val isCollect = event.isCollect
        for (id in event.list) {
            // return@outer ends only the current lambda call, so the scan goes on over the
            // remaining rows. Outside latest-film mode, matching rows are found but not changed.
            data.forEachIndexed outer@{ index, data ->
                if (id == data.id) {
                    if (isLatestFilm()) {
                        data.is_collect = isCollect
                        notifyItemChanged(index)
                    }
                    return@outer
                }
            }
        }

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // 反注册收藏状态改变事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
