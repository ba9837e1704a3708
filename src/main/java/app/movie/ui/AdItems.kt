package app.movie.ui

import app.ads.AdData2

/**
 * A feed-ad slot in a list: the loaded ad (null until loaded or after a clear), whether it loaded,
 * whether a load is running, whether it failed and waits for a retry, whether it was refreshed.
 * The load, retry and clear callbacks of this package write these; the adapters read them.
 */
open class AdItem(
    var ad: AdData2? = null,
    var loaded: Boolean = false,
    var loading: Boolean = false,
    var needRetry: Boolean = false,
    var refreshed: Boolean = false
)

/** Ad slot of MainAdapter (national home sub-pages). */
class MainAdItem : AdItem()

/** Ad slot of MainSelectedAdapter (the 精选 page). */
class MainSelectedAdItem : AdItem()

/** Ad slot of LatestMainChildAdapter. */
class LatestAdItem : AdItem()

/** Ad slot of MovieAdAdapter's grid. */
class MovieAdAdItem : AdItem()

/** Ad slot of BaseListAdAdapter's lists. */
class AdBean2 : AdItem()

/** The list callbacks' name for AdBean2. */
typealias ListAdItem = AdBean2

/** Placeholder row of an empty first page. */
class EmptyBean
