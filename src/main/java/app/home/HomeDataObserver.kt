/*
 * Serves two observed data streams, chosen by kind. Kind 0 gets a BannerResp, ends the loading
 * state and sets up the banner's adapter, indicator styling and click handling. Any other kind
 * gets the history list and either shows its first entry in the history block or hides that block.
 */
package app.home

import android.view.View
import listener.SwitchClickListener
import com.bumptech.glide.Glide
import com.ralterix.videogallery.bean.HistoryDbBean
import com.ralterix.videogallery.net.bean.BannerResp
import com.ralterix.videogallery.ui.fragment.HomeBannerImageAdapter
import com.ralterix.videogallery.ui.fragment.HomeFragment
import com.ralterix.videogallery.utils.toColor

class HomeDataObserver(
    val fragment: HomeFragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                t as BannerResp
                fragment.dismissLoading()
                // Banner clicks go to HomeItemListener, whose OnBannerClick opens DetailActivity
                // with the clicked Banner's link.
                fragment.dataBinding.banner.setAdapter(HomeBannerImageAdapter(t.list)).setIndicator(
                    fragment.dataBinding.indicator, false).setIndicatorRadius(8).setBannerRound(10f)
                    .setIndicatorSelectedColor("#FF6652".toColor()).setIndicatorNormalColor("#22ffffff"
                        .toColor())
                    .setIndicatorSelectedWidth(20).setIndicatorNormalWidth(10).setOnBannerListener(
                        HomeItemListener(fragment, 0))
            }
            else -> {
                // This is an unchecked cast, because element types are erased, so a wrong element
                // type only fails when t[0] is used as a HistoryDbBean.
                t as List<HistoryDbBean>
                if (t.isNotEmpty()) {
                    fragment.dataBinding.clHistory.visibility = View.VISIBLE
                    // Only the first entry is shown; for a history of three, t[1] and t[2] are
                    // ignored.
                    val historyBean = t[0]
                    fragment.dataBinding.tvName.text = historyBean.movieTitle
                    val imageFilterView = fragment.dataBinding.ivCover
                    Glide.with(imageFilterView).load(historyBean.movieCoverUrl).into(imageFilterView)
                    val actionButton = fragment.dataBinding.tvDetail
                    // The detail button hands this same bean to SwitchClickListener with kind 7.
                    actionButton.setOnClickListener(
                        SwitchClickListener(
                            7,
                            fragment,
                            historyBean
                        )
                    )
                } else {
                    // An empty list hides the whole block, so a previous title and cover do not
                    // stay on screen.
                    fragment.dataBinding.clHistory.visibility = View.GONE
                }
            }
        }
    }
}
