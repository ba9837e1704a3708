package app.async2

import com.ralterix.videogallery.net.bean.HomeHeadMovieResp
import com.ralterix.videogallery.net.bean.HomeMovieResp
import com.ralterix.videogallery.ui.fragment.main.LatestMainChildFragment

/**
 * 按 mode 区分的回调。
 * mode=0: fragment.headMovie = it; fragment.headLoaded = true
 * 其余 mode: fragment.items.clear/addAll + fragment.itemsLoaded = true
 */
class LatestResponseHandler(
    private val mode: Int,
    private val fragment: LatestMainChildFragment
) : (@ParameterName(name = "it") Any?) -> Unit {

    override fun invoke(response: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if the response is null or of another type.
                val resp = response as HomeHeadMovieResp
                fragment.headMovie = resp
                // headLoaded and itemsLoaded are the flags LatestLoader waits on; each is set only
                // after its data is stored.
                fragment.headLoaded = true
            }

            else -> {
                val resp = response as HomeMovieResp
                fragment.items.clear()
                fragment.items.addAll(resp.list)
                fragment.itemsLoaded = true
            }
        }
    }
}
