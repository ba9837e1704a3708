/*
 * Holder for the banner row: binds a Banner typed for HomeBannerBean items with a
 * BannerImageAdapter, plus a CircleIndicator. Both views come from requireViewById, which throws
 * at construction if either id is missing from the layout.
 */
package app.movie.ui

import com.ralterix.videogallery.net.bean.HomeBannerBean
import com.youth.banner.adapter.BannerImageAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/** Banner 轮播 + 指示器 */
class MustBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
    val banner: Banner<HomeBannerBean, BannerImageAdapter<HomeBannerBean>> = view.requireViewById(R.id.must_banner)
    val indicator: CircleIndicator = view.requireViewById(R.id.must_circle_indicator)
}
