/*
 * Exception for route connection failures, keeping the first IOException as its cause and tracking
 * the most recent one.
 */
package routing

import java.io.IOException

class RouteException(
    @get:JvmName("getFirstConnectException")
    val firstConnectException: IOException,
) : RuntimeException(firstConnectException) {

  @get:JvmName("getLastConnectException")
  var lastConnectException: IOException = firstConnectException
}
