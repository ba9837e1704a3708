package app.teenage

import app.actions.ResponseCallback
import workflow.PrivacyDialogCallback

class ConsentCallbackLambda(
    val owner: PrivacyDialogCallback,
    val index: Int
) : Function1<Function0<Unit>, Unit> {
    override fun invoke(p1: Function0<Unit>) {
        // Indices 0 and 1 pass true and the rest pass false. Even indices show the VIP reward ad
        // and odd ones the privacy one. The ResponseCallback tag is index + 2, and any index outside
        // 0..4 uses showPrivacyDialog(false) with tag 7.
        when (index) {
            0 -> {
                owner.showVipDialog(true, ResponseCallback(p1, 2))
            }
            1 -> {
                owner.showPrivacyDialog(true, ResponseCallback(p1, 3))
            }
            2 -> {
                owner.showVipDialog(false, ResponseCallback(p1, 4))
            }
            3 -> {
                owner.showPrivacyDialog(false, ResponseCallback(p1, 5))
            }
            4 -> {
                owner.showVipDialog(false, ResponseCallback(p1, 6))
            }
            else -> {
                owner.showPrivacyDialog(false, ResponseCallback(p1, 7))
            }
        }
    }
}
