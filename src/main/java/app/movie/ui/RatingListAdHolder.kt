/*
 * Rating-list ad row holder with nothing beyond BaseListAdViewHolder.
 */
package app.movie.ui

import android.view.View
import com.ralterix.videogallery.ui.adapter.BaseListAdViewHolder

class RatingListAdHolder(itemView: View) : BaseListAdViewHolder(itemView)
