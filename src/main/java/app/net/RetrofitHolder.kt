package app.net

/** Holds the one RetrofitClient, made on first use. */
object RetrofitHolder {
    val holder = RetrofitClient()
}
