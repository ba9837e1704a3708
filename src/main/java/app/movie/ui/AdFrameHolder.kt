/*
 * Row holder with the same shape as AdContainerHolder; requireViewById throws if the layout has no
 * viewAd.
 */
package app.movie.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R

/** 广告容器 */
class AdFrameHolder(view: View) : RecyclerView.ViewHolder(view) {
    val adContainer: FrameLayout = view.requireViewById(R.id.viewAd)
}
