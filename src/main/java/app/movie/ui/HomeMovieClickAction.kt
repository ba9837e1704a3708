/*
 * Handles a tap on a home movie by posting its id as a ChooseEvent on the default EventBus, so
 * every subscriber to that event gets the id.
 */
package app.movie.ui

import android.view.View
import com.ralterix.videogallery.event.ChooseEvent
import com.ralterix.videogallery.net.bean.HomeMovieBean

class HomeMovieClickAction(
    val bean: HomeMovieBean
) : (View) -> Unit {
    /**
     * Sends ChooseEvent(bean.id) via EventBus, same as HotMovieClickAction.
     */
    override fun invoke(view: View) {
        org.greenrobot.eventbus.EventBus.getDefault().post(ChooseEvent(bean.id))
    }
}
