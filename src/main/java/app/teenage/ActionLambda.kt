/*
 * Zero-argument callback that resumes the workflow. Every index (0, 1 or any other) makes the same
 * call, target.node.proceed(target.workFlow), so index never changes the effect.
 */
package app.teenage

import workflow.PrivacyDialogCallback

class ActionLambda(
    val target: PrivacyDialogCallback,
    val index: Int
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                target.node.proceed(target.workFlow)
            }
            1 -> {
                target.node.proceed(target.workFlow)
            }
            else -> {
                target.node.proceed(target.workFlow)
            }
        }
    }
}
