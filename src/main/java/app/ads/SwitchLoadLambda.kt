/*
 * Records the latest switch result and consent flag, then returns them as a Pair with the flag
 * first, which is the order InitConfigLambda destructures.
 */
package app.ads

import app.result.ApiResult

class SwitchLoadLambda() {

    private var switchState: ApiResult? = null
    private var privacyAgreed: Boolean = false

    suspend operator fun invoke(switchState: ApiResult, privacyAgreed: Boolean): Pair<Boolean, ApiResult> {
        this.switchState = switchState
        this.privacyAgreed = privacyAgreed
        return privacyAgreed to switchState
    }
}
