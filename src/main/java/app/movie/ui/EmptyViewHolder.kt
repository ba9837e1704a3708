/*
 * Wraps a row view that holds a ListEmptyView; the holder adds no fields to the base ViewHolder.
 */
package app.movie.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.widget.ListEmptyView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
        val emptyView = view.findViewById<ListEmptyView>(R.id.view_empty)
    }
}
