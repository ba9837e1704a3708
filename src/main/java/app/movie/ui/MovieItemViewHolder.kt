/*
 * Caches a movie row's cover, score, name and rating bar views, each found once when the holder is
 * made.
 */
package app.movie.ui

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R

class MovieItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * requireViewById throws if the id is missing, whereas findViewById returns null.
     */
    val coverView: ImageView = view.requireViewById(R.id.iv_cover)
    val scoreView = view.findViewById<TextView>(R.id.tv_score)
    val nameView = view.findViewById<TextView>(R.id.tv_name)
    val ratingBar = view.findViewById<RatingBar>(R.id.rating_score)
}
