/*
 * OkHttp log sink that writes at debug level under tag Okhttp for mode 0, and at error level
 * otherwise.
 */
package app.network2

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger(private val mode: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        when (mode) {
            0 -> Log.d("Okhttp", message)
            else -> Log.e("RetrofitFactory", message)
        }
    }
}
