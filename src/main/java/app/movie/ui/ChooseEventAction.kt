/*
 * Click handler that posts a ChooseEvent with the bean's id on the default EventBus, reaching
 * every subscriber registered there.
 */
package app.movie.ui

import android.view.View
import com.ralterix.videogallery.event.ChooseEvent
import com.ralterix.videogallery.net.bean.HomeMovieBean
import org.greenrobot.eventbus.EventBus

class ChooseEventAction(private val bean: HomeMovieBean) : (View) -> Unit {
    override fun invoke(it: View) {
        EventBus.getDefault().post(ChooseEvent(bean.id))
    }
}
