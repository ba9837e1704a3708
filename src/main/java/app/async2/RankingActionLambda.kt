/*
 * Performs a numbered action on a RankingFragment, and its fallback case builds its dialog buttons
 * from this same class.
 */
package app.async2

import com.ralterix.videogallery.ui.fragment.main.RankingFragment
import com.ralterix.videogallery.utils.DialogHelper

internal class RankingActionLambda(
    private val fragment: RankingFragment,
    private val action: Int,
) : () -> Unit {
    // 0 reloads, 1 closes the activity, anything else asks the user whether to reload
    override fun invoke() {
        // The dialog's two buttons are new instances with codes 0 and 1, so choosing one reloads
        // or finishes rather than opening the dialog again.
        when (action) {
            0 -> fragment.loadRankings()

            1 -> fragment.requireActivity().finish()

            else -> DialogHelper.showAskDialog(
                fragment.requireActivity(),
                "网络异常，是否重新加载？",
                RankingActionLambda(fragment, 0),
                RankingActionLambda(fragment, 1), "重新加载", "退出"
            )
        }
    }
}
