/*
 * Handles the four section "switch" controls, with kind selecting which page index and section to
 * use. Each click advances that section's pageIndex field in the fragment, wraps it back to 0
 * after 2, and then asks refreshMovieList to reload the section for the new index.
 */
package app.home

import android.view.View
import com.ralterix.videogallery.ui.fragment.HomeFragment

// Cycles the page index of one movie section through 0..2 and reloads that section.
class HomeClickListener(
    val fragment: HomeFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Only an exact 2 resets the index, so repeated clicks give the cycle 0, 1, 2, 0,
                // 1 and so on.
                if (fragment.pageIndexA == 2) {
                    fragment.pageIndexA = 0
                } else {
                    fragment.pageIndexA++
                }
                // The index is changed before the call, so refreshMovieList receives the new page
                // rather than the one already shown.
                fragment.refreshMovieList(0, fragment.pageIndexA)
            }
            1 -> {
                if (fragment.pageIndexB == 2) {
                    fragment.pageIndexB = 0
                } else {
                    fragment.pageIndexB++
                }
                fragment.refreshMovieList(1, fragment.pageIndexB)
            }
            2 -> {
                // Kind 2 drives pageIndexC and reloads section 2.
                if (fragment.pageIndexC == 2) {
                    fragment.pageIndexC = 0
                } else {
                    fragment.pageIndexC++
                }
                fragment.refreshMovieList(2, fragment.pageIndexC)
            }
            else -> {
                // Any other kind uses pageIndexD and reloads section 4.
                if (fragment.pageIndexD == 2) {
                    fragment.pageIndexD = 0
                } else {
                    fragment.pageIndexD++
                }
                fragment.refreshMovieList(4, fragment.pageIndexD)
            }
        }
    }
}
