package app.movie.ui

import android.view.View
import com.ralterix.videogallery.event.ChooseEvent
import com.ralterix.videogallery.net.bean.HomeMovieBean

class HomeMovieClickAction(
    val bean: HomeMovieBean
) : (View) -> Unit {
    /**
     * Sends ChooseEvent(bean.id) via p9.e.b().f, same as HotMovieClickAction.
     */
    override fun invoke(view: View) {
        p9.e.b().f(ChooseEvent(bean.id))
    }
}
