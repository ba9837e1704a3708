/*
 * Stores an untyped API result on a MainCliassificationFragment, using kind to pick the response
 * type to cast to and the field and loaded flag to set. Kinds 0 and 2 take a banner, 1 tabs, 3 a
 * movie type list, and any other value a movie list. A result of another type makes the cast
 * throw.
 */
package app.async2

import com.ralterix.videogallery.net.bean.HomeBannerResp
import com.ralterix.videogallery.net.bean.HomeMovieResp
import com.ralterix.videogallery.net.bean.HomeTabResp
import com.ralterix.videogallery.net.bean.MovieTypeResp
import com.ralterix.videogallery.ui.fragment.main.MainCliassificationFragment

internal class HomeResponseHandler(
    private val fragment: MainCliassificationFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Shared by kinds 0 and 2; writes the banner before flagging it loaded.
     */
    private fun onBannerLoaded(banner: HomeBannerResp) {
        when (kind) {
            0 -> {
                fragment.bannerResp = banner
                fragment.bannerLoaded = true
            }

            else -> {
                fragment.bannerResp = banner
                fragment.bannerLoaded = true
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                onBannerLoaded(p1 as HomeBannerResp)
            }

            1 -> {
                fragment.tabResp = p1 as HomeTabResp
                fragment.tabsLoaded = true
            }

            2 -> {
                onBannerLoaded(p1 as HomeBannerResp)
            }

            3 -> {
                val resp = p1 as MovieTypeResp
                // Each entry with value 1 overwrites the last, so the final match wins. With no
                // match, movieTypeBean and movieTypeLoaded keep their old values.
                resp.list.forEach {
                    if (it.value == 1) {
                        fragment.movieTypeBean = it
                        fragment.movieTypeLoaded = true
                    }
                }
            }

            else -> {
                val resp = p1 as HomeMovieResp
                // Clearing first means items hold only this response, so repeated calls replace
                // rather than append.
                fragment.items.clear()
                fragment.items.addAll(resp.list)
                fragment.itemsLoaded = true
            }
        }
    }
}
