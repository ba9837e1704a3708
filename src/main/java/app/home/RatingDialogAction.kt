/*
 * Dialog and callback actions for RatingFragment, chosen by kind. Kind 0 ends loading and fetches
 * tabs, and kind 1 retries initTypeAndTab. Kind 2 finishes the activity. Any other kind shows a
 * reload-or-exit dialog whose buttons are instances of this class with kinds 1 and 2.
 */
package app.home

import app.cache.SwitchLambda
import com.ralterix.videogallery.ui.fragment.RatingFragment
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.TypeAndTabHelper

class RatingDialogAction(
    val fragment: RatingFragment,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.dismissLoading()
                // Each tabs result gets a new SwitchLambda of kind 9, which is invoked immediately
                // with those tabs.
                TypeAndTabHelper.getTabs {
                    SwitchLambda(fragment, 9)(it)
                }
            }
            1 -> {
                fragment.initTypeAndTab()
            }
            2 -> {
                fragment.requireActivity().finish()
            }
            else -> {
                // Loading is dismissed before the dialog opens, so the spinner is not left under
                // it.
                fragment.dismissLoading()
                DialogHelper.showAskDialog(
                    activity = fragment.requireActivity(),
                    content = "网络异常，是否重新加载？",
                    onConfirm = RatingDialogAction(fragment, 1),
                    onCancel = RatingDialogAction(fragment, 2),
                    strConfirm = "重新加载",
                    strCancel = "退出"
                )
            }
        }
    }
}
