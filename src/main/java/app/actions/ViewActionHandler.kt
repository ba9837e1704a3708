package app.actions

import app.ads.AdListener
import app.ads.AdData2
import app.callback.CallbackAction
import app.channel.select.AddCollectError
import app.channel.select.AddCollectRequest
import app.channel.select.AddCollectResult
import app.channel.select.ChannelCallback
import app.channel.select.CollectToggleCallback
import app.channel.select.RemoveCollectError
import app.channel.select.RemoveCollectRequest
import app.channel.select.RemoveCollectResult
import app.error.ErrorHandler
import app.holder.ActionHolder
import app.phone.PhoneCodeRequest
import app.teenage.DialogClickLambda
import app.teenage.TeenageStartLambda
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.ui.activity.setting.SettingActivity
import com.ralterix.videogallery.ui.activity.setting.SettingViewModel
import com.ralterix.videogallery.ui.fragment.choose.ChannelFragment
import com.ralterix.videogallery.ui.fragment.choose.ChooseViewModel
import com.ralterix.videogallery.ui.fragment.my.MyFragment
import com.ralterix.videogallery.ui.fragment.my.MyViewModel

/**
 * Dispatches on type over three untyped arguments. Each branch casts target and the arguments to
 * fixed types, so a caller passing the wrong types gets a ClassCastException.
 */
class ViewActionHandler(
    val target: Any,
    val type: Int
) : AdListener {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (type) {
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
                // Only clicks on the collect icon do anything. Any other view id is ignored.
                if (action == R.id.iv_collect) {
                    // The current is_collect flag picks the request: collected items are removed
                    // and others are added. The success callback gets 0 on the remove path and 1
                    // on the add path, and the error callback gets 8 and 9.
                    if (movie.is_collect) {
                        val channel = target as ChannelFragment
                        val model = channel.viewModel as ChooseViewModel
                        val id = movie.id.toString()
                        val onSuccess = CollectToggleCallback(position, 0, channel)
                        val onError = ChannelCallback(channel, 8)
                        BaseViewModel.request(
                            model,
                            RemoveCollectRequest(id, null),
                            RemoveCollectResult(onSuccess, id, onError, null),
                            RemoveCollectError(onError, null)
                        )
                    } else {
                        val channel = target as ChannelFragment
                        val model = channel.viewModel as ChooseViewModel
                        val id = movie.id.toString()
                        val onSuccess = CollectToggleCallback(position, 1, channel)
                        val onError = ChannelCallback(channel, 9)
                        BaseViewModel.request(
                            model,
                            AddCollectRequest(id, null),
                            AddCollectResult(onSuccess, id, onError, null),
                            AddCollectError(onError, null)
                        )
                    }
                }
                return Unit
            }
            3 -> {
                submitVerification(p1 as String, p2 as String, p3 as () -> Unit)
                return Unit
            }
            // Types 4 and above return a function instead of Unit, and p1 is ignored.
            4 -> return createCollector(p2, p3)
            else -> {
                return createCollector(p2, p3)
            }
        }
    }

    fun createCollector(o: Any?, o1: Any?): Function1<*, *> {
        return when (type) {
            // Type 4 passes o1 and needs an ActionHolder target. Every other type passes o and
            // needs an ErrorHandler target.
            4 -> TeenageStartLambda(1, o1, target as ActionHolder)
            else -> DialogClickLambda(4, target as ErrorHandler, o)
        }
    }

    fun submitVerification(phone: String, code: String, callback: () -> Unit) {
        // Type 1 needs a SettingActivity target and uses launchRequest. Every other type needs a
        // MyFragment target and uses fetchInfo.
        when (type) {
            1 -> {
                val activity = target as SettingActivity
                val model = activity.viewModel as SettingViewModel
                val onSuccess = CallbackAction(5, callback, activity)
                model.launchRequest(PhoneCodeRequest(model, phone, code, onSuccess, 2), false)
            }
            else -> {
                val fragment = target as MyFragment
                val model = fragment.viewModel as MyViewModel
                val onSuccess = CallbackAction(6, callback, fragment)
                model.fetchInfo(PhoneCodeRequest(model, phone, code, onSuccess, 3), false)
            }
        }
    }
}
