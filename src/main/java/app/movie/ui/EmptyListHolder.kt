/*
 * Holder for the empty-state row, whose layout carries a ListEmptyView under view_empty; it
 * exposes no fields to the adapter.
 */
package app.movie.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.widget.ListEmptyView

/** 空状态 ViewHolder */
class EmptyListHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
        view.findViewById<ListEmptyView>(R.id.view_empty)
    }
}
