package app.movie.ui

import android.view.View
import com.ralterix.videogallery.event.ChooseEvent
import com.ralterix.videogallery.net.bean.HotMovieBean

class HotMovieClickAction(
    val bean: HotMovieBean
) : (View) -> Unit {
    /**
     * Sends ChooseEvent(bean.id) via p9.e.b().f; the clicked view is unused.
     */
    override fun invoke(view: View) {
        p9.e.b().f(ChooseEvent(bean.id))
    }
}
