/*
 * Maps an integer actionId to a no-argument action. invoke sends every id except 2 to runAction
 * and returns Unit; id 2 instead returns an ApiService created by RetrofitClient from hostKoin.
 * runAction does real work for four ids only: 9, 11 and 26 start a WeChat auth request with the
 * argument "choose", "phone" or "dialog", and 18 clears all search history. Every other id does
 * nothing. The companion holds ready-made instances that callers can share.
 */
package app.actions

import app.account.WeChatLoginHelper
import app.net.ApiService
import app.net.RetrofitClient
import com.ralterix.videogallery.utils.SearchHistoryHelper
import com.ralterix.videogallery.utils.hostKoin

class ActionLambda(private val actionId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (actionId) {
            0 -> runAction()
            1 -> runAction()
            // The explicit return leaves invoke with the service, so callers of API_PROVIDER must
            // cast the Any result to ApiService.
            2 -> {
                val client = RetrofitClient
                val koin = hostKoin
                return client.createService(koin, ApiService::class.java)
            }
            3 -> runAction()
            4 -> runAction()
            5 -> runAction()
            6 -> runAction()
            7 -> runAction()
            8 -> runAction()
            9 -> runAction()
            10 -> runAction()
            11 -> runAction()
            12 -> runAction()
            13 -> runAction()
            14 -> runAction()
            15 -> runAction()
            16 -> runAction()
            17 -> runAction()
            18 -> runAction()
            19 -> runAction()
            20 -> runAction()
            21 -> runAction()
            22 -> runAction()
            23 -> runAction()
            24 -> runAction()
            25 -> runAction()
            26 -> runAction()
            27 -> runAction()
            28 -> runAction()
            29 -> runAction()
            else -> runAction()
        }
    }

    /**
     * Runs the side effect for actionId. Id 2 never reaches here from invoke, and unlisted ids
     * fall to else.
     */
    private fun runAction() {
        when (actionId) {
            0 -> Unit
            1 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            // A new WeChatLoginHelper instance is built on every call of this branch and the other
            // auth branches.
            9 -> WeChatLoginHelper().sendAuthRequest("choose")
            10 -> Unit
            11 -> WeChatLoginHelper().sendAuthRequest("phone")
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            // For example, CLEAR_HISTORY_ACTION() lands here, deletes all history, and invoke then
            // returns Unit.
            18 -> SearchHistoryHelper.deleteAllSearchHistory()
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> WeChatLoginHelper().sendAuthRequest("dialog")
            27 -> Unit
            28 -> Unit
            29 -> Unit
            else -> Unit
        }
    }

    /**
     * Shared instances. Ids 1, 3, 4, 14, 23 and 27 have no constant here, but ActionLambda(id)
     * still accepts them.
     */
    companion object {
        val DEFAULT_ACTION = ActionLambda(0)
        val API_PROVIDER = ActionLambda(2)
        val ACTION_5 = ActionLambda(5)
        val ACTION_6 = ActionLambda(6)
        val ACTION_7 = ActionLambda(7)
        val ACTION_8 = ActionLambda(8)
        val CHOOSE_ACTION = ActionLambda(9)
        val ACTION_10 = ActionLambda(10)
        val PHONE_ACTION = ActionLambda(11)
        val ACTION_12 = ActionLambda(12)
        val ACTION_13 = ActionLambda(13)
        val ACTION_15 = ActionLambda(15)
        val ACTION_16 = ActionLambda(16)
        val ACTION_17 = ActionLambda(17)
        val CLEAR_HISTORY_ACTION = ActionLambda(18)
        val ACTION_19 = ActionLambda(19)
        val ACTION_20 = ActionLambda(20)
        val ACTION_21 = ActionLambda(21)
        val ACTION_22 = ActionLambda(22)
        val ACTION_24 = ActionLambda(24)
        val ACTION_25 = ActionLambda(25)
        val DIALOG_ACTION = ActionLambda(26)
        val ACTION_28 = ActionLambda(28)
        val ACTION_29 = ActionLambda(29)
    }
}
