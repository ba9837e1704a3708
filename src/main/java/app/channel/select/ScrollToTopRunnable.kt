/*
 * Returns the channel fragment's recyclerView to its first position when run. ChannelClickListener
 * posts it 500 ms after selecting a tab.
 */
package app.channel.select

import com.ralterix.videogallery.ui.fragment.choose.ChannelFragment

class ScrollToTopRunnable(private val fragment: ChannelFragment, private val type: Int) : Runnable {
    override fun run() {
        // Every branch does the same scroll, so type does not change what happens.
        when (type) {
            0 -> with(fragment) { dataBinding.recyclerView.scrollToPosition(0) }
            1 -> with(fragment) { dataBinding.recyclerView.scrollToPosition(0) }
            2 -> with(fragment) { dataBinding.recyclerView.scrollToPosition(0) }
            3 -> with(fragment) { dataBinding.recyclerView.scrollToPosition(0) }
            else -> with(fragment) { dataBinding.recyclerView.scrollToPosition(0) }
        }
    }
}
