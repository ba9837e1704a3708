/*
 * Main-list ad row holder with no members beyond those of BaseListAdViewHolder.
 */
package app.movie.ui

import android.view.View
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder

class MainListAdHolder(itemView: View) : BaseListAdViewHolder(itemView)
