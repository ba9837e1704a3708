/*
 * Holds okhttp routes with a read index; hasNext checks bounds.
 */
package app.route

import okhttp3.Route

class RouteCursor(routes: ArrayList<Route>) {
    var index: Int = 0
    var routes: List<Route> = routes

    operator fun hasNext(): Boolean {
        return index < routes.size
    }
}
