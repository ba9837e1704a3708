/*
 * When invoked, removes the ad held by a MainSelectedAdItem by setting it to null.
 */
package app.movie.ui

class ClearAdAction(
    val owner: MainSelectedAdItem
) : () -> Unit {
    override fun invoke() {
        owner.ad = null
    }
}
