/*
 * Kind 0 takes a movie response, pushes its list into the activity's adapter, loads a page when
 * the adapter still holds nothing and refreshes the empty view. Any other kind ignores value and
 * opens TeenagePasswordActivity with mode 2.
 */
package app.teenage

import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.teenage.TeenageFilmActivity
import com.ralterix.videogallery.teenage.TeenagePasswordActivity
import kotlin.jvm.internal.Lambda

class TeenageFilmDataLambda(val activity: TeenageFilmActivity, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val resp = value as MovieResp?
                val list = resp?.list ?: ArrayList()
                activity.adapter?.updateData(list, activity.isLoading)
                val sourceData = activity.adapter?.sourceData ?: ArrayList<Any>()
                // A null adapter also counts as empty and triggers loadPage(true, true).
                if (sourceData.isEmpty()) {
                    activity.loadPage(true, true)
                }
                activity.updateEmptyView()
            }
            else -> TeenagePasswordActivity.start(2, activity)
        }
    }
}
