/*
 * Sets the ll_video_top view under a SelectedFragment's binding root to GONE; the scope argument
 * goes unused.
 */
package app.async2

import android.view.View
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.databinding.FragmentSelectedBinding
import com.ralterix.videogallery.ui.fragment.main.SelectedFragment
import kotlinx.coroutines.CoroutineScope

internal class HideTopViewLambda(
    private val fragment: SelectedFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.dataBinding as FragmentSelectedBinding).apply {
            // Does nothing if no view with that id is found.
            root.findViewById<View>(R.id.ll_video_top)?.visibility = View.GONE
        }
    }
}
