/*
 * Movie card row holder that resolves iv_cover and tv_name with requireViewById. Properties and
 * the init block run in declaration order, so a layout missing either view fails when the holder
 * is created.
 */
package app.movie.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R

/** 电影卡片 ViewHolder */
class MovieCardHolder(view: View) : RecyclerView.ViewHolder(view) {
    val coverView: ImageView = view.requireViewById(R.id.iv_cover)

    init {
        view.findViewById<TextView>(R.id.tv_score)
    }

    val nameView: TextView = view.requireViewById(R.id.tv_name)
}
