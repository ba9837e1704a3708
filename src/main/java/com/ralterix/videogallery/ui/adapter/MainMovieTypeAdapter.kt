/*
 * Binds each MovieTypeChildrenBean in the list to an item_main_movie_type_child row by putting its
 * name into the tv_title text view.
 */
package com.ralterix.videogallery.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.MovieTypeChildrenBean

class MainMovieTypeAdapter(data: ArrayList<MovieTypeChildrenBean>) :
    BaseQuickAdapter<MovieTypeChildrenBean, BaseViewHolder>(
        R.layout.item_main_movie_type_child,
        data
    ) {
    override fun convert(holder: BaseViewHolder, bean: MovieTypeChildrenBean) {
        // getViewOrNull returns null when the row has no tv_title, and the safe call then skips
        // the text.
        holder.getViewOrNull<TextView>(R.id.tv_title)?.text = bean.name
    }

}
