/*
 * Handles taps on four tabs of the channel fragment: type 0 maps to tab 0, and types 1, 2 and 3
 * (or any other type) map to the area, year and sort tab positions. Tapping the tab that is
 * already selected while mustSelectAny shows hides that panel and resets the arrows. Any other tap
 * selects the tab with a ChannelEventHandler whose kind is type plus one.
 */
package app.channel.select

import android.view.View
import androidx.core.view.isVisible
import com.ralterix.videogallery.ui.fragment.choose.ChannelFragment

class ChannelClickListener(private val fragment: ChannelFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> with(fragment) {
                if (binding.mustSelectAny.isVisible && selectedTab == 0) {
                    binding.mustSelectAny.visibility = View.GONE
                    updateTabArrows(-1)
                } else {
                    selectTab(0, ChannelEventHandler(fragment, 1))
                }
            }
            1 -> with(fragment) {
                val tab = areaTabPosition
                if (binding.mustSelectAny.isVisible && selectedTab == tab) {
                    binding.mustSelectAny.visibility = View.GONE
                    updateTabArrows(-1)
                } else {
                    selectTab(tab, ChannelEventHandler(fragment, 2))
                    // For the area, year and sort tabs, a ScrollToTopRunnable is posted through a
                    // layout with a 500 ms delay. Tab 0 gets no such scroll.
                    binding.yearLayout.postDelayed(ScrollToTopRunnable(fragment, 0), 500)
                }
            }
            2 -> with(fragment) {
                val tab = yearTabPosition
                if (binding.mustSelectAny.isVisible && selectedTab == tab) {
                    binding.mustSelectAny.visibility = View.GONE
                    updateTabArrows(-1)
                } else {
                    selectTab(tab, ChannelEventHandler(fragment, 3))
                    binding.sortTypeLayout.postDelayed(ScrollToTopRunnable(fragment, 1), 500)
                }
            }
            else -> with(fragment) {
                val tab = sortTabPosition
                if (binding.mustSelectAny.isVisible && selectedTab == tab) {
                    binding.mustSelectAny.visibility = View.GONE
                    updateTabArrows(-1)
                } else {
                    selectTab(tab, ChannelEventHandler(fragment, 4))
                    binding.typeLayout.postDelayed(ScrollToTopRunnable(fragment, 2), 500)
                }
            }
        }
    }
}
