/*
 * Chooses the list of proxies to try for an address as soon as it is constructed, reporting the
 * start and end of that choice to the event listener. nextProxyIndex and postponedRoutes record
 * progress through the candidates, and hasNext reads both.
 */
package routing

import java.net.InetSocketAddress
import java.net.Proxy

import kotlin.collections.emptyList
import kotlin.collections.listOf

import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RouteDatabase
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route

class RouteSelector(
    val address: Address,
    val routeDatabase: RouteDatabase,
    call: RealCall,
    val eventListener: EventListener,
) {
  val call: Call = call

  var nextProxyIndex = 0
  var proxies = emptyList<Proxy>()

  var inetSocketAddresses = emptyList<InetSocketAddress>()

  val postponedRoutes: MutableList<Route> = mutableListOf()

  init {
    val url = address.url
    val proxy = address.proxy

    eventListener.proxySelectStart(call, url)

    // An explicit proxy on the address takes priority; the proxy selector is consulted only when
    // none is set.
    proxies = if (proxy != null) {
      listOf(proxy)
    } else {
      val uri = url.toUri()
      if (uri.host == null) {
        // No host to select a proxy for; connect directly.
        immutableListOf(Proxy.NO_PROXY)
      } else {
        val proxiesOrNull = address.proxySelector.select(uri)
        if (proxiesOrNull.isNullOrEmpty()) {
          // The selector may return null or an empty list; fall back to a direct connection.
          immutableListOf(Proxy.NO_PROXY)
        } else {
          proxiesOrNull.toImmutableList()
        }
      }
    }
    this.nextProxyIndex = 0

    eventListener.proxySelectEnd(call, url, proxies)
  }

  /**
   * True while an untried proxy remains or routes have been postponed; with only Proxy.NO_PROXY
   * and no postponed routes, it turns false once nextProxyIndex reaches 1.
   */
  operator fun hasNext(): Boolean = nextProxyIndex < proxies.size || postponedRoutes.isNotEmpty()
}
