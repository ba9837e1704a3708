package app.movie.ui

import android.view.View
import com.ralterix.videogallery.event.ChooseEvent
import com.ralterix.videogallery.net.bean.HotMovieBean

class HotMovieClickAction(
    val bean: HotMovieBean
) : (View) -> Unit {
    /**
     * Sends ChooseEvent(bean.id) via EventBus; the clicked view is unused.
     */
    override fun invoke(view: View) {
        org.greenrobot.eventbus.EventBus.getDefault().post(ChooseEvent(bean.id))
    }
}
