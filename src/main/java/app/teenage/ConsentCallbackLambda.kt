package app.teenage

import app.actions.ResponseCallback
import workflow.PrivacyDialogCallback

class ConsentCallbackLambda(
    val owner: PrivacyDialogCallback,
    val index: Int
) : Function1<Function0<Unit>, Unit> {
    override fun invoke(p1: Function0<Unit>) {
        // Indices 0 and 1 pass true and the rest pass false. Even indices show the primary view
        // and odd ones the secondary. The ResponseCallback tag is index + 2, and any index outside
        // 0..4 uses showSecondary(false) with tag 7.
        when (index) {
            0 -> {
                owner.showPrimary(true, ResponseCallback(p1, 2))
            }
            1 -> {
                owner.showSecondary(true, ResponseCallback(p1, 3))
            }
            2 -> {
                owner.showPrimary(false, ResponseCallback(p1, 4))
            }
            3 -> {
                owner.showSecondary(false, ResponseCallback(p1, 5))
            }
            4 -> {
                owner.showPrimary(false, ResponseCallback(p1, 6))
            }
            else -> {
                owner.showSecondary(false, ResponseCallback(p1, 7))
            }
        }
    }
}
