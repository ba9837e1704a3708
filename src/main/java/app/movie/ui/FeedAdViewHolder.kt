/*
 * Caches the FrameLayout with id viewAd from a feed ad row, found once when the holder is built.
 */
package app.movie.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R

class FeedAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val adContainer = view.findViewById<FrameLayout>(R.id.viewAd)
}
