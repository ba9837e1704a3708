/*
 * Makes the ll_video_top view of a SelectedFragment visible and fills the fragment's video adapter
 * with the given items; the scope parameter goes unused.
 */
package app.async2

import android.view.View
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.bean.DramaBean
import com.ralterix.videogallery.databinding.FragmentSelectedBinding
import com.ralterix.videogallery.ui.fragment.main.SelectedFragment
import kotlinx.coroutines.CoroutineScope

internal class ShowTopUpdateLambda(
    private val fragment: SelectedFragment,
    private val items: ArrayList<DramaBean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.dataBinding as FragmentSelectedBinding).apply {
            root.findViewById<View>(R.id.ll_video_top)?.visibility = View.VISIBLE
        }
        // Skipped when videoAdapter is null, though the view has already been made visible.
        fragment.videoAdapter?.setList(items)
    }
}
