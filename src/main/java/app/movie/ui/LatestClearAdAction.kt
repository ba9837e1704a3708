/*
 * When invoked, removes the ad held by a LatestAdItem by setting it to null.
 */
package app.movie.ui

class LatestClearAdAction(
    val owner: LatestAdItem
) : () -> Unit {
    override fun invoke() {
        owner.ad = null
    }
}
