/* Stand-in for the conversion tracker (BDConvert) App.onCreate sets up; no file of the tree holds it. A plain stand-in. */
package convert

import android.content.Context
import convertconfig.UserConfig

object ConvertTracker {
    lateinit var userConfig: UserConfig

    /** When init ran, in ms; -1 until then. */
    var initTime = -1L

    fun start(context: Context) {
    }

    /** The launch event the app sends after its OAID step. */
    fun sendLaunchEvent(context: Context) {
    }
}
