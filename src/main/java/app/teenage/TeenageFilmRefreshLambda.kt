/*
 * Both kinds first call i() and j() on the binding's refreshLayout. Kind 0 then calls
 * loadPage(false, false). Every other kind calls loadPage(true, true) only when no load is
 * running, then updates the empty view.
 */
package app.teenage

import com.ralterix.videogallery.databinding.ActivityTeenageFilmBinding
import com.ralterix.videogallery.teenage.TeenageFilmActivity
import kotlin.jvm.internal.Lambda

class TeenageFilmRefreshLambda(val activity: TeenageFilmActivity, val kind: Int) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                (activity.getDataBinding() as ActivityTeenageFilmBinding).refreshLayout.i()
                (activity.getDataBinding() as ActivityTeenageFilmBinding).refreshLayout.j()
                activity.loadPage(false, false)
            }
            else -> {
                (activity.getDataBinding() as ActivityTeenageFilmBinding).refreshLayout.i()
                (activity.getDataBinding() as ActivityTeenageFilmBinding).refreshLayout.j()
                // Skipping while isLoading is true keeps a second loadPage from starting on top of
                // one already in progress.
                if (!activity.isLoading) {
                    activity.loadPage(true, true)
                }
                activity.updateEmptyView()
            }
        }
    }
}
