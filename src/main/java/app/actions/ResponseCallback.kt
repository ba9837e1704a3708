/*
 * Turns one-argument results into a callback plus, for some types, a toast, and the integer type
 * picks both how the argument is read and what follows. Types 0 and 1 expect an AdData2 and only
 * run the callback through onAdDismissed. Every other type expects a Number and goes through
 * onResponse. There, types 2 and 3 always run the callback, while types 4 and higher run it only
 * for a status of 200; the callback always runs before any toast.
 */
package app.actions

import app.ads.AdData2
import app.common.showToast
import com.ralterix.videogallery.utils.isBtFilm

class ResponseCallback(
    val callback: () -> Unit,
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            // If the argument is the wrong type for the chosen branch, a ClassCastException is
            // thrown before anything runs.
            0 -> { onAdDismissed(p1 as AdData2); return }
            1 -> { onAdDismissed(p1 as AdData2); return }
            2 -> { onResponse((p1 as Number).toInt()); return }
            3 -> { onResponse((p1 as Number).toInt()); return }
            4 -> { onResponse((p1 as Number).toInt()); return }
            5 -> { onResponse((p1 as Number).toInt()); return }
            6 -> { onResponse((p1 as Number).toInt()); return }
            else -> { onResponse((p1 as Number).toInt()); return }
        }
    }

    fun onResponse(i: Int) {
        when (type) {
            2 -> {
                callback.invoke()
                // Types 2, 4 and 6 choose between a no-prize message and a success message by
                // isBtFilm(). Types 3, 5 and everything above 6 show the same thank-you message.
                if (isBtFilm()) {
                    "很遗憾！您未抽中会员权益~".showToast()
                } else {
                    "领取成功！".showToast()
                }
            }
            3 -> {
                callback.invoke()
                "感谢您的支持！".showToast()
            }
            4 -> {
                // Any other status, such as 404, is ignored: no callback runs and no toast
                // appears.
                if (i == 200) {
                    callback.invoke()
                    if (isBtFilm()) {
                        "很遗憾！您未抽中会员权益~".showToast()
                    } else {
                        "领取成功！".showToast()
                    }
                }
            }
            5 -> {
                if (i == 200) {
                    callback.invoke()
                    "感谢您的支持！".showToast()
                }
            }
            6 -> {
                if (i == 200) {
                    callback.invoke()
                    if (isBtFilm()) {
                        "很遗憾！您未抽中会员权益~".showToast()
                    } else {
                        "领取成功！".showToast()
                    }
                }
            }
            else -> {
                if (i == 200) {
                    callback.invoke()
                    "感谢您的支持！".showToast()
                }
            }
        }
    }

    fun onAdDismissed(ad: AdData2) {
        when (type) {
            // Both branches do the same thing, so types 0 and 1 behave alike here.
            0 -> callback.invoke()
            else -> callback.invoke()
        }
    }
}
