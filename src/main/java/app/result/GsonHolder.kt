package app.result

import com.google.gson.Gson

/** The one Gson the ad server's converter and interceptors share. */
object GsonHolder {
    val gson = Gson()
}
