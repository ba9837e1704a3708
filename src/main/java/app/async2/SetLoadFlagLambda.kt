package app.async2

import com.ralterix.videogallery.ui.fragment.main.MainCliassificationFragment

class SetLoadFlagLambda(
    private val fragment: MainCliassificationFragment,
    private val action: Int
) : () -> Unit {
    /**
     * These flags end the wait in WaitReadyThenUpdateLambda.
     */
    override fun invoke() {
        when (action) {
            0 -> fragment.isUnused = true
            1 -> fragment.isCombined = true
            2 -> fragment.hasSubTypes = true
            // Codes 1 and 3 both set isCombined; any code outside 0 to 3 sets hasHeader.
            3 -> fragment.isCombined = true
            else -> fragment.hasHeader = true
        }
    }
}
