/*
 * Watches networks that have the internet capability, through a callback registered during
 * construction that stays active until shutdown. hasValidatedNetwork polls every known network on
 * each call. onNetworkChanged takes a triggering network and its validated flag, and may shut down
 * the owner, which must be a ConfigLoader.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import loader.ConfigLoader

class NetworkMonitor(
    val connectivityManager: ConnectivityManager,
    val owner: NetworkOwner
) : NetworkChecker {

    val networkCallback = NetworkCallbackImpl(this, 0)

    /**
     * Registration happens in init, so every instance must call shutdown to unregister its
     * callback.
     */
    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Returns true as soon as any network reports the internet capability, and false when there
     * are no networks.
     */
    override fun hasValidatedNetwork(): Boolean {
        return connectivityManager.allNetworks.any { network ->
            connectivityManager.getNetworkCapabilities(network)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
    }

    companion object {
        @JvmStatic
        fun onNetworkChanged(monitor: NetworkMonitor, triggerNetwork: Network, validated: Boolean) {
            val connectivityManager = monitor.connectivityManager
            // The online state is evaluated but not used; only a released loader triggers a shutdown
            connectivityManager.allNetworks.any { network ->
                if (network == triggerNetwork) {
                    validated
                } else {
                    connectivityManager.getNetworkCapabilities(network)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                }
            }
            // This cast throws ClassCastException if the owner is not a ConfigLoader.
            val loader = monitor.owner as ConfigLoader
            if (loader.imageLoaderRef.get() == null) {
                loader.shutdown()
            }
        }
    }
}
