package app.route

class RouteCursor(routes: ArrayList<RouteAuto>) {
    var index: Int = 0
    var routes: List<RouteAuto> = routes

    /**
     * Only reports whether index is still within routes; it never advances index.
     */
    operator fun hasNext(): Boolean {
        return index < routes.size
    }
}
