/*
 * Sets one load flag on MainCliassificationFragment, chosen by an action code.
 * WaitReadyThenUpdateLambda polls these flags before it fills the list.
 */
package app.async2

import com.ralterix.videogallery.ui.fragment.main.MainCliassificationFragment

class SetLoadFlagLambda(
    private val fragment: MainCliassificationFragment,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // Each invocation sets exactly one flag and never clears one.
        when (action) {
            0 -> fragment.itemsLoaded = true
            1 -> fragment.bannerLoaded = true
            2 -> fragment.tabsLoaded = true
            // Codes 1 and 3 both set bannerLoaded; any code outside 0 to 3 sets movieTypeLoaded.
            3 -> fragment.bannerLoaded = true
            else -> fragment.movieTypeLoaded = true
        }
    }
}
