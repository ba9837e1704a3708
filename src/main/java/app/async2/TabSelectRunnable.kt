/*
 * Selects the tab at tabIndex in the fragment's FragmentMainBinding tab layout when run. An
 * out-of-range index makes getTabAt return null, so nothing is selected.
 */
package app.async2

import com.ralterix.videogallery.databinding.FragmentMainBinding
import com.ralterix.videogallery.ui.fragment.main.MainFragment

internal class TabSelectRunnable(
    private val fragment: MainFragment,
    private val tabIndex: Int,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The cast throws if dataBinding is another binding type.
                val binding = fragment.dataBinding as FragmentMainBinding
                binding.tabLayout.getTabAt(tabIndex)?.select()
            }

            else -> {
                val binding = fragment.dataBinding as FragmentMainBinding
                binding.tabLayout.getTabAt(tabIndex)?.select()
            }
        }
    }
}
