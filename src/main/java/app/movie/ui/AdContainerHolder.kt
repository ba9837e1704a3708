/*
 * RecyclerView row holder that looks up the viewAd FrameLayout once, giving an adapter a slot for
 * an ad view.
 */
package app.movie.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R

/** 广告容器 ViewHolder */
class AdContainerHolder(view: View) : RecyclerView.ViewHolder(view) {
    val adContainer: FrameLayout = view.requireViewById(R.id.viewAd)
}
