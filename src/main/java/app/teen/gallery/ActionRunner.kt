package app.teen.gallery

import app.ads.ActionHandler

class ActionRunner(
    private val target: ActionHandler,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Only 0, 2 and 4 run an action; every other index dismisses.
        when (index) {
            1 -> target.dismiss()
            3 -> target.dismiss()
            0 -> target.runAction(DialogAction.firstAction)
            2 -> target.runAction(DialogAction.actionFive)
            4 -> target.runAction(DialogAction.actionFourteen)
            else -> target.dismiss()
        }
    }
}
