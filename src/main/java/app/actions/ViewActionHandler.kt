/*
 * Routes three-argument UI and ad events by an integer type to the object held in target, and each
 * branch casts target to the class it needs. Type 0 forwards an ad event to another AdListener.
 * Types 1 and 3 submit a phone verification code through submitVerification, and type 2 toggles a
 * movie's favorite state from a ChannelFragment. Type 4 or higher returns a lambda built by
 * createCollector. If target is the wrong class for its type, the cast throws ClassCastException
 * when invoke runs.
 */
package app.actions

import app.ads.AdListener
import app.ads.AdData2
import app.channel.select.ChannelActions
import app.channel.select.FavoriteAction
import app.net.ApiResult
import app.setting.request.LoginWithCodeTask
import app.setting.request.NetworkUnstableHandler
import app.setting.request.VerifyResultHandler
import app.teenage.DialogClickLambda
import app.teenage.TeenageStartLambda
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.ui.activity.setting.SettingActivity
import com.ralterix.videogallery.ui.activity.setting.SettingViewModel
import com.ralterix.videogallery.ui.fragment.choose.ChannelFragment
import com.ralterix.videogallery.ui.fragment.choose.ChooseViewModel
import com.ralterix.videogallery.ui.fragment.my.MyFragment
import com.ralterix.videogallery.ui.fragment.my.MyViewModel
import kotlinx.coroutines.sync.Mutex
import user.login.handleLoginResult
import user.login.handleNetworkError
import user.login.submitCode

class ViewActionHandler(
    val target: Any,
    val type: Int
) : AdListener {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (type) {
            // The ad and the two integers pass through unchanged, and invoke then returns Unit.
            0 -> {
                (target as AdListener).invoke(
                    p1 as AdData2,
                    (p2 as Number).toInt(),
                    (p3 as Number).toInt()
                )
                return Unit
            }
            1 -> {
                submitVerification(p1 as String, p2 as String, p3 as () -> Unit)
                return Unit
            }
            2 -> {
                val action = (p1 as Number).toInt()
                val movie = p2 as MovieBean
                val position = (p3 as Number).toInt()
                // Only a click on the iv_collect view does anything. Any other view id leaves the
                // movie untouched and still returns Unit.
                if (action == R.id.iv_collect) {
                    // FavoriteAction is given the target state: 0 when the movie is already
                    // collected and 1 when it is not, so a collected movie asks for removal.
                    val channel = target as ChannelFragment
                    (channel.viewModel as ChooseViewModel).requestCollect(movie.id.toString(), movie.is_collect,
                        FavoriteAction(position, if (movie.is_collect) 0 else 1, channel)) {
                        // is_collect is read again when this lambda runs, not when it is built. It
                        // chooses ChannelActions type 8 for a collected movie and 9 otherwise.
                        ChannelActions(channel, if (movie.is_collect) 8 else 9)()
                    }
                }
                return Unit
            }
            3 -> {
                // Type 3 reaches the MyFragment branch of submitVerification, because only type 1
                // takes the SettingActivity path.
                submitVerification(p1 as String, p2 as String, p3 as () -> Unit)
                return Unit
            }
            // Here p1 is ignored, and only p2 and p3 reach the returned lambda.
            4 -> return createCollector(p2, p3)
            else -> {
                return createCollector(p2, p3)
            }
        }
    }

    fun createCollector(o: Any?, o1: Any?): Function1<*, *> {
        return when (type) {
            // Type 4 passes o1 to the target function. Every other type passes o and needs a
            // Mutex target.
            4 -> TeenageStartLambda(1, o1, target, null)
            else -> DialogClickLambda(4, target as Mutex, o)
        }
    }

    fun submitVerification(phone: String, code: String, callback: () -> Unit) {
        // Type 1 needs a SettingActivity target and stores the login with VerifyResultHandler.
        // Every other type needs a MyFragment target and uses handleLoginResult.
        when (type) {
            1 -> {
                val activity = target as SettingActivity
                val model = activity.viewModel as SettingViewModel
                // The three arguments are the login request, a success handler that receives the
                // caller's callback, and a handler for network failures.
                model.launchInViewModelScope(LoginWithCodeTask(phone, code), VerifyResultHandler(model, callback), NetworkUnstableHandler())
            }
            else -> {
                val fragment = target as MyFragment
                val model = fragment.viewModel as MyViewModel
                // This is the same three-part launch as above but with lambdas; the result is cast
                // to ApiResult before handleLoginResult sees it.
                model.launchInViewModelScope({ submitCode(phone, code) }, { handleLoginResult(it as ApiResult<*>, model, callback) }, { handleNetworkError(it) })
            }
        }
    }
}
