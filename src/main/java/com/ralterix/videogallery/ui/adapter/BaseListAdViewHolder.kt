/*
 * Adds a typed findViewById lookup on the item view that returns null when the id is not present.
 */
package com.ralterix.videogallery.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun <T : View?> getViewOrNull(id: Int) = itemView.findViewById<T>(id)
}
