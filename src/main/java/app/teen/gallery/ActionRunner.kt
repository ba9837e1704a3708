/*
 * Maps a numeric choice to a handler call: 0, 2 and 4 accept with fixed dialog actions, and every
 * other index kills the app.
 */
package app.teen.gallery

import app.ads.ActionHandler

class ActionRunner(
    private val target: ActionHandler,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            1 -> target.killApp()
            3 -> target.killApp()
            0 -> target.onAccept(DialogAction.firstAction)
            2 -> target.onAccept(DialogAction.actionFive)
            4 -> target.onAccept(DialogAction.actionFourteen)
            else -> target.killApp()
        }
    }
}
