package app.log

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tracks network availability in a StateFlow that starts at false; any onLost sets it to false,
 * even if another network is still up.
 */
object NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    private val _networkState = MutableStateFlow(false)

    fun isAvailable() = _networkState.value

    override fun onAvailable(network: Network) {
        _networkState.value = true
        LogUtil.debug("CJAdSdk.AdHttp", "network onAvailable")
    }

    override fun onLost(network: Network) {
        _networkState.value = false
        LogUtil.debug("CJAdSdk.AdHttp", "network onLost")
    }
}
