package app.movie.ui

import android.view.View
import com.ralterix.videogallery.event.ChooseEvent
import com.ralterix.videogallery.net.bean.HomeMovieBean
import app.event.e

class ChooseEventAction(private val bean: HomeMovieBean) : (View) -> Unit {
    override fun invoke(it: View) {
        // Posts only bean.id, so receivers never get the rest of the bean.
        e.b().f(ChooseEvent(bean.id))
    }
}
