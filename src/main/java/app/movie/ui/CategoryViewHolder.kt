/*
 * Caches a category row's title and more text views and its nested child RecyclerView, each found
 * by id once when the holder is created.
 */
package app.movie.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView = view.findViewById<TextView>(R.id.tv_title)
    val moreView = view.findViewById<TextView>(R.id.tv_more)
    val childList = view.findViewById<RecyclerView>(R.id.rv_child)
}
